/*
 * Turns one confirmation dialog into the Options subtype that matches its channel: plain Options
 * for CHANNELS, SmsOptions with OTP length and tries left for SMS, IvrOptions with a phone for
 * IVR. Every subtype also carries the start timestamp plus an alternate channel and time, which
 * the private helpers take from the first entry of the dialog's alternate list. A null dialog, or
 * a channel other than these three, yields null.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.data.network.response.ConfirmStateResponseDialog;

public class ConfirmDialogMapper extends Converter<ConfirmStateResponseDialog, ConfirmEntity.Options> {

    private final ConfirmChannelMapper channelMapper;

    public ConfirmDialogMapper(ConfirmChannelMapper channelMapper) {
        this.channelMapper = channelMapper;
    }

    @Override
    public ConfirmEntity.Options map(ConfirmStateResponseDialog from) {
        ConfirmEntity.Options result = null;

        if (from != null) {
            ConfirmStateResponseDialog.Options options = from.getOptions();

            ConfirmChannel channel = channelMapper.map(from.getType());
            // The alternate channel and time are computed before the channel check so all three
            // subtypes share them; with no alternates they are null and 0.
            ConfirmChannel alternateChannel = mapChannel(options);
            long time = from.getStartTimestamp();
            int alternateTime = mapTime(options);

            if (channel == ConfirmChannel.CHANNELS) {
                result = new ConfirmEntity.Options(time, alternateChannel, alternateTime);
            } else if (channel == ConfirmChannel.SMS) {
                // SMS options without an options block report an OTP length of 0, while tries left
                // always come from the dialog itself.
                int length = options != null ? options.getOtpLength() : 0;
                int triesLeft = from.getTriesLeft();

                result = new ConfirmEntity.SmsOptions(time, alternateChannel, alternateTime, length, triesLeft);
            } else if (channel == ConfirmChannel.IVR) {
                String phone = options != null ? options.getPhone() : null;

                result = new ConfirmEntity.IvrOptions(time, alternateChannel, alternateTime, phone);
            }
        }

        return result;
    }

    @Override
    public ConfirmStateResponseDialog reverseMap(ConfirmEntity.Options to) {
        throw new UnsupportedOperationException();
    }

    private ConfirmChannel mapChannel(ConfirmStateResponseDialog.Options options) {
        ConfirmChannel result = null;

        ConfirmStateResponseDialog.Options.Alternate alternate = findAlternate(options);
        if (alternate != null) {
            result = channelMapper.map(alternate.getType());
        }
        return result;
    }

    private int mapTime(ConfirmStateResponseDialog.Options options) {
        int result = 0;

        ConfirmStateResponseDialog.Options.Alternate alternate = findAlternate(options);
        if (alternate != null) {
            result = alternate.getTime();
        }
        return result;
    }

    /**
     * Only the first alternate is used; null options, a null list or an empty list all give null
     * here, which mapChannel and mapTime turn into null and 0.
     */
    private ConfirmStateResponseDialog.Options.Alternate findAlternate(ConfirmStateResponseDialog.Options options) {
        ConfirmStateResponseDialog.Options.Alternate result = null;

        if (options != null && options.getAlternate() != null && options.getAlternate().size() > 0) {
            result = options.getAlternate().get(0);
        }

        return result;
    }
}
