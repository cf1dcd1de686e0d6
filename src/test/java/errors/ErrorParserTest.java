/*
 * Checks the JSON error parsers: which key each one takes the code from, when it adds a message,
 * and when it returns null. Every call passes null as the first argument, so these parsers work
 * from the JSON body alone. A missing code always gives null, whatever else the JSON holds.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import ua.renlalix.cb.core.entity.ErrorData;
import ua.renlalix.cb.core.entity.PaymentPredErrorData;

public class ErrorParserTest {

    private static JsonObject json(String text) {
        // Uses Gson's instance JsonParser API to get the object that each parser reads.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void takesTheFirstPrimitiveCodeKey() {
        ErrorParser parser = new ErrorParser();
        // code wins over error_code even though error_code comes first in the JSON. The parser's
        // own key order decides, not the order in the document.
        assertEquals("E1", parser.parse(null, json("{\"error_code\":\"E2\",\"code\":\"E1\"}")).getCode());
        // An object under code is not a primitive, so it is skipped and errCode is used.
        assertEquals("E3", parser.parse(null, json("{\"code\":{},\"errCode\":\"E3\"}")).getCode());
        assertNull(parser.parse(null, json("{\"text\":\"x\"}")));
    }

    @Test
    public void messageParsersAddTheTextOnlyToAFoundCode() {
        ErrorData data = new MessageParser().parse(null, json("{\"code\":\"E1\",\"message\":\"text\"}"));
        assertEquals("E1", data.getCode());
        assertEquals("text", data.getMessage());
        // ErrorMessageParser reads error_code and error_message in place of code and message.
        data = new ErrorMessageParser().parse(null, json("{\"error_code\":\"E2\",\"error_message\":\"m\"}"));
        assertEquals("E2", data.getCode());
        assertEquals("m", data.getMessage());
        assertNull(new ErrorMessageParser().parse(null, json("{\"error_message\":\"m\"}")));
    }

    @Test
    public void messageParsersKeepTheCodeWhenTheTextIsNull() {
        // A null message does not discard a code that was found.
        assertEquals("E1", new MessageParser().parse(null, json("{\"code\":\"E1\",\"message\":null}")).getCode());
        assertEquals("E2", new ErrorMessageParser().parse(null, json("{\"error_code\":\"E2\",\"error_message\":null}")).getCode());
    }

    @Test
    public void nestedCodeWinsOverTopLevelCode() {
        NestedErrorParser parser = new NestedErrorParser();
        assertEquals("inner", parser.parse(null, json("{\"code\":\"top\",\"error\":{\"code\":\"inner\"}}")).getCode());
        // An empty nested error falls back to the top-level code.
        assertEquals("top", parser.parse(null, json("{\"code\":\"top\",\"error\":{}}")).getCode());
        assertNull(parser.parse(null, json("{\"error\":{\"x\":1}}")));
    }

    @Test
    public void paymentPredParserKeepsFirstParamAndPred() {
        PaymentPredErrorParser parser = new PaymentPredErrorParser();
        PaymentPredErrorData data = (PaymentPredErrorData) parser.parse(null,
                json("{\"code\":\"E\",\"params\":[\"p1\",\"p2\"],\"pred\":\"x\"}"));
        assertEquals("E", data.getCode());
        // Only the first of the params is kept, as a plain string.
        assertEquals("p1", data.getParams());
        assertEquals("x", data.getPred());
        // An empty params array leaves params null instead of failing.
        assertNull(((PaymentPredErrorData) parser.parse(null, json("{\"code\":\"E\",\"params\":[]}"))).getParams());
        assertNull(parser.parse(null, json("{\"params\":[\"p\"]}")));
    }
}
