/*
 * Builds a SmartIdAntiFraudRequest from DeviceInfo, turning non-string values into text: the
 * rooted flag becomes "true" or "false", and the battery level goes through String.valueOf. The
 * platform is always "Android". The locale comes from the JVM default rather than DeviceInfo and
 * takes the language_COUNTRY form, e.g. "uk_UA". Coordinates are added only when a location is
 * known.
 */
package ua.renlalix.cb.data.network.mappers;

import app.config.DeviceInfo;
import app.util.Converter;

import java.util.Locale;

import ua.renlalix.cb.core.entity.LatLng;
import ua.renlalix.cb.data.network.request.SmartIdAntiFraudRequest;

public class SmartIdAntiFraudRequestMapper extends Converter<DeviceInfo, SmartIdAntiFraudRequest> {

    @Override
    public SmartIdAntiFraudRequest map(DeviceInfo object) {
        // Argument order must match the request constructor (as in DeviceInfoParamsMapper).
        SmartIdAntiFraudRequest result = new SmartIdAntiFraudRequest(
                object.getAppImei(),
                object.getImei(),
                object.getDevice(),
                object.getDeviceName(),
                object.getRequestIp(),
                Boolean.toString(object.isRooted()),
                object.getAppVersion(),
                "Android",
                object.getOsVersion(),
                Locale.getDefault().toString(),
                object.getTimeZone(),
                object.getLanguage(),
                String.valueOf(object.getBatteryLevel())
        );
        // Without a location, this method never sets lat or lon.
        LatLng location = object.getLocation();
        if (location != null) {
            result.setLat(String.valueOf(location.getLat()));
            // The longitude comes from getLng and is stored through setLon.
            result.setLon(String.valueOf(location.getLng()));
        }
        return result;
    }

    @Override
    public DeviceInfo reverseMap(SmartIdAntiFraudRequest object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
