/*
 * Parses JSON fragments wrapped as data.confirm with Gson into ConfirmStateResponse and runs them
 * through ConfirmStateMapper. The mapper is built from real ConfirmChannelMapper, ResultMapper and
 * ConfirmDialogMapper instances sharing one channel mapper. The tests check the mapped result, the
 * channel and the SMS dialog options, and that error codes on a pending confirmation become
 * specific exceptions.
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeoutException;

import com.google.gson.Gson;

import org.junit.Test;

import errors.AttemptsLeftException;
import exceptions.ApiException;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.data.network.response.ConfirmStateResponse;

public class ConfirmStateMapperTest {

    private final ConfirmChannelMapper channels = new ConfirmChannelMapper();
    private final ConfirmStateMapper mapper = new ConfirmStateMapper(channels, new ResultMapper(), new ConfirmDialogMapper(channels));

    /**
     * SMS dialog shared by the tests: 2 tries left, a 6-digit OTP and two alternates, of which the
     * first (ivr, 30) is the one the options expose.
     */
    private static final String SMS_DIALOG = "\"confirm_dialogs\":{\"sms\":{\"type\":\"sms\",\"start_timestamp\":1700000000123,"
            + "\"triesLeft\":2,\"opt\":{\"otpLength\":6,\"alternate\":[{\"dialog\":\"ivr\",\"time\":30},{\"dialog\":\"sms\",\"time\":5}]}}}";

    /**
     * Wraps a fragment in the data.confirm envelope so each test writes only the confirm fields.
     */
    private ConfirmEntity map(String confirm) throws Exception {
        return mapper.map(new Gson().fromJson("{\"data\":{\"confirm\":{" + confirm + "}}}", ConfirmStateResponse.class));
    }

    /**
     * Returns whatever map throws; fail raises an AssertionError when nothing is thrown, so the
     * final return null is never reached.
     */
    private Exception failure(String confirm) {
        try {
            map(confirm);
        } catch (Exception e) {
            return e;
        }
        fail("no exception for " + confirm);
        return null;
    }

    @Test
    public void smsStateCarriesDialogOptions() throws Exception {
        ConfirmEntity entity = map("\"confirm_channel\":\"sms\",\"confirm_result\":\"processing\"," + SMS_DIALOG);
        assertEquals(ConfirmResult.PROCESSING, entity.getResult());
        assertEquals(ConfirmChannel.SMS, entity.getChannel());
        ConfirmEntity.SmsOptions options = (ConfirmEntity.SmsOptions) entity.getOptions();
        assertEquals(6, options.getOtpLength());
        assertEquals(2, options.getTriesLeft());
        assertEquals(1700000000123L, options.getStartTimestamp());
        // The first alternate wins: ivr with 30, not sms with 5.
        assertEquals(ConfirmChannel.IVR, options.getAltConfirmChannel());
        assertEquals(30, options.getAltConfirmTime());
        // an IVR state has no dialog of its own in the response
        assertNull(map("\"confirm_channel\":\"ivr\",\"confirm_result\":\"accept\"," + SMS_DIALOG).getOptions());
    }

    @Test
    public void errorCodesOfAPendingConfirmationBecomeExceptions() throws Exception {
        String pending = "\"confirm_channel\":\"sms\",\"confirm_result\":\"error\"," + SMS_DIALOG + ",\"confirm_error_code\":";
        // A wrong password reports the dialog's triesLeft of 2, while an expired code reports 0
        // attempts whatever the dialog says.
        assertEquals(2, ((AttemptsLeftException) failure(pending + "\"sms_wrong_sms_password\"")).getAttemptsLeft());
        assertEquals(0, ((AttemptsLeftException) failure(pending + "\"sms_expire_sms\"")).getAttemptsLeft());
        assertEquals(TimeoutException.class, failure(pending + "\"sms_timeout\"").getClass());
        // Any code not handled specially becomes an ApiException with code 400 and the raw error
        // code as its message.
        ApiException other = (ApiException) failure(pending + "\"limit\"");
        assertEquals(400, other.getCode());
        assertEquals("limit", other.getMessage());
        // a finished confirmation ignores its error code
        assertEquals(ConfirmResult.DECLINE, map("\"confirm_result\":\"decline\",\"confirm_error_code\":\"limit\"").getResult());
    }
}
