/*
 * Converts a confirmation-state response into an AuthConfirmEntity, or throws when the response
 * carries an error code. Injected mappers turn the result and the channel into entities first. The
 * channel then decides which of three dialog sections the options mapper reads. Error codes are
 * checked only when the result is PROCESSING or ERROR, so a code sent with any other result is
 * ignored and the entity is still built.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.util.concurrent.TimeoutException;

import exceptions.ApiException;
import errors.AttemptsLeftException;
import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.data.network.response.ConfirmAuthStateResponse;
import app.util.Converter;

public class AuthConfirmMapper extends Converter<ConfirmAuthStateResponse, AuthConfirmEntity> {

    private final ConfirmChannelMapper channelMapper;
    private final ResultMapper resultMapper;
    private final ConfirmDialogMapper optionsMapper;

    public AuthConfirmMapper(ConfirmChannelMapper channelMapper, ResultMapper resultMapper, ConfirmDialogMapper optionsMapper) {
        this.channelMapper = channelMapper;
        this.resultMapper = resultMapper;
        this.optionsMapper = optionsMapper;
    }

    @Override
    public AuthConfirmEntity map(ConfirmAuthStateResponse s) throws Exception {
        ConfirmResult result = resultMapper.map(s.getResult());
        ConfirmChannel channel = channelMapper.map(s.getChannel());
        // Stays null when the channel is none of CHANNELS, SMS or IVR, and the entity is then
        // built with null options.
        ConfirmEntity.Options options = null;
        if (channel == ConfirmChannel.CHANNELS) {
            options = optionsMapper.map(s.getChannelsDialog());
        } else if (channel == ConfirmChannel.SMS) {
            options = optionsMapper.map(s.getSmsDialog());
        } else if (channel == ConfirmChannel.IVR) {
            options = optionsMapper.map(s.getIvrDialog());
        }
        if (result == ConfirmResult.PROCESSING || result == ConfirmResult.ERROR) {
            if (TextUtils.equals(s.getErrorCode(), "sms_wrong_sms_password")) {
                // Falls back to zero tries left when the options are not SMS options, for example
                // when they came from a CHANNELS or IVR dialog.
                int count = 0;
                if (options instanceof ConfirmEntity.SmsOptions) {
                    ConfirmEntity.SmsOptions smsOptions = (ConfirmEntity.SmsOptions) options;
                    count = smsOptions.getTriesLeft();
                }
                throw new AttemptsLeftException(count);
            } else if (TextUtils.equals(s.getErrorCode(), "sms_expire_sms")) {
                throw new AttemptsLeftException(0);
            } else if (TextUtils.equals(s.getErrorCode(), "sms_timeout")) {
                throw new TimeoutException();
            } else if (!TextUtils.isEmpty(s.getErrorCode())) {
                throw new ApiException(400, s.getErrorCode(), null);
            }
        }
        return new AuthConfirmEntity(result, channel, options, s.getUser());
    }

    @Override
    public ConfirmAuthStateResponse reverseMap(AuthConfirmEntity authConfirmEntity) {
        throw new UnsupportedOperationException();
    }

}
