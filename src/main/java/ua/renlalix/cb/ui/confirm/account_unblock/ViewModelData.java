/*
 * Holds the id, login and password passed to the unblock-login screen. The fields are final and
 * exposed only through getters, and nothing here checks the strings.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

/**
 * Immutable carrier of the unblock-login arguments. The strings may be null when the matching
 * bundle entries are absent.
 */
class ViewModelData {
    private final int id;
    private final String login;
    private final String password;

    public ViewModelData(int id, String login, String password) {
        this.id = id;
        this.login = login;
        this.password = password;
    }

    public int getId() { return id; }

    public String getLogin() { return login; }

    public String getPassword() { return password; }
}
