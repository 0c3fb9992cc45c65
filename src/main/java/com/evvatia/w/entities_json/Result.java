/*
 * Holds one result object with address parts, a geometry, a formatted address, a place id and a
 * list of type strings, parsed by Gson. Each field has a getter, a setter and a with-method that
 * sets the field and returns this, so values can be chained when building an instance by hand.
 * None of the fields carries @Expose, so a Gson built to skip fields without that annotation maps
 * no key into this class.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    /**
     * The explicit null is the same as the default. An absent key leaves null, not an empty list,
     * so callers must check before iterating.
     */
    @SerializedName("address_components")
    private List<AddressComponent> addressComponents = null;


    /**
     * The JSON key is geometry, but the field is named countryGeometry. setCountryGeometry and
     * withGeometry both write this same field.
     */
    @SerializedName("geometry")
    private CountryGeometry countryGeometry;


    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("types")
    private List<String> types = null;


    @SerializedName("address_components")
    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    @SerializedName("address_components")
    public void setAddressComponents(List<AddressComponent> addressComponents) {
        this.addressComponents = addressComponents;
    }

    /**
     * This returns the same instance, so new Result().withPlaceId(id).withTypes(list) sets both
     * fields on one object. The list is stored by reference.
     */
    public Result withAddressComponents(List<AddressComponent> addressComponents) {
        this.addressComponents = addressComponents;
        return this;
    }

    @SerializedName("geometry")
    public CountryGeometry getCountryGeometry() {
        return countryGeometry;
    }

    @SerializedName("geometry")
    public void setCountryGeometry(CountryGeometry geometry) {
        this.countryGeometry = geometry;
    }

    public Result withGeometry(CountryGeometry geometry) {
        this.countryGeometry = geometry;
        return this;
    }

    @SerializedName("formatted_address")
    public String getFormattedAddress() {
        return formattedAddress;
    }

    @SerializedName("formatted_address")
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public Result withFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
        return this;
    }

    @SerializedName("place_id")
    public String getPlaceId() {
        return placeId;
    }

    @SerializedName("place_id")
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Result withPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    @SerializedName("types")
    public List<String> getTypes() {
        return types;
    }

    @SerializedName("types")
    public void setTypes(List<String> types) {
        this.types = types;
    }

    public Result withTypes(List<String> types) {
        this.types = types;
        return this;
    }

}
