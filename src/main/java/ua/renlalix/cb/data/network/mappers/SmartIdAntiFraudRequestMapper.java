package ua.renlalix.cb.data.network.mappers;

import app.config.DeviceInfo;
import app.util.Converter;
import ua.renlalix.cb.core.entity.LatLng;
import ua.renlalix.cb.data.network.request.SmartIdAntiFraudRequest;

/**
 * Builds the anti-fraud request from device info; the location fields are optional.
 */
public class SmartIdAntiFraudRequestMapper extends Converter<DeviceInfo, SmartIdAntiFraudRequest> {

    @Override
    public SmartIdAntiFraudRequest map(DeviceInfo object) {
        // Argument order must match the request constructor; getInstallId() is passed in two
        // positions.
        SmartIdAntiFraudRequest result = new SmartIdAntiFraudRequest(
                object.getDeviceId(),
                object.getDeviceModel(),
                object.getAppVersion(),
                object.getOsVersion(),
                object.getManufacturer(),
                Boolean.toString(object.isRooted()),
                object.getCarrier(),
                object.getIpAddress(),
                object.getLanguage(),
                object.getInstallId(),
                object.getTimeZone(),
                object.getInstallId(),
                String.valueOf(object.getScreenDensity())
        );
        LatLng location = object.getLocation();
        // Without a location, lat and lon stay unset rather than being sent as zero.
        if (location != null) {
            result.setLat(String.valueOf(location.getLat()));
            result.setLon(String.valueOf(location.getLng()));
        }
        return result;
    }

    @Override
    public DeviceInfo reverseMap(SmartIdAntiFraudRequest object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
