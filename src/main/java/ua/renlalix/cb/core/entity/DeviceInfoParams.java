/*
 * Holds device and app details as strings for sending onward; DeviceInfoParamsMapper builds it
 * from a DeviceInfo. The constructor fills the fixed fields, while lat and lon are set afterwards
 * and only when a location is known.
 */
package ua.renlalix.cb.core.entity;

public class DeviceInfoParams {

    private final String appImei;
    private final String imei;
    private final String device;
    private final String deviceName;
    private final String requestIp;
    /**
     * Holds text such as "true" or "false" rather than a boolean, as produced by the mapper's
     * Boolean.toString.
     */
    private final String isRooted;
    private final String osVersion;
    private final String appVersion;
    private final String batteryLevel;
    /**
     * Stays null when no location was available at mapping time.
     */
    private String lat;
    private String lon;

    public DeviceInfoParams(String appImei, String imei, String device, String deviceName, String requestIp, String isRooted, String osVersion,
                            String appVersion, String batteryLevel) {
        this.appImei = appImei;
        this.imei = imei;
        this.device = device;
        this.deviceName = deviceName;
        this.requestIp = requestIp;
        this.isRooted = isRooted;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.batteryLevel = batteryLevel;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
