package app.analytics;

/**
 * Immutable settings bundle. Constructor parameter names differ from the fields they fill, so pass
 * arguments by position, not by name.
 */
public class Options {
    public String getPin() {
        return pin;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public String getPassword() {
        return password;
    }

    public String getLogin() {
        return login;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * The fifth argument becomes getPassword and the sixth becomes getPin; the first flag is
     * verbose and the last is sandbox.
     */
    public Options(boolean appVersion, String login, String locale, String deviceId, String devicePinOrPattern, String password, boolean password2) {
        this.verbose = appVersion;
        this.login = login;
        this.locale = locale;
        this.deviceId = deviceId;
        this.password = devicePinOrPattern;
        this.pin = password;
        this.sandbox = password2;
    }

    private final boolean verbose;
    private final String login;
    private final String deviceId;
    private final String pin;
    private final String locale;
    private final String password;
    private final boolean sandbox;
}
