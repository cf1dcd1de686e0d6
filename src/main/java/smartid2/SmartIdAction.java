/*
 * Actions a smart ID row can carry, each paired with the string resource used as its label.
 */
package smartid2;

import androidx.annotation.StringRes;

import app.res.StringIds;

public enum SmartIdAction {
    CANCEL(StringIds.cancel),
    GENERATE_SMART_ID(StringIds.info_action_generate_smart_id),
    TO_COMPANIES_LIST(StringIds.info_action_to_companies_list);

    /**
     * SmartIdAdapter reads this to build the styled label after the code.
     */
    @StringRes private final int textResId;

    SmartIdAction(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
