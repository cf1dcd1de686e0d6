/*
 * Dagger members injector that assigns the scanner fragment's router and theme manager from their
 * providers, fetching each provider once per injectMembers call.
 */
package qrcode.scanner;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

public final class QrCodeScannerInjector implements MembersInjector<QrCodeScannerFragment> {
    private final Provider<ProfileAccountRouter> messageHandlerProvider;
    private final Provider<ThemeManager> themeManagerProvider;

    public QrCodeScannerInjector(Provider<ProfileAccountRouter> messageHandlerProvider, Provider<ThemeManager> themeManagerProvider) {
        this.messageHandlerProvider = messageHandlerProvider;
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public void injectMembers(QrCodeScannerFragment instance) {
        injectMessageHandler(instance, messageHandlerProvider.get());
        injectThemeManager(instance, themeManagerProvider.get());
    }

    /**
     * Static setters let generated components inject a fragment without an injector instance; they
     * write the fragment's package-private fields directly.
     */
    public static void injectMessageHandler(QrCodeScannerFragment fragment, ProfileAccountRouter profileAccountRouter){
        fragment.messageHandler = profileAccountRouter;
    }
    public static void injectThemeManager(QrCodeScannerFragment fragment, ThemeManager themeManager){
        fragment.themeManager = themeManager;
    }
}
