/*
 * Maps a JSON object whose keys are the numbers 1 to 10 plus the key 1/2 onto eleven string
 * fields, one accessor pair per key. Java identifiers cannot start with a digit or contain a
 * slash, so each field takes an underscore prefix and Gson relies on @SerializedName to link it to
 * its key. A key not present in the JSON leaves its field null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Options {

    @SerializedName("1")
    @Expose
    private String _1;
    /**
     * The fields follow the string sort of the keys, so 10 and 1/2 sit between 1 and 2. The order
     * has no effect on reading, which matches by name.
     */
    @SerializedName("10")
    @Expose
    private String _10;
    /**
     * _12 holds the value under the key 1/2, not under a key 12. get12 and set12 therefore read
     * and write the 1/2 entry, and there is no field for a key named 12.
     */
    @SerializedName("1/2")
    @Expose
    private String _12;
    @SerializedName("2")
    @Expose
    private String _2;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("5")
    @Expose
    private String _5;
    @SerializedName("6")
    @Expose
    private String _6;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("8")
    @Expose
    private String _8;
    @SerializedName("9")
    @Expose
    private String _9;

    /**
     * 
     * @return
     *     The _1
     */
    public String get1() {
        // Returns the value under key 1, or null when that key was absent.
        return _1;
    }

    /**
     * 
     * @return
     *     The _10
     */
    public String get10() {
        return _10;
    }

    /**
     * 
     * @return
     *     The _12
     */
    public String get12() {
        return _12;
    }

    /**
     * 
     * @return
     *     The _2
     */
    public String get2() {
        return _2;
    }

    /**
     * 
     * @return
     *     The _3
     */
    public String get3() {
        return _3;
    }

    /**
     * 
     * @return
     *     The _4
     */
    public String get4() {
        return _4;
    }

    /**
     * 
     * @return
     *     The _5
     */
    public String get5() {
        return _5;
    }

    /**
     * 
     * @return
     *     The _6
     */
    public String get6() {
        return _6;
    }

    /**
     * 
     * @return
     *     The _7
     */
    public String get7() {
        return _7;
    }

    /**
     * 
     * @return
     *     The _8
     */
    public String get8() {
        return _8;
    }

    /**
     * 
     * @return
     *     The _9
     */
    public String get9() {
        return _9;
    }

    /**
     * 
     * @param _1
     *     The 1
     */
    public void set1(String _1) {
        this._1 = _1;
    }

    /**
     * 
     * @param _10
     *     The 10
     */
    public void set10(String _10) {
        this._10 = _10;
    }

    /**
     * 
     * @param _12
     *     The 1/2
     */
    public void set12(String _12) {
        // Writing here changes what Gson emits under the 1/2 key when this object is serialized.
        this._12 = _12;
    }

    /**
     * 
     * @param _2
     *     The 2
     */
    public void set2(String _2) {
        this._2 = _2;
    }

    /**
     * 
     * @param _3
     *     The 3
     */
    public void set3(String _3) {
        this._3 = _3;
    }

    /**
     * 
     * @param _4
     *     The 4
     */
    public void set4(String _4) {
        this._4 = _4;
    }

    /**
     * 
     * @param _5
     *     The 5
     */
    public void set5(String _5) {
        this._5 = _5;
    }

    /**
     * 
     * @param _6
     *     The 6
     */
    public void set6(String _6) {
        this._6 = _6;
    }

    /**
     * 
     * @param _7
     *     The 7
     */
    public void set7(String _7) {
        this._7 = _7;
    }

    /**
     * 
     * @param _8
     *     The 8
     */
    public void set8(String _8) {
        this._8 = _8;
    }

    /**
     * 
     * @param _9
     *     The 9
     */
    public void set9(String _9) {
        this._9 = _9;
    }

}
