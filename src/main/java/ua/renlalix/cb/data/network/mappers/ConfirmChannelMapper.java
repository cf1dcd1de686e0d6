/*
 * Translates between the lowercase strings channels, sms and ivr and the matching ConfirmChannel
 * constants, in both directions.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.ConfirmChannel;

import app.util.Converter;

public class ConfirmChannelMapper extends Converter<String, ConfirmChannel> {
    @Override public ConfirmChannel map(String value) {
        // Calling equals on the literal makes null safe: null or any other string, including "SMS"
        // in upper case, maps to null.
        if ("channels".equals(value)) {
            return ConfirmChannel.CHANNELS;
        } else if ("sms".equals(value)) {
            return ConfirmChannel.SMS;
        } else if ("ivr".equals(value)) {
            return ConfirmChannel.IVR;
        }
        return null;
    }

    @Override public String reverseMap(ConfirmChannel o) {
        if (o == ConfirmChannel.CHANNELS) return "channels";
        if (o == ConfirmChannel.SMS) return "sms";
        if (o == ConfirmChannel.IVR) return "ivr";
        return null;
    }
}
