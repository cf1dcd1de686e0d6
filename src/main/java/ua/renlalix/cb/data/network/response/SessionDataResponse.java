/*
 * Wraps a session_time number and the nested user object; a missing session_time reads as 0 and a
 * missing user as null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SessionDataResponse {

    @SerializedName("session_time")
    private long sessionTime;
    @SerializedName("user")
    private UserResponse user;

    public long getSessionTime() {
        return sessionTime;
    }

    public UserResponse getUser() {
        return user;
    }
}
