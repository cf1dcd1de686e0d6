/*
 * Holds a scheme id, a list of level names and a scheme map whose values are typed as Object; the
 * short_sign_scheme key maps to a boolean field that no getter exposes.
 */
package ua.renlalix.cb.utils.rest.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class SignScheme {

    private String id;
    private List<String> levels;
    private Map<String, Object> scheme;

    @SerializedName("short_sign_scheme")
    private boolean shortSignScheme;

    public String getId() {
        return id;
    }

    public List<String> getLevels() {
        return levels;
    }

    public Map<String, Object> getScheme() {
        return scheme;
    }
}
