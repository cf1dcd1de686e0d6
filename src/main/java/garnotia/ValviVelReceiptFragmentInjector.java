package garnotia;

import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

public final class ValviVelReceiptFragmentInjector implements dagger.MembersInjector<ValviVelReceiptFragment> {

    /**
     * Fills package-private fields directly, so both setters must run before onCreateView reads
     * them.
     */
    public static void injectPresenter(ValviVelReceiptFragment valviVelReceiptFragment, ProfileAccountRouter presenter) {
        valviVelReceiptFragment.presenter = presenter;
    }

    public static void injectViewModel(ValviVelReceiptFragment valviVelReceiptFragment, ThemeManager viewModel) {
        valviVelReceiptFragment.viewModel = viewModel;
    }
}
