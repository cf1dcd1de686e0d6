/*
 * Gson-mapped settings holding one boolean from JSON key "presentFop", false when absent.
 */
package app.smartid4;

import com.google.gson.annotations.SerializedName;

public class SmartIdSettings {
    @SerializedName("presentFop")
    boolean presentFop;

    public boolean getPresentFop() {
        return presentFop;
    }
}
