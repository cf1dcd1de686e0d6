/*
 * Pairs a user with a session time value. Both are final and set only in the constructor, so an
 * instance always refers to the same user.
 */
package ua.renlalix.cb.core.entity;

public class SessionDataEntity {

    private final UserEntity userEntity;
    private final long sessionTime;

    public SessionDataEntity(UserEntity userEntity,
            long sessionTime) {
        this.userEntity = userEntity;
        this.sessionTime = sessionTime;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
