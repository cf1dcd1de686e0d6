/*
 * Collects device and session details into one JSON body in two steps. The constructor fills
 * thirteen device strings, and setters add location, key label, password, screen resolution, tap
 * records and view angle afterwards. Any field whose setter is never called stays null. Every
 * value is a string, including flags and numbers such as isRooted and batteryLevel, except the
 * nested password object and the tap list.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SmartIdAntiFraudRequest {

    @SerializedName("appImei")
    private String appImei;

    @SerializedName("imei")
    private String imei;

    @SerializedName("device")
    private String device;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("requestIp")
    private String requestIp;

    /**
     * A string rather than a boolean, so the caller chooses its exact text.
     */
    @SerializedName("isRooted")
    private String isRooted;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("osName")
    private String osName;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("locale")
    private String locale;

    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("language")
    private String language;

    @SerializedName("batteryLevel")
    private String batteryLevel;

    @SerializedName("lon")
    private String lon;

    @SerializedName("lat")
    private String lat;

    @SerializedName("nameKeyLabel")
    private String nameKeyLabel;

    /**
     * Nested object holding authData and encryptedData, not a plain string.
     */
    @SerializedName("password")
    private SmartIdEncryptAuthRequest password;

    @SerializedName("screenResolution")
    private String screenResolution;

    /**
     * Each list entry is one TapsAndTimeRequest carrying coordinate, unixTime and pressDuration.
     */
    @SerializedName("tapsAndTime")
    private List<TapsAndTimeRequest> tapsAndTime;

    @SerializedName("viewAngle")
    private String viewAngle;

    /**
     * Fills only the first thirteen fields. lat, lon, nameKeyLabel, password, screenResolution,
     * tapsAndTime and viewAngle remain null until their setters run.
     */
    public SmartIdAntiFraudRequest(String appImei,
                                   String imei,
                                   String device,
                                   String deviceName,
                                   String requestIp,
                                   String isRooted,
                                   String appVersion,
                                   String osName,
                                   String osVersion,
                                   String locale,
                                   String timeZone,
                                   String language,
                                   String batteryLevel) {
        this.appImei = appImei;
        this.imei = imei;
        this.device = device;
        this.deviceName = deviceName;
        this.requestIp = requestIp;
        this.isRooted = isRooted;
        this.appVersion = appVersion;
        this.osName = osName;
        this.osVersion = osVersion;
        this.locale = locale;
        this.timeZone = timeZone;
        this.language = language;
        this.batteryLevel = batteryLevel;

    }

    /**
     * The setters have no checks and can be called in any order or more than once; the last value
     * wins.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setNameKeyLabel(String nameKeyLabel) {
        this.nameKeyLabel = nameKeyLabel;
    }

    public void setPassword(SmartIdEncryptAuthRequest password) {
        this.password = password;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear in the request.
     */
    public void setTapsAndTime(List<TapsAndTimeRequest> tapsAndTime) {
        this.tapsAndTime = tapsAndTime;
    }

    public void setViewAngle(String viewAngle) {
        this.viewAngle = viewAngle;
    }
}
