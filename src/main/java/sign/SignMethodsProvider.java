/*
 * Builds the list of signing options for a selection screen. A stamp option comes first when the
 * session allows it, and the plain option is added in every case, so the list has one or two
 * entries. Both items use the theme palette's icon color and carry a SignMethod with the matching
 * Kind.
 */
package sign;

import java.util.ArrayList;

import app.common.actions.SelectItem;
import app.config.SessionData;
import theme.ThemeManager;

import ua.renlalix.cb.R;

public class SignMethodsProvider {

    public ArrayList<SelectItem<SignMethod>> buildSignMethods(ThemeManager tm, SessionData sessionData) {
        ArrayList<SelectItem<SignMethod>> signMethods = new ArrayList<>();
        if (sessionData.isSmartIdStampAvailable()) {
            signMethods.add(new SelectItem<>(
                    R.string.sign_with_method_smart_id_stamp,
                    null,
                    R.drawable.ic_stamp_24dp,
                    tm.getPalette().getIconColor(),
                    false,
                    new SignMethod(SignMethod.Kind.SMART_ID_STAMP)
            ));
        }
        signMethods.add(new SelectItem<>(
                R.string.sign_with_method_smart_id,
                null,
                R.drawable.ic_smart_id_24dp,
                tm.getPalette().getIconColor(),
                false,
                new SignMethod(SignMethod.Kind.SMART_ID)
        ));
        return signMethods;
    }
}
