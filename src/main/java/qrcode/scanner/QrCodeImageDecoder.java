/*
 * Reads the pixels of a bitmap, binarizes them with ZXing's HybridBinarizer and decodes a QR code,
 * returning its text or null when decoding throws; the bitmap is recycled in either case, so
 * callers must not use it afterwards.
 */
package qrcode.scanner;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;

import com.google.zxing.common.HybridBinarizer;
import logging.Logger;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.RGBLuminanceSource;

public class QrCodeImageDecoder {

    public static String decode(final Bitmap bitmap) {
        final Reader reader = new QRCodeReader();

        // Holds packed ARGB ints from getPixels; RGBLuminanceSource turns them into luminance
        // values. A null bitmap throws here, before the try, so the caller receives the exception.
        int[] grayscale = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(grayscale, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        RGBLuminanceSource intBitmapSource = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), grayscale);

        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(intBitmapSource))).getText();
        }
        catch (Exception e) {
            Logger.d(e);
        }
        finally {
            bitmap.recycle();
        }
        return null;
    }
}
