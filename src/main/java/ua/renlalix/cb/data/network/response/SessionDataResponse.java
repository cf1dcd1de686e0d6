package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SessionDataResponse {

    /**
     * sessionTime reads 0 when session_time is absent.
     */
    @c_2("session_time")
    private long sessionTime;
    @c_2("user")
    private UserResponse user;

    public long getSessionTime() {
        return sessionTime;
    }

    public UserResponse getUser() {
        return user;
    }
}
