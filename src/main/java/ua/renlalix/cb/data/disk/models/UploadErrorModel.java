/*
 * Mutable pair of a key and an error message. The fields are public, so they can be changed
 * directly as well as read through the getters.
 */
package ua.renlalix.cb.data.disk.models;

/**
 * The last error of a template upload, one row per key (table template_upload_error).
 */
public class UploadErrorModel {
    public String id;
    public String message;

    public UploadErrorModel(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
