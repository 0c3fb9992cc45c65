/*
 * Holds three string values keyed loop, return_same_way and traverse, with a getter and setter for
 * each. Gson fills the fields, and a missing key leaves its field null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteType {

    /**
     * Gson's string adapter also reads a JSON number or boolean at these keys, storing it as its
     * text, so a value of true becomes the string "true".
     */
    @SerializedName("loop")
    @Expose
    private String loop;
    @SerializedName("return_same_way")
    @Expose
    private String returnSameWay;
    @SerializedName("traverse")
    @Expose
    private String traverse;

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public String getReturnSameWay() {
        return returnSameWay;
    }

    public void setReturnSameWay(String returnSameWay) {
        this.returnSameWay = returnSameWay;
    }

    public String getTraverse() {
        return traverse;
    }

    public void setTraverse(String traverse) {
        this.traverse = traverse;
    }

}
