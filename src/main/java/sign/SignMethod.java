/*
 * Holds one signing method kind from Kind; the value is fixed at construction, and getType and
 * getKind both return it unchanged.
 */
package sign;

public class SignMethod {

    public enum Kind {
        SMART_ID, SMART_ID_STAMP;

        /**
         * Built from the enum's canonical name, sign.SignMethod.Kind, followed by :tag.
         */
        public static final String TAG = Kind.class.getCanonicalName() + ":tag";
    }

    private final Kind type;

    public SignMethod(Kind type) {
        this.type = type;
    }

    public Kind getType() {
        return type;
    }

    /** The name the payments screen uses for getType. */
    public Kind getKind() {
        return type;
    }
}
