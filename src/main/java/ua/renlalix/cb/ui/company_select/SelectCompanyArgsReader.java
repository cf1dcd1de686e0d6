/*
 * Builds SelectCompanyArgs from the fragment's argument Bundle: the action id, an optional key
 * type and the simple-list flag.
 */
package ua.renlalix.cb.ui.company_select;

import android.os.Bundle;

import java.io.Serializable;

import ua.renlalix.cb.core.entity.KeyType;

public class SelectCompanyArgsReader {

    SelectCompanyArgs readArgs(CompanySelectFragment fragment) {
        // requireArguments throws if the fragment has no arguments Bundle.
        Bundle args = fragment.requireArguments();

        int appActionId = args.getInt(CompanySelectFragment.APP_ACTION_ID_KEY);
        // A missing or non-KeyType value leaves the type null; likewise getInt gives 0 for a
        // missing action id.
        Serializable keyType = args.getSerializable(CompanySelectFragment.KEY_TYPE);
        KeyType type = null;
        if (keyType instanceof KeyType)
            type = (KeyType) keyType;

        boolean isSimpleList = args.getBoolean(CompanySelectFragment.SIMPLE_LIST_KEY, false);

        return new SelectCompanyArgs(appActionId, type, isSimpleList);
    }

}
