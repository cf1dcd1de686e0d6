/*
 * Member injector for QrCodeScannerFragment; its nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import qrcode.scanner.QrCodeScannerFragment;

public interface QrCodeScannerSubcomponent extends AndroidInjector<QrCodeScannerFragment> {
	interface Factory extends AndroidInjector.Factory<QrCodeScannerFragment> {}
}
