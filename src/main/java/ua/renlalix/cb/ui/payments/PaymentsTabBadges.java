/*
 * Shows or hides a count badge on each payments tab, using a map from counter names to counts.
 * updateTabBadges walks the tabs and reads each tab's PaymentsTabName tag. It translates the tag
 * into a counter key through the static table, then either styles and shows the badge through
 * applyBadge or hides it. Styling reads the injected resources and the current theme at each
 * update.
 */
package ua.renlalix.cb.ui.payments;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PaymentsTabName;

public class PaymentsTabBadges {

    // Counter keys for the tabs that can show a badge
    private static final Map<PaymentsTabName, String> tabKeys = new HashMap<PaymentsTabName, String>() {{
        // ALL, INCOME and PAID have no entry, so their lookup yields null and their badges stay
        // hidden unless counts holds a null key.
        put(PaymentsTabName.ON_SIGN,    "for_sign"              );
        put(PaymentsTabName.SAVED,      "new"                   );
        put(PaymentsTabName.ERRORS,     "errors_not_marked");
        put(PaymentsTabName.IN_WORK,    "in_work");
    }};

    private final ResourceProvider resources;
    private final ThemeManager themeManager;

    public PaymentsTabBadges(ResourceProvider resources, ThemeManager themeManager) {
        this.resources = resources;
        this.themeManager = themeManager;
    }

    private void applyBadge(BadgeDrawable badge, int count) {
        // Caps the badge text at five characters so large counts do not widen the badge.
        badge.setMaxCharacterCount(5);
        badge.setVerticalOffset(resources.getDimensionPixelSize2(R.dimen.badge_icon_offset));
        badge.setHorizontalOffset(resources.getDimensionPixelSize2(R.dimen.badge_icon_offset));
        badge.setBackgroundColor(themeManager.getTheme().getBadgeColor());
        badge.setNumber(count);
        badge.setVisible(true);
    }

    public void updateTabBadges(Map<String, Long> counts, TabLayout tabs) {

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab == null)
                continue;

            Object tag = tab.getTag();
            if (!(tag instanceof PaymentsTabName))
                continue;

            String key = tabKeys.get((PaymentsTabName) tag);

            // Called for every tagged tab, so a badge object exists even on tabs whose count ends
            // up hidden.
            BadgeDrawable badge = tab.getOrCreateBadge();

            // Example: counts {"for_sign"=3} shows 3 on the ON_SIGN tab, while a zero or absent
            // "new" count hides the SAVED badge.
            if (counts.containsKey(key) && counts.get(key) > 0) {
                applyBadge(badge, counts.get(key).intValue());
            } else {
                badge.setVisible(false);
            }
        }
    }

}
