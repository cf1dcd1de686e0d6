package qrcode.scanner;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Assigns the fragment's package-private fields directly; run before the fragment uses them.
 */
public final class QrCodeScannerInjector implements MembersInjector<QrCodeScannerFragment> {
    public static void injectMessageHandler(QrCodeScannerFragment fragment, ProfileAccountRouter profileAccountRouter){
        fragment.messageHandler = profileAccountRouter;
    }
    public static void injectViewModel(QrCodeScannerFragment fragment, ThemeManager themeManager){
        fragment.viewModel = themeManager;
    }
}
