/*
 * Holds one constant, TAG, the class's canonical name; the private constructor blocks instances.
 */
package dialogs;

/**
 * The fragment tag under which an information sheet is shown, so that a second one is not opened
 * while one is showing.
 */
public final class InfoDialog {

    public static final String TAG = InfoDialog.class.getCanonicalName();

    private InfoDialog() {
    }
}
