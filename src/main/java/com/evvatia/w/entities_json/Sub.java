/*
 * Declares an empty class with no fields, so Gson would map no JSON key into it.
 */
package com.evvatia.w.entities_json;

public class Sub {

}
