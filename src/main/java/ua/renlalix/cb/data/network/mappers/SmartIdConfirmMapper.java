/*
 * Converts a confirmation response into a confirm entity. The entity always uses the SMS channel
 * and carries the phone number and OTP length from the response. Its result type is read from the
 * response's confirm result by constant name. The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.data.network.request.SmartIdConfirmResultResponse;
import ua.renlalix.cb.data.network.request.SmartIdConfirmSmsResponse;
import ua.renlalix.cb.data.network.response.SmartIdConfirmResponse;

public class SmartIdConfirmMapper extends Converter<SmartIdConfirmResponse, ConfirmEntity> {

    @Override
    public ConfirmEntity map(final SmartIdConfirmResponse value) throws Exception {

        // ACCEPT stays the result when the response has no confirm result, or when its name
        // matches no ConfirmResult constant, because the exception valueOf throws is swallowed
        // below.
        ConfirmResult resultType = ConfirmResult.ACCEPT;
        SmartIdConfirmResultResponse response = value.getConfirmResult();
        if (response != null) {
            try {
                resultType = ConfirmResult.valueOf(response.name());
            } catch (Exception ignore) {
            }
        }

        // not used:
        SmartIdConfirmSmsResponse sms = value.getSms();
        if (sms != null) {
            int triesLeft = sms.getTriesLeft();
        }

        // The channel is fixed to SMS regardless of the response, and the first SMS option is
        // passed as null.
        return new ConfirmEntity(
                resultType,
                ConfirmChannel.SMS,
                new ConfirmEntity.SmsOptions(null, value.getPhoneNumber(), value.getOtpLength()));
    }

    @Override
    public SmartIdConfirmResponse reverseMap(final ConfirmEntity confirmEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
