/*
 * An id and login pair carried as Base64-encoded JSON. toString produces that string and the
 * String constructor parses it back, so the two round-trip.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.Gson;

import app.core.Base64Decoder;

import java.io.IOException;

import com.google.gson.annotations.SerializedName;

public class TouchPass {

    @SerializedName("id")
    private final String id;

    @SerializedName("login")
    private final String login;

    public TouchPass(String id, String login) {
        this.id = id;
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    @Override
    public String toString() {
        byte[] data = new Gson().toJson(this).getBytes();

        try {
            return Base64Decoder.encode(data);
        } catch (IOException e) {
            return new Gson().toJson(this);
        }
    }

    /**
     * Expects the form toString writes: Base64 of a JSON object with "id" and "login". Gson builds
     * a temporary instance whose fields are copied, because the final fields can only be set here.
     * Unlike toString, this has no catch, so any decode or parse exception reaches the caller.
     */
    public TouchPass(String touch) {
        byte[] data = Base64Decoder.decode(touch);
        touch = new String(data);

        TouchPass pass = new Gson().fromJson(touch, TouchPass.class);
        this.id = pass.id;
        this.login = pass.login;
    }
}
