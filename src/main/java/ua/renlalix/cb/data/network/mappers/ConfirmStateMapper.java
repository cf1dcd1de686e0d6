/*
 * Builds a ConfirmEntity from a confirmation-state response, mapping its channel and result and,
 * for CHANNELS or SMS, the matching dialog through ConfirmDialogMapper. While the result is
 * PROCESSING or ERROR, a non-empty error code is thrown as an exception instead of returned, so
 * callers see wrong or expired SMS codes, timeouts and other errors as failures. A
 * MelsaTraCheckConfirmResponse is first converted with ConfirmStateResponse.of and then takes the
 * same path.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.util.concurrent.TimeoutException;

import app.util.Converter;
import exceptions.ApiException;
import errors.AttemptsLeftException;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.data.network.response.ConfirmStateResponse;
import ua.renlalix.cb.data.network.response.MelsaTraCheckConfirmResponse;

public class ConfirmStateMapper extends Converter<ConfirmStateResponse, ConfirmEntity> {

    private final ConfirmChannelMapper channelMapper;
    private final ResultMapper resultMapper;
    private final ConfirmDialogMapper dialogMapper;

    public ConfirmStateMapper(ConfirmChannelMapper channelMapper,
                              ResultMapper resultMapper,
                              ConfirmDialogMapper dialogMapper) {

        this.channelMapper = channelMapper;
        this.resultMapper = resultMapper;
        this.dialogMapper = dialogMapper;
    }

    @Override
    public ConfirmEntity map(ConfirmStateResponse from) throws Exception {
        ConfirmStateResponse.Data.Confirm confirm = from.getConfirm();

        ConfirmChannel confirmChannel = null;
        ConfirmResult confirmResult = null;
        ConfirmEntity.Options options = null;

        // Without a confirm block the entity is still returned, holding null result, channel and
        // options.
        if (confirm != null) {

            confirmChannel = channelMapper.map(confirm.getChannel());
            confirmResult = resultMapper.map(confirm.getResult());

            ConfirmStateResponse.Data.Confirm.ConfirmDialogs dialogs = confirm.getDialogs();

            // Dialogs are read only for CHANNELS and SMS; for IVR or any other channel the options
            // stay null.
            if (dialogs != null) {
                if (confirmChannel == ConfirmChannel.CHANNELS) {
                    options = dialogMapper.map(dialogs.getChannels());
                } else if (confirmChannel == ConfirmChannel.SMS) {
                    options = dialogMapper.map(dialogs.getSms());
                }
            }

            if (confirmResult == ConfirmResult.PROCESSING || confirmResult == ConfirmResult.ERROR) {
                // A wrong SMS password reports the tries left from the SMS dialog, or 0 when the
                // options are not SmsOptions; an expired SMS always reports 0 tries.
                if (TextUtils.equals(confirm.getErrorCode(), "sms_wrong_sms_password")) {
                    int x = 0;
                    if (options instanceof ConfirmEntity.SmsOptions) {
                        x = ((ConfirmEntity.SmsOptions) options).getTriesLeft();
                    }
                    throw new AttemptsLeftException(x);
                } else if (TextUtils.equals(confirm.getErrorCode(), "sms_expire_sms")) {
                    throw new AttemptsLeftException(0);
                } else if (TextUtils.equals(confirm.getErrorCode(), "sms_timeout")) {
                    throw new TimeoutException();
                } else if (!TextUtils.isEmpty(confirm.getErrorCode())) {
                    throw new ApiException(400, confirm.getErrorCode(), null);
                }
            }
        }

        return new ConfirmEntity(confirmResult, confirmChannel, options);
    }

    public ConfirmEntity map(MelsaTraCheckConfirmResponse from) throws Exception {
        return map(ConfirmStateResponse.of(from));
    }

    @Override
    public ConfirmStateResponse reverseMap(ConfirmEntity to) {
        throw new UnsupportedOperationException();
    }
}
