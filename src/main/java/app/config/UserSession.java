/*
 * Holds the current user, account and login, and declares saving a login with a flag and checking
 * whether a login is known.
 */
package app.config;

import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.core.entity.UserEntity;

public interface UserSession {

    void setUser(UserEntity user);

    UserEntity getUser();

    void setAccount(Account24 account);

    Account24 getAccount();

    void setLogin(String login);

    String getLogin();

    void saveLogin(String login, boolean isSave);

    boolean isKnownUser(String login);
}
