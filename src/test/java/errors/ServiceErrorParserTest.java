/*
 * Checks ServiceErrorParser and ResponseErrorParser. Both take RateLabels for their fallback
 * texts. The labels stub returns a distinct word from each message method, so an assertion can
 * tell which fallback a parser used. response builds a 400 response, with or without a Reason
 * header, for the parser that reads that header.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import app.labels.RateLabels;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import ua.renlalix.cb.core.entity.ErrorData;

public class ServiceErrorParserTest {

    /**
     * Only the four message methods return text; the remaining methods return null.
     */
    private final RateLabels labels = new RateLabels() {
        public String getNetworkErrorMessage() { return "network"; }
        public String getServerErrorMessage(String errorCode) { return "server"; }
        public String getAccessDeniedMessage() { return "denied"; }
        public String getUnexpectedErrorMessage() { return "default"; }
        public String readAssetText(String path) { return null; }
        public String getDaysText(int count) { return null; }
        public String getNeedUpdateMessage() { return null; }
        public String getMonthsText(int count) { return null; }
    };

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static Response response(String reason) {
        Response.Builder builder = new Response.Builder().request(new Request.Builder().url("https://h.example/").build())
                .protocol(Protocol.HTTP_1_1).code(400).message("Bad");
        // No header is added when reason is null, so the parser sees a response without Reason.
        return (reason != null ? builder.header("Reason", reason) : builder).build();
    }

    @Test
    public void serviceErrorDataWrapperComesBeforeTopLevelCode() {
        ServiceErrorParser parser = new ServiceErrorParser(labels);
        // The serviceErrorData wrapper is read before the top-level errorCode.
        ErrorData data = parser.parse(null, json("{\"errorCode\":\"TOP\",\"serviceErrorData\":"
                + "{\"errorCode\":\"S1\",\"errorMessage\":\"desc\",\"localizedMessageForDisplay\":\"shown\"}}"));
        assertEquals("S1", data.getCode());
        // errorMessage becomes the label, and localizedMessageForDisplay becomes the message.
        assertEquals("desc", data.getLabel());
        assertEquals("shown", data.getMessage());
        data = parser.parse(null, json("{\"errorCode\":\"TOP\"}"));
        assertEquals("TOP", data.getCode());
        // Without a display text, the message falls back to the unexpected-error label.
        assertEquals("default", data.getMessage());
        // A plain code key is not read by this parser, so the result is null.
        assertNull(parser.parse(null, json("{\"code\":\"x\"}")));
    }

    @Test
    public void responseErrorParserHandlesOnlyUnsuccessfulResponses() {
        ResponseErrorParser parser = new ResponseErrorParser(labels);
        // When successfully is "n" and resultData has a code, the code comes from the body and the
        // message from the unexpected-error label.
        ErrorData data = parser.parse(response("R1"), json("{\"response\":{\"successfully\":\"n\",\"resultData\":{\"code\":\"C1\"}}}"));
        assertEquals("C1", data.getCode());
        assertEquals("default", data.getMessage());
        // With no resultData, the code is taken from the Reason header.
        assertEquals("R1", parser.parse(response("R1"), json("{\"response\":{\"successfully\":\"n\"}}")).getCode());
        // Without the header the parser still returns data, only with a null code.
        assertNull(parser.parse(response(null), json("{\"response\":{\"successfully\":\"n\"}}")).getCode());
        // successfully set to "y" counts as success and yields no error at all.
        assertNull(parser.parse(response("R1"), json("{\"response\":{\"successfully\":\"y\"}}")));
    }
}
