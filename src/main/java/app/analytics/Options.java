/*
 * Bundles seven values: success and fatal flags, domain, path, HTTP code, request id and response
 * code. All are set once through the constructor and only read back afterwards.
 */
package app.analytics;

/**
 * Immutable record of one API response, logged by AnalyticsTrackerImpl.requestToken.
 */
public class Options {
    public String getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFatal() {
        return fatal;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * The HTTP code is kept as a String, so callers compare it as text, not as a number.
     */
    public String getHttpCode() {
        return httpCode;
    }

    public String getPath() {
        return path;
    }

    /**
     * Arguments are stored exactly as given with no checks, so null strings reach the getters
     * unchanged.
     */
    public Options(boolean success, String domain, String path, String httpCode, String requestId, String responseCode, boolean fatal) {
        this.success = success;
        this.domain = domain;
        this.path = path;
        this.httpCode = httpCode;
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.fatal = fatal;
    }

    private final boolean success;
    private final String domain;
    private final String httpCode;
    private final String responseCode;
    private final String path;
    private final String requestId;
    private final boolean fatal;
}
