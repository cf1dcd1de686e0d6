/*
 * Declares read-only accessors and no setters, so an implementation gathers the values and callers
 * only read them; strings carry identifiers, versions and addresses, while battery level, screen
 * density and the root and vendor checks come as numbers and booleans.
 */
package app.config;

import ua.renlalix.cb.core.entity.LatLng;

/**
 * What the app tells the bank's services about the device it runs on: identifiers, model, system,
 * network and session, for device checks and anti-fraud requests.
 */
public interface DeviceInfo {

    String getAppImei();

    String getAppVersion();

    int getBatteryLevel();

    String getCarrier();

    String getDevice();

    String getDeviceId();

    String getDeviceModel();

    String getDeviceName();

    String getImei();

    String getAuthToken();

    String getInstallerPackageName();

    String getIpAddress();

    String getLanguage();

    LatLng getLocation();

    String getManufacturer();

    String getMarket();

    String getOsVersion();

    String getRequestIp();

    float getScreenDensity();

    String getSessionId();

    String getTimeZone();

    boolean isHuawei();

    boolean isHuaweiDevice();

    boolean isRooted();
}
