/*
 * Holds an id string and a name string that Gson fills from the id and name keys. They are exposed
 * through getters only.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * One budget classification code with its name.
 */
public class BudgetCodeResponse {

    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;

    public BudgetCodeResponse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
