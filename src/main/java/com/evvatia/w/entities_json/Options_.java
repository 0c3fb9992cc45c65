package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keys are matched case-sensitively, so "NE" fills nE but "ne" would be ignored. Any absent key
 * leaves its field null.
 */
public class Options_ {

    @SerializedName("E")
    @Expose
    private String e;
    @SerializedName("N")
    @Expose
    private String n;
    /**
     * Two-letter keys map to the fields nE, nW, sE and sW, whose accessors are getNE/setNE,
     * getNW/setNW, getSE/setSE and getSW/setSW.
     */
    @SerializedName("NE")
    @Expose
    private String nE;
    @SerializedName("NW")
    @Expose
    private String nW;
    @SerializedName("S")
    @Expose
    private String s;
    @SerializedName("SE")
    @Expose
    private String sE;
    @SerializedName("SW")
    @Expose
    private String sW;
    @SerializedName("W")
    @Expose
    private String w;

    /**
     * 
     * @return
     *     The e
     */
    public String getE() {
        return e;
    }

    /**
     * 
     * @return
     *     The n
     */
    public String getN() {
        return n;
    }

    /**
     * 
     * @return
     *     The nE
     */
    public String getNE() {
        return nE;
    }

    /**
     * 
     * @return
     *     The nW
     */
    public String getNW() {
        return nW;
    }

    /**
     * 
     * @return
     *     The s
     */
    public String getS() {
        return s;
    }

    /**
     * 
     * @return
     *     The sE
     */
    public String getSE() {
        return sE;
    }

    /**
     * 
     * @return
     *     The sW
     */
    public String getSW() {
        return sW;
    }

    /**
     * 
     * @return
     *     The w
     */
    public String getW() {
        return w;
    }

    /**
     * 
     * @param e
     *     The E
     */
    public void setE(String e) {
        this.e = e;
    }

    /**
     * 
     * @param n
     *     The N
     */
    public void setN(String n) {
        this.n = n;
    }

    /**
     * 
     * @param nE
     *     The NE
     */
    public void setNE(String nE) {
        this.nE = nE;
    }

    /**
     * 
     * @param nW
     *     The NW
     */
    public void setNW(String nW) {
        this.nW = nW;
    }

    /**
     * 
     * @param s
     *     The S
     */
    public void setS(String s) {
        this.s = s;
    }

    /**
     * 
     * @param sE
     *     The SE
     */
    public void setSE(String sE) {
        this.sE = sE;
    }

    /**
     * 
     * @param sW
     *     The SW
     */
    public void setSW(String sW) {
        this.sW = sW;
    }

    /**
     * 
     * @param w
     *     The W
     */
    public void setW(String w) {
        this.w = w;
    }

}
