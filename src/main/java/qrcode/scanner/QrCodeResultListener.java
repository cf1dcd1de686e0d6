package qrcode.scanner;

/**
 * Callback a hosting activity implements to receive decoded scanner text, which may be null.
 */
public interface QrCodeResultListener {
    void onQrCodeResult(String result);
}
