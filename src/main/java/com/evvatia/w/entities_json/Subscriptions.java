/*
 * Holds three subscription flags keyed ign, premium and swisstopo as boxed Booleans, parsed by
 * Gson and readable through has-methods. It is Serializable, so it can travel inside Java
 * serialization.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscriptions implements Serializable {

    @SerializedName("ign")
    @Expose
    private Boolean ign;
    @SerializedName("premium")
    @Expose
    private Boolean premium;
    @SerializedName("swisstopo")
    @Expose
    private Boolean swisstopo;

    /**
     * Returns the boxed value, which is null when the key was absent. Unboxing it directly, as in
     * if (s.hasIgn()), then throws a NullPointerException.
     */
    public Boolean hasIgn() {
        return ign;
    }

    public void setIgn(Boolean ign) {
        this.ign = ign;
    }

    public Boolean hasPremium() {
        return premium;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public Boolean hasSwisstopo() {
        return swisstopo;
    }

    public void setSwisstopo(Boolean swisstopo) {
        this.swisstopo = swisstopo;
    }

}
