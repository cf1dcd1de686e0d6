/*
 * Extends ConfirmEntity with a user string, passing result, channel and options through to the
 * parent constructor.
 */
package ua.renlalix.cb.core.entity;

public class AuthConfirmEntity extends ConfirmEntity {

    private final String user;

    public AuthConfirmEntity(ConfirmResult result, ConfirmChannel channel, Options options, String user) {
        super(result, channel, options);

        this.user = user;
    }

    public String getUser() {
        return user;
    }

}
