/*
 * Fills each JalvoTorFragment dependency through its own static method that assigns the
 * package-private field directly. injectMembers throws, so the fragment is set up only by calling
 * these static setters one by one, before onCreateView reads the fields.
 */
package jalvotor;

import app.config.CompanySession;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class JalvoTorFragmentInjector implements MembersInjector<JalvoTorFragment> {
    @Override
    public void injectMembers(JalvoTorFragment instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each setter assigns one field with no checks, so passing null leaves that field null.
     */
    public static void injectCompanyMapper(JalvoTorFragment target, CompanyMapper companyMapper) {
        target.companyMapper = companyMapper;
    }

    public static void injectCompanyStore(JalvoTorFragment target, CompanySession companyStore) {
        target.companyStore = companyStore;
    }

    public static void injectActionsAdapter(JalvoTorFragment target, JalvoTorAdapter actionsAdapter) {
        target.actionsAdapter = actionsAdapter;
    }

    public static void injectInfoAdapter(JalvoTorFragment target, CompanyInfoAdapter infoAdapter) {
        target.infoAdapter = infoAdapter;
    }

    public static void injectRouter(JalvoTorFragment target, ProfileAccountRouter router) {
        target.router = router;
    }

    public static void injectThemeManager(JalvoTorFragment target, ThemeManager themeManager) {
        target.themeManager = themeManager;
    }
}
