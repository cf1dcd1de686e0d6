/*
 * Describes a geographic point: city, country, latitude and longitude, contact email, identifiers,
 * location details and opening hours for each weekday. Gson's SerializedName annotations map
 * snake_case JSON keys onto camelCase fields, while goldclub, group, id, region and title are
 * matched by their own field names. Each field has a plain getter and setter with no validation or
 * conversion, so a value comes back exactly as it was parsed or last set.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public class PrivatGeoPoint {

    /**
     * A text field stays null when its key is missing from the JSON, and its getter returns that
     * null.
     */
    @SerializedName("city_title")
    private String cityTitle;

    @SerializedName("city_type")
    private String cityType;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("country_title")
    private String countryTitle;

    /**
     * Stored as raw text; no member checks its format.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("formatted_title")
    private String formattedTitle;

    /**
     * Has no annotation, so the JSON key must match the field name exactly; renaming the field
     * changes the key it reads.
     */
    private String goldclub;

    /**
     * A primitive double defaults to 0.0 when its key is missing, so a missing coordinate looks
     * the same as a real zero.
     */
    @SerializedName("google_coords_lat")
    private double googleCoordsLat;

    @SerializedName("google_coords_lng")
    private double googleCoordsLng;

    private String group;

    /**
     * id and idObject are read from two separate keys, id and id_object, and both are kept as
     * Strings.
     */
    private String id;

    @SerializedName("id_object")
    private String idObject;

    /**
     * Kept as a String, not a boolean, so callers have to interpret the text themselves.
     */
    @SerializedName("is_active")
    private String isActive;

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("location_details")
    private String locationDetails;

    @SerializedName("location_title")
    private String locationTitle;

    @SerializedName("location_type")
    private String locationType;

    private String region;

    private String title;

    /**
     * Opening hours are kept per weekday as unparsed strings; for example, getWorkTimeMon returns
     * whatever text the JSON held under work_time_mon.
     */
    @SerializedName("work_time_fri")
    private String workTimeFri;

    @SerializedName("work_time_mon")
    private String workTimeMon;

    @SerializedName("work_time_sat")
    private String workTimeSat;

    @SerializedName("work_time_sun")
    private String workTimeSun;

    @SerializedName("work_time_thu")
    private String workTimeThu;

    @SerializedName("work_time_tue")
    private String workTimeTue;

    @SerializedName("work_time_wed")
    private String workTimeWed;

    public String getCityTitle() {
        return cityTitle;
    }

    public String getCityType() {
        return cityType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryTitle() {
        return countryTitle;
    }

    public String getEmail() {
        return email;
    }

    public String getFormattedTitle() {
        return formattedTitle;
    }

    public String getGoldclub() {
        return goldclub;
    }

    /**
     * Returns the primitive, so 0.0 is returned when the JSON gave no latitude.
     */
    public double getGoogleCoordsLat() {
        return googleCoordsLat;
    }

    public double getGoogleCoordsLng() {
        return googleCoordsLng;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getIdObject() {
        return idObject;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkTimeFri() {
        return workTimeFri;
    }

    public String getWorkTimeMon() {
        return workTimeMon;
    }

    public String getWorkTimeSat() {
        return workTimeSat;
    }

    public String getWorkTimeSun() {
        return workTimeSun;
    }

    public String getWorkTimeThu() {
        return workTimeThu;
    }

    public String getWorkTimeTue() {
        return workTimeTue;
    }

    public String getWorkTimeWed() {
        return workTimeWed;
    }

    /**
     * Setters overwrite without any checks, and every String field accepts null.
     */
    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryTitle(String countryTitle) {
        this.countryTitle = countryTitle;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormattedTitle(String formattedTitle) {
        this.formattedTitle = formattedTitle;
    }

    public void setGoldclub(String goldclub) {
        this.goldclub = goldclub;
    }

    /**
     * Unlike the text setters, these take a primitive, so a coordinate can only be set to a
     * number, never cleared to null.
     */
    public void setGoogleCoordsLat(double googleCoordsLat) {
        this.googleCoordsLat = googleCoordsLat;
    }

    public void setGoogleCoordsLng(double googleCoordsLng) {
        this.googleCoordsLng = googleCoordsLng;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdObject(String idObject) {
        this.idObject = idObject;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkTimeFri(String workTimeFri) {
        this.workTimeFri = workTimeFri;
    }

    public void setWorkTimeMon(String workTimeMon) {
        this.workTimeMon = workTimeMon;
    }

    public void setWorkTimeSat(String workTimeSat) {
        this.workTimeSat = workTimeSat;
    }

    public void setWorkTimeSun(String workTimeSun) {
        this.workTimeSun = workTimeSun;
    }

    public void setWorkTimeThu(String workTimeThu) {
        this.workTimeThu = workTimeThu;
    }

    public void setWorkTimeTue(String workTimeTue) {
        this.workTimeTue = workTimeTue;
    }

    public void setWorkTimeWed(String workTimeWed) {
        this.workTimeWed = workTimeWed;
    }
}
