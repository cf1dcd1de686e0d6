/*
 * Holds a status string and an optional error object whose code is a string; error stays null when
 * the reply carries none.
 */
package ua.renlalix.cb.data.network.response;

public class QuariViaBaseResponse {

    private String status;
    private ErrorResponse error;

    public ErrorResponse getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public static class ErrorResponse {

        String code;

        public String getCode() {
            return code;
        }
    }
}
