/*
 * Pairs a Northeast and a Southwest value under the keys "northeast" and "southwest". The
 * with-methods mutate this instance and return it so calls can chain.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

public class Bounds {

@SerializedName("northeast")
private Northeast northeast;
@SerializedName("southwest")
private Southwest southwest;

/**
 * Gson reads the annotation on the field, not this one on the getter, so the JSON key comes from
 * the field.
 */
@SerializedName("northeast")
public Northeast getNortheast() {
return northeast;
}

@SerializedName("southwest")
public Southwest getSouthwest() {
return southwest;
}

@SerializedName("northeast")
public void setNortheast(Northeast northeast) {
this.northeast = northeast;
}

@SerializedName("southwest")
public void setSouthwest(Southwest southwest) {
this.southwest = southwest;
}

public Bounds withNortheast(Northeast northeast) {
this.northeast = northeast;
return this;
}

public Bounds withSouthwest(Southwest southwest) {
this.southwest = southwest;
return this;
}

}
