/*
 * Holds four public float values with no accessors, annotations or checks.
 */
package com.evvatia.w.entities_json;

public class Coordinate {

	public float   ele;
	public float   lat;
	public float   lon;
	public float   time; 


}
