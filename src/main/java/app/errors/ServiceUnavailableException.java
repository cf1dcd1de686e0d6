/*
 * An AppException subclass built without a message; it adds no fields.
 */
package app.errors;

import exceptions.AppException;

/**
 * The service is unavailable.
 */
public class ServiceUnavailableException extends AppException {

    public ServiceUnavailableException() {
    }
}
