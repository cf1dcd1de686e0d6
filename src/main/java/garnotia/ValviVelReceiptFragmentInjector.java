/*
 * Assigns the fragment's presenter and themeManager fields through static methods. The generic
 * injectMembers entry point cannot be used because it always throws.
 */
package garnotia;

import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

public final class ValviVelReceiptFragmentInjector implements dagger.MembersInjector<ValviVelReceiptFragment> {

    @Override
    public void injectMembers(ValviVelReceiptFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(ValviVelReceiptFragment valviVelReceiptFragment, ProfileAccountRouter presenter) {
        valviVelReceiptFragment.presenter = presenter;
    }

    public static void injectThemeManager(ValviVelReceiptFragment valviVelReceiptFragment, ThemeManager themeManager) {
        valviVelReceiptFragment.themeManager = themeManager;
    }
}
