/*
 * A login payload for touch sign-in: a UUID, an optional id and a device label. toString renders
 * the object as Base64-encoded JSON rather than as text for reading.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Build;

import com.google.gson.Gson;

import app.core.Base64Decoder;

import java.io.IOException;

import com.google.gson.annotations.SerializedName;

public class TouchLogin {

    @SerializedName("id")
    private final String id;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("device")
    private final String device;

    /**
     * Leaves id null; with Gson's default settings null fields are left out of the JSON.
     */
    public TouchLogin(String uuid) {
        this.id = null;
        this.uuid = uuid;
        // The device label is manufacturer, brand and model joined by single spaces, read from the
        // running device's Build fields.
        this.device = String.format("%s %s %s",
                Build.MANUFACTURER, Build.BRAND, Build.MODEL);
    }

    public TouchLogin(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
        this.device = String.format("%s %s %s",
                Build.MANUFACTURER, Build.BRAND, Build.MODEL);
    }

    @Override
    public String toString() {
        // getBytes uses the platform's default charset, which the decoding side must match.
        byte[] data = new Gson().toJson(this).getBytes();

        try {
            return Base64Decoder.encode(data);
        } catch (IOException e) {
            return new Gson().toJson(this);
        }
    }

}
