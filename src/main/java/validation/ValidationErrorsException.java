/*
 * Checked exception that wraps a list of ValidationException, so every failing field is reported
 * in one throw; getErrors returns the list reference passed in.
 */
package validation;

import java.util.List;

/**
 * Several form values that failed their checks at once, one ValidationException per field.
 */
public class ValidationErrorsException extends Exception {

    private final List<ValidationException> errors;

    public ValidationErrorsException(List<ValidationException> errors) {
        this.errors = errors;
    }

    public List<ValidationException> getErrors() {
        return errors;
    }
}
