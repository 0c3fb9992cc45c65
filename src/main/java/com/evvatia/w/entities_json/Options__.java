/*
 * Holds three string entries keyed loop, return_same_way and traverse, which Gson reads and writes
 * through the @SerializedName keys; absent keys stay null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Options__ {

    @SerializedName("loop")
    @Expose
    private String loop;
    /**
     * The JSON key return_same_way maps to the camelCase field returnSameWay, so the getter and
     * setter names follow the field while the annotation fixes the wire name.
     */
    @SerializedName("return_same_way")
    @Expose
    private String returnSameWay;
    @SerializedName("traverse")
    @Expose
    private String traverse;

    /**
     * 
     * @return
     *     The loop
     */
    public String getLoop() {
        return loop;
    }

    /**
     * 
     * @return
     *     The returnSameWay
     */
    public String getReturnSameWay() {
        return returnSameWay;
    }

    /**
     * 
     * @return
     *     The traverse
     */
    public String getTraverse() {
        return traverse;
    }

    /**
     * 
     * @param loop
     *     The loop
     */
    public void setLoop(String loop) {
        this.loop = loop;
    }

    /**
     * 
     * @param returnSameWay
     *     The return_same_way
     */
    public void setReturnSameWay(String returnSameWay) {
        this.returnSameWay = returnSameWay;
    }

    /**
     * 
     * @param traverse
     *     The traverse
     */
    public void setTraverse(String traverse) {
        // Only this instance changes, and the value is stored without any check.
        this.traverse = traverse;
    }

}
