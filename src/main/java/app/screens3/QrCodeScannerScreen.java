/*
 * Navigation destination for the scanner fragment, which is created with ZXing's QR_CODE barcode
 * format.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import app.base.FragmentScreen;
import qrcode.scanner.QrCodeScannerFragment;

public class QrCodeScannerScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return QrCodeScannerFragment.newInstance(BarcodeFormat.QR_CODE);
    }

    @Override
    public String getScreenKey() {
        return "qr code scanner screen";
    }
}
