package com.evvatia.w.entities_json;

/** A rating definition of {@link Ratings}. */
public class LabandeGlobal extends DefinitionEntry {
}
