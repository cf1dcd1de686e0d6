/*
 * Serializable result of a login step: a state flag, the user string and a list of phones, each of
 * which can be marked selected. The outer fields are fixed once built; only a phone's selection
 * changes.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.List;

public class AuthLoginEntity implements Serializable {

    private final String user;
    private final boolean state;
    private final List<Phone> phones;

    public AuthLoginEntity(boolean state, String user, List<Phone> phones) {
        this.state = state;
        this.user = user;
        this.phones = phones;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public String getUser() {
        return user;
    }

    public boolean isState() {
        return state;
    }

    /**
     * A phone's main, name and num are fixed. isSelected starts false and is the only field a
     * caller can change.
     */
    public static class Phone implements Serializable {

        private final boolean main;
        private final String name;
        private final int num;
        private boolean isSelected;

        public Phone(boolean main, String name, int num) {
            this.main = main;
            this.name = name;
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public boolean isMain() {
            return main;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
