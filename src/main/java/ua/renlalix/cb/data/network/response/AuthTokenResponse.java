/*
 * Token reply read from keys "sid" and "success"; success is false and sid null when absent.
 */
package ua.renlalix.cb.data.network.response;

@SuppressWarnings("unused")
public class AuthTokenResponse {

    private String sid;
    private boolean success;

    public String getSid() {
        return sid;
    }

    public boolean isSuccess() {
        return success;
    }
}
