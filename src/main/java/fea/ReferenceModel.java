/*
 * Gson fills the single field from the JSON key "reference". If that key is absent, getReference
 * returns null.
 */
package fea;

import com.google.gson.annotations.SerializedName;

/**
 * Arguments the Flutter module sends with a request to open the FEA screen: the reference of the
 * exchange request to open. No payload means none.
 */
public class ReferenceModel {

    @SerializedName("reference")
    private String reference;

    public String getReference() {
        return reference;
    }
}
