package com.evvatia.w.entities_json;

/** A route property definition of {@link Properties_}. */
public class MountainBikeApproach extends DefinitionEntry {
}
