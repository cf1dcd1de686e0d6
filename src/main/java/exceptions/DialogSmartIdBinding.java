package exceptions;

/**
 * The operation is not supported (with an NBU rate).
 */
public class DialogSmartIdBinding extends AppException {

    public DialogSmartIdBinding(String message) {
        super(message);
    }
}
