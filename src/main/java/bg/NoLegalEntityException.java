/*
 * Unchecked by no state of its own; it only marks the HTTP 451 case.
 */
package bg;

import exceptions.AppException;

/**
 * The server refused the module login (HTTP 451): the user has no legal entity for it.
 */
public class NoLegalEntityException extends AppException {

    public NoLegalEntityException() {
        super();
    }
}
