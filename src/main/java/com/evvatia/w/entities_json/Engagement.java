package com.evvatia.w.entities_json;

/** A rating definition of {@link Ratings}. */
public class Engagement extends DefinitionEntry {
}
