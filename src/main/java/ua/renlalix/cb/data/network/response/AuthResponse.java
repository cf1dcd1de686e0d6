/*
 * Login reply: the "phone" array fills phones, while state and user have no SerializedName and are
 * read from keys "state" and "user"; state is false when absent.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "squid:S1068"})
public class AuthResponse {

    @SerializedName("phone")
    private List<Phone> phones;

    private boolean state;

    private String user;

    public List<Phone> getPhones() {
        return phones;
    }

    public String getUser() {
        return user;
    }

    public boolean isState() {
        return state;
    }

    // One element of the "phone" array; its fields are read from keys "main", "name" and "num",
    // with num 0 and main false when missing.
    public static class Phone {
        private final boolean main;
        private final String name;
        private final int num;

        public Phone(final boolean main, final String name, final int num) {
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
    }

}
