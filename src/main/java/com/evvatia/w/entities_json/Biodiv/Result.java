/*
 * Carries one record decoded from JSON by Gson, each field bound to the snake_case key named in
 * its annotation. Nested parts such as the shape in Geometry are their own classes, lists and
 * flags keep their received form, and dates stay strings. Callers read values through the getters.
 * They can build or alter a record through plain setters or the with methods, which assign the
 * same field and return this so calls chain.
 */
package com.evvatia.w.entities_json.Biodiv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * Kept as the raw text from the key, with no parsing or time zone handling here, so comparing
     * two records needs the caller to parse it first.
     */
    @SerializedName("create_datetime")
    @Expose
    private String createDatetime;
    @SerializedName("description")
    @Expose
    private Description description;
    /**
     * Boxed, so a missing key yields null, and unboxing that into an int throws
     * NullPointerException. A JSON number with a fraction cannot be read into Integer.
     */
    @SerializedName("elevation")
    @Expose
    private Integer elevation;
    /**
     * Holds a Geometry object whose coordinates are the nested lists; it is null if the key was
     * absent.
     */
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("info_url")
    @Expose
    private String infoUrl;
    @SerializedName("kml_url")
    @Expose
    private String kmlUrl;
    @SerializedName("name")
    @Expose
    private Name name;
    /**
     * A list of flags whose positions carry meaning only to callers. It stays null, not empty,
     * when the key is missing, so iterating over it needs a null check.
     */
    @SerializedName("period")
    @Expose
    private List<Boolean> period = null;
    /**
     * A list of integer codes that is null when absent, like period.
     */
    @SerializedName("practices")
    @Expose
    private List<Integer> practices = null;
    /**
     * A boxed Boolean, so an absent key gives null, which differs from false, and an if on it
     * throws when it is unboxed.
     */
    @SerializedName("published")
    @Expose
    private Boolean published;
    @SerializedName("species_id")
    @Expose
    private Integer speciesId;
    @SerializedName("structure")
    @Expose
    private String structure;
    @SerializedName("update_datetime")
    @Expose
    private String updateDatetime;
    /**
     * info_url, kml_url and url are three separate strings, and nothing here links them to one
     * another.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getContact() {
        return contact;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public Description getDescription() {
        return description;
    }

    public Integer getElevation() {
        return elevation;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Integer getId() {
        return id;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getKmlUrl() {
        return kmlUrl;
    }

    public Name getName() {
        return name;
    }

    public List<Boolean> getPeriod() {
        return period;
    }

    public List<Integer> getPractices() {
        return practices;
    }

    public Boolean getPublished() {
        return published;
    }

    public Integer getSpeciesId() {
        return speciesId;
    }

    public String getStructure() {
        return structure;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setElevation(Integer elevation) {
        this.elevation = elevation;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setKmlUrl(String kmlUrl) {
        this.kmlUrl = kmlUrl;
    }

    public void setName(Name name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change this record
     * too.
     */
    public void setPeriod(List<Boolean> period) {
        this.period = period;
    }

    public void setPractices(List<Integer> practices) {
        this.practices = practices;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setSpeciesId(Integer speciesId) {
        this.speciesId = speciesId;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each with method sets one field on this same object and returns it. A chain like new
     * Result().withId(7).withName(n) therefore fills one instance rather than making copies.
     */
    public Result withContact(String contact) {
        this.contact = contact;
        return this;
    }

    public Result withCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
        return this;
    }

    public Result withDescription(Description description) {
        this.description = description;
        return this;
    }

    public Result withElevation(Integer elevation) {
        this.elevation = elevation;
        return this;
    }

    public Result withGeometry(Geometry geometry) {
        this.geometry = geometry;
        return this;
    }

    public Result withId(Integer id) {
        this.id = id;
        return this;
    }

    public Result withInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
        return this;
    }

    public Result withKmlUrl(String kmlUrl) {
        this.kmlUrl = kmlUrl;
        return this;
    }

    public Result withName(Name name) {
        this.name = name;
        return this;
    }

    public Result withPeriod(List<Boolean> period) {
        this.period = period;
        return this;
    }

    public Result withPractices(List<Integer> practices) {
        this.practices = practices;
        return this;
    }

    public Result withPublished(Boolean published) {
        this.published = published;
        return this;
    }

    public Result withSpeciesId(Integer speciesId) {
        this.speciesId = speciesId;
        return this;
    }

    public Result withStructure(String structure) {
        this.structure = structure;
        return this;
    }

    public Result withUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
        return this;
    }

    public Result withUrl(String url) {
        this.url = url;
        return this;
    }

}
