/*
 * Holds the values of one JSON object as Gson reads it: each field is bound to the JSON key named
 * in its @SerializedName, so the key text, not the Java name, decides what gets filled; for
 * example "snowfall_in_cm" lands in snowfallInCentimetres. No constructor is declared, so Gson
 * builds the object through the implicit no-argument constructor and sets fields by reflection.
 * Keys it does not find leave their field null. The getters and setters only read and write those
 * fields, with no checks or conversion, so callers must be ready for null in every value.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data3h {

    @SerializedName("cloudice")
    @Expose
    private Double cloudice;
    @SerializedName("convective_precipitation")
    @Expose
    private Double convectivePrecipitation;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a number becomes a
     * Double (12 reads as 12.0), a string a String, an array a List and an object a Map. Callers
     * must check the type before casting.
     */
    @SerializedName("pvpower_instant")
    @Expose
    private Object pvpowerInstant;
    @SerializedName("moduletemperature_backwards")
    @Expose
    private Double moduletemperatureBackwards;
    /**
     * Kept as raw JSON text; nothing here parses or validates its content, and a JSON number in
     * this key is stored as its text.
     */
    @SerializedName("rainspot")
    @Expose
    private String rainspot;
    /**
     * Integer fields accept whole JSON numbers only. Both 250 and 250.0 read as 250, but 250.5, or
     * a value outside the int range, makes Gson throw a JsonSyntaxException and the whole parse
     * fails.
     */
    @SerializedName("helicity")
    @Expose
    private Integer helicity;
    @SerializedName("performanceratio")
    @Expose
    private Double performanceratio;
    @SerializedName("highclouds")
    @Expose
    private Integer highclouds;
    @SerializedName("precipitation_probability")
    @Expose
    private Integer precipitationProbability;
    @SerializedName("freezinglevelheight")
    @Expose
    private Double freezinglevelheight;
    @SerializedName("sealevelpressure")
    @Expose
    private Double sealevelpressure;
    @SerializedName("gti_backwards")
    @Expose
    private Double gtiBackwards;
    @SerializedName("cape")
    @Expose
    private Integer cape;
    @SerializedName("boundarylayerheight")
    @Expose
    private Integer boundarylayerheight;
    @SerializedName("lowclouds")
    @Expose
    private Integer lowclouds;
    @SerializedName("convectiveinhibition")
    @Expose
    private Double convectiveinhibition;
    @SerializedName("uvindex")
    @Expose
    private Integer uvindex;
    @SerializedName("winddirection")
    @Expose
    private Integer winddirection;
    @SerializedName("windspeed")
    @Expose
    private Double windspeed;
    @SerializedName("midclouds")
    @Expose
    private Integer midclouds;
    @SerializedName("iam_instant")
    @Expose
    private Double iamInstant;
    @SerializedName("cloudwater")
    @Expose
    private Double cloudwater;
    @SerializedName("totalcloudcover")
    @Expose
    private Integer totalcloudcover;
    /**
     * The Java name differs from the key "snowfall_in_cm". Renaming the field is harmless, but the
     * annotation value must keep matching the JSON key, or the value silently stays null.
     */
    @SerializedName("snowfall_in_cm")
    @Expose
    private Double snowfallInCentimetres;
    @SerializedName("liftedindex")
    @Expose
    private Double liftedindex;
    @SerializedName("visibility")
    @Expose
    private Integer visibility;
    @SerializedName("relativehumidity")
    @Expose
    private Integer relativehumidity;
    @SerializedName("temperature")
    @Expose
    private Double temperature;
    @SerializedName("moduletemperature_instant")
    @Expose
    private Double moduletemperatureInstant;
    @SerializedName("snowfraction")
    @Expose
    private Integer snowfraction;
    @SerializedName("isdaylight")
    @Expose
    private Integer isdaylight;
    @SerializedName("snowcover")
    @Expose
    private Double snowcover;
    @SerializedName("iam_backwards")
    @Expose
    private Integer iamBackwards;
    @SerializedName("felttemperature")
    @Expose
    private Double felttemperature;
    /**
     * Handled the same untyped way as pvpowerInstant; a JSON null leaves the field null.
     */
    @SerializedName("pvpower_backwards")
    @Expose
    private Object pvpowerBackwards;
    /**
     * Stored as the unparsed string from JSON. No date or time conversion happens in this class,
     * so a caller that orders or compares these values must parse them first.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("gti_instant")
    @Expose
    private Double gtiInstant;
    @SerializedName("pictocode")
    @Expose
    private Integer pictocode;
    @SerializedName("sunshinetime")
    @Expose
    private Integer sunshinetime;
    @SerializedName("precipitation")
    @Expose
    private Double precipitation;

    /**
     * Getters return the stored reference as is. A null means the key was missing or null in the
     * JSON, so unboxing it into a primitive, as in int h = getBoundarylayerheight(), throws
     * NullPointerException.
     */
    public Integer getBoundarylayerheight() {
        return boundarylayerheight;
    }

    public Integer getCape() {
        return cape;
    }

    public Double getCloudice() {
        return cloudice;
    }

    public Double getCloudwater() {
        return cloudwater;
    }

    public Double getConvectivePrecipitation() {
        return convectivePrecipitation;
    }

    public Double getConvectiveinhibition() {
        return convectiveinhibition;
    }

    public Double getFelttemperature() {
        return felttemperature;
    }

    public Double getFreezinglevelheight() {
        return freezinglevelheight;
    }

    public Double getGtiBackwards() {
        return gtiBackwards;
    }

    public Double getGtiInstant() {
        return gtiInstant;
    }

    public Integer getHelicity() {
        return helicity;
    }

    public Integer getHighclouds() {
        return highclouds;
    }

    public Integer getIamBackwards() {
        return iamBackwards;
    }

    public Double getIamInstant() {
        return iamInstant;
    }

    public Integer getIsdaylight() {
        return isdaylight;
    }

    public Double getLiftedindex() {
        return liftedindex;
    }

    public Integer getLowclouds() {
        return lowclouds;
    }

    public Integer getMidclouds() {
        return midclouds;
    }

    public Double getModuletemperatureBackwards() {
        return moduletemperatureBackwards;
    }

    public Double getModuletemperatureInstant() {
        return moduletemperatureInstant;
    }

    public Double getPerformanceratio() {
        return performanceratio;
    }

    public Integer getPictocode() {
        return pictocode;
    }

    public Double getPrecipitation() {
        return precipitation;
    }

    public Integer getPrecipitationProbability() {
        return precipitationProbability;
    }

    /**
     * Returns the untyped value as Gson built it. Cast only after an instanceof check, because a
     * Double, String, List or Map can come back.
     */
    public Object getPvpowerBackwards() {
        return pvpowerBackwards;
    }

    public Object getPvpowerInstant() {
        return pvpowerInstant;
    }

    public String getRainspot() {
        return rainspot;
    }

    public Integer getRelativehumidity() {
        return relativehumidity;
    }

    public Double getSealevelpressure() {
        return sealevelpressure;
    }

    public Double getSnowcover() {
        return snowcover;
    }

    public Double getSnowfallInCentimetres() {
        return snowfallInCentimetres;
    }

    public Integer getSnowfraction() {
        return snowfraction;
    }

    public Integer getSunshinetime() {
        return sunshinetime;
    }

    public Double getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public Integer getTotalcloudcover() {
        return totalcloudcover;
    }

    public Integer getUvindex() {
        return uvindex;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public Integer getWinddirection() {
        return winddirection;
    }

    public Double getWindspeed() {
        return windspeed;
    }

    /**
     * Setters overwrite the field with no checks and accept null. If the object is serialized with
     * Gson afterwards, the new value is written under the same JSON key, and null fields are left
     * out unless the Gson instance uses serializeNulls.
     */
    public void setBoundarylayerheight(Integer boundarylayerheight) {
        this.boundarylayerheight = boundarylayerheight;
    }

    public void setCape(Integer cape) {
        this.cape = cape;
    }

    public void setCloudice(Double cloudice) {
        this.cloudice = cloudice;
    }

    public void setCloudwater(Double cloudwater) {
        this.cloudwater = cloudwater;
    }

    public void setConvectivePrecipitation(Double convectivePrecipitation) {
        this.convectivePrecipitation = convectivePrecipitation;
    }

    public void setConvectiveinhibition(Double convectiveinhibition) {
        this.convectiveinhibition = convectiveinhibition;
    }

    public void setFelttemperature(Double felttemperature) {
        this.felttemperature = felttemperature;
    }

    public void setFreezinglevelheight(Double freezinglevelheight) {
        this.freezinglevelheight = freezinglevelheight;
    }

    public void setGtiBackwards(Double gtiBackwards) {
        this.gtiBackwards = gtiBackwards;
    }

    public void setGtiInstant(Double gtiInstant) {
        this.gtiInstant = gtiInstant;
    }

    public void setHelicity(Integer helicity) {
        this.helicity = helicity;
    }

    public void setHighclouds(Integer highclouds) {
        this.highclouds = highclouds;
    }

    public void setIamBackwards(Integer iamBackwards) {
        this.iamBackwards = iamBackwards;
    }

    public void setIamInstant(Double iamInstant) {
        this.iamInstant = iamInstant;
    }

    public void setIsdaylight(Integer isdaylight) {
        this.isdaylight = isdaylight;
    }

    public void setLiftedindex(Double liftedindex) {
        this.liftedindex = liftedindex;
    }

    public void setLowclouds(Integer lowclouds) {
        this.lowclouds = lowclouds;
    }

    public void setMidclouds(Integer midclouds) {
        this.midclouds = midclouds;
    }

    public void setModuletemperatureBackwards(Double moduletemperatureBackwards) {
        this.moduletemperatureBackwards = moduletemperatureBackwards;
    }

    public void setModuletemperatureInstant(Double moduletemperatureInstant) {
        this.moduletemperatureInstant = moduletemperatureInstant;
    }

    public void setPerformanceratio(Double performanceratio) {
        this.performanceratio = performanceratio;
    }

    public void setPictocode(Integer pictocode) {
        this.pictocode = pictocode;
    }

    public void setPrecipitation(Double precipitation) {
        this.precipitation = precipitation;
    }

    public void setPrecipitationProbability(Integer precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    /**
     * Accepts any object. When Gson serializes this field it uses the runtime type of the value,
     * so a Map stored here is written as a JSON object.
     */
    public void setPvpowerBackwards(Object pvpowerBackwards) {
        this.pvpowerBackwards = pvpowerBackwards;
    }

    public void setPvpowerInstant(Object pvpowerInstant) {
        this.pvpowerInstant = pvpowerInstant;
    }

    public void setRainspot(String rainspot) {
        this.rainspot = rainspot;
    }

    public void setRelativehumidity(Integer relativehumidity) {
        this.relativehumidity = relativehumidity;
    }

    public void setSealevelpressure(Double sealevelpressure) {
        this.sealevelpressure = sealevelpressure;
    }

    public void setSnowcover(Double snowcover) {
        this.snowcover = snowcover;
    }

    public void setSnowfallInCentimetres(Double snowfallInCentimetres) {
        this.snowfallInCentimetres = snowfallInCentimetres;
    }

    public void setSnowfraction(Integer snowfraction) {
        this.snowfraction = snowfraction;
    }

    public void setSunshinetime(Integer sunshinetime) {
        this.sunshinetime = sunshinetime;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    /**
     * No format check is made; whatever string is passed is stored and later written out
     * unchanged.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalcloudcover(Integer totalcloudcover) {
        this.totalcloudcover = totalcloudcover;
    }

    public void setUvindex(Integer uvindex) {
        this.uvindex = uvindex;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public void setWinddirection(Integer winddirection) {
        this.winddirection = winddirection;
    }

    public void setWindspeed(Double windspeed) {
        this.windspeed = windspeed;
    }
}
