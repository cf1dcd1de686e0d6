/*
 * Answers DeviceInfo queries by reading the Android system at call time: Build constants, the
 * package manager, the battery, telephony and location services, network interfaces and the file
 * system, plus a few values passed straight through from SessionData. Nothing is cached, and every
 * method asks the AppContextProvider for the current Context, so results follow the system as it
 * is when called. Lookups that can fail fall back to "", -1 or null rather than throwing.
 * getRequestIp reuses getIpAddress, getMarket is built on isHuawei, and isHuawei in turn is built
 * on getInstallerPackageName and isHuaweiDevice.
 */
package ua.renlalix.cb.app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.TimeZone;

import app.config.DeviceInfo;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.AndroidUtils;
import ua.renlalix.cb.core.entity.LatLng;

/**
 * DeviceInfo read from the system (Build, package manager, battery, network) and the session data.
 */
public class DeviceInfoImpl implements DeviceInfo {

    /**
     * Compared with Build.MANUFACTURER ignoring case, so any capitalisation the manufacturer
     * reports still matches.
     */
    private static final String HUAWEI = "huawei";

    /**
     * Used both as the installer name that isHuawei tests for and as the value getMarket returns,
     * so those two methods stay consistent.
     */
    private static final String HUAWEI_MARKET = "com.huawei.appmarket";

    private final AppContextProvider contextProvider;

    private final SessionData sessionData;

    public DeviceInfoImpl(AppContextProvider contextProvider, SessionData sessionData) {
        this.contextProvider = contextProvider;
        this.sessionData = sessionData;
    }

    /**
     * The Context is fetched on every call instead of being stored, so this object never keeps a
     * Context of its own.
     */
    private Context context() {
        return contextProvider.getContext();
    }

    @Override
    public String getAppImei() {
        return AndroidUtils.formatDeviceId(context());
    }

    @Override
    public String getAppVersion() {
        try {
            // Reads versionName from this app's own package info; flag 0 asks for no extra package
            // details.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands in for the version when the package lookup fails, so callers
            // never see the checked exception.
            return "";
        }
    }

    @Override
    public int getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        // Gives -1 when no battery service is available; otherwise the remaining capacity as a
        // whole percentage from 0 to 100.
        return batteryManager == null ? -1 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    @Override
    public String getCarrier() {
        TelephonyManager telephonyManager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // Gives an empty string on devices that have no telephony service instead of a null
        // dereference.
        return telephonyManager == null ? "" : telephonyManager.getNetworkOperatorName();
    }

    @Override
    public String getDevice() {
        return Build.DEVICE;
    }

    @Override
    public String getDeviceId() {
        return sessionData.getServerTextLanguage();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceName() {
        // For example, manufacturer "Acme" and model "X1" give "Acme X1", joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The system's id for this device and user; the hardware IMEI is not readable by apps. */
    @Override
    public String getImei() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAuthToken() {
        return sessionData.getAuthToken();
    }

    @Override
    public String getInstallerPackageName() {
        // isHuawei compares this through HUAWEI_MARKET.equals, so a null installer name gives
        // false there rather than an exception.
        return context().getPackageManager().getInstallerPackageName(context().getPackageName());
    }

    /** The first IPv4 address of an active network interface other than loopback. */
    @Override
    public String getIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first match wins. IPv6 and loopback addresses are skipped, so an interface that has
            // only IPv6 contributes nothing.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface readable: no address
        }
        // Reached when no interface has a non-loopback IPv4 address or when the enumeration threw
        // an exception.
        return "";
    }

    @Override
    public String getLanguage() {
        return AndroidUtils.getLanguage2(context());
    }

    /** The last known network location, or null without the permission or a fix. */
    @Override
    public LatLng getLocation() {
        // Only the coarse permission is checked. Returning early here avoids calling
        // LocationManager, which throws SecurityException when the permission is missing.
        if (ContextCompat.checkSelfPermission(context(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // Reads only the network provider's cached fix and starts no new location request, so a
        // device with no earlier fix on that provider returns null.
        Location location = locationManager == null ? null
                : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getMarket() {
        // A device made by that manufacturer, or an app installed from that store, gives
        // HUAWEI_MARKET; every other case gives com.android.vending.
        return isHuawei() ? HUAWEI_MARKET : "com.android.vending";
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getRequestIp() {
        // Same result as getIpAddress, computed again by a fresh interface scan on every call.
        return getIpAddress();
    }

    @Override
    public float getScreenDensity() {
        // Read through getResources2() rather than through context(). The density is a scale
        // factor: 1.0 at 160 dpi, 2.0 at 320 dpi.
        return contextProvider.getResources2().getDisplayMetrics().density;
    }

    @Override
    public String getSessionId() {
        return sessionData.getInstallerPackageName();
    }

    @Override
    public String getTimeZone() {
        // The ID of the JVM's default time zone, such as "UTC" or an Area/City name, read at call
        // time.
        return TimeZone.getDefault().getID();
    }

    /** Installed from Huawei's AppGallery, or a Huawei device (no Google services there). */
    @Override
    public boolean isHuawei() {
        // Either condition is enough on its own, so an app installed from another store still
        // counts when the device is of that make.
        return HUAWEI_MARKET.equals(getInstallerPackageName()) || isHuaweiDevice();
    }

    @Override
    public boolean isHuaweiDevice() {
        return HUAWEI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** An su binary in one of the usual places. */
    @Override
    public boolean isRooted() {
        // Checks only that a file exists, not that it can be run. The first listed path that is
        // present returns true at once.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
