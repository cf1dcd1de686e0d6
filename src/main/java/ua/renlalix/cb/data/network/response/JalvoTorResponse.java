/*
 * Holds a list of Action entries, each with an int id, an int order and a boolean enabled flag,
 * which Gson maps to and from the actions, id, order and enabled keys. Every field has a setter,
 * so entries can be changed in place and the object serialized again.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The company's action menu: each action with its place and whether it is shown. The same shape
 * is read and written back.
 */
public class JalvoTorResponse {

    /**
     * Null when the JSON has no actions key.
     */
    @SerializedName("actions")
    private List<Action> actions;

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    /**
     * A static nested class needs no outer instance to be created. Missing keys leave id and order
     * at 0 and enabled false.
     */
    public static class Action {

        @SerializedName("id")
        private int id;
        @SerializedName("order")
        private int order;
        @SerializedName("enabled")
        private boolean enabled;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
