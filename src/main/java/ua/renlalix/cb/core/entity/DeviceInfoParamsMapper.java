/*
 * Converts a DeviceInfo into a DeviceInfoParams in one direction only. The rooted flag and battery
 * level are turned into strings, and coordinates are copied only when a location exists.
 * reverseMap always throws.
 */
package ua.renlalix.cb.core.entity;

import app.config.DeviceInfo;

import app.util.Converter;

public class DeviceInfoParamsMapper extends Converter<DeviceInfo, DeviceInfoParams> {

    @Override
    public DeviceInfoParams map(DeviceInfo data) {
        DeviceInfoParams deviceInfoParams = new DeviceInfoParams(
                data.getAppImei(),
                data.getImei(),
                data.getDevice(),
                data.getDeviceName(),
                data.getRequestIp(),
                Boolean.toString(data.isRooted()),
                data.getOsVersion(),
                data.getAppVersion(),
                String.valueOf(data.getBatteryLevel())
        );

        // A null location leaves lat and lon null; otherwise each coordinate becomes its decimal
        // text through String.valueOf.
        LatLng latLng = data.getLocation();
        if (latLng != null) {
            deviceInfoParams.setLat(String.valueOf(latLng.getLat()));
            deviceInfoParams.setLon(String.valueOf(latLng.getLng()));
        }

        return deviceInfoParams;
    }

    @Override
    public DeviceInfo reverseMap(DeviceInfoParams data) {
        // Any caller of the reverse direction gets this exception, so this converter must only be
        // used forward.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
