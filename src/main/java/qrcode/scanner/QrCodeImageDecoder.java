package qrcode.scanner;

import android.graphics.Bitmap;

import q8.c_2;
import q8.m_2;

import x8.j_2;

public class QrCodeImageDecoder {

    public static String decode(final Bitmap bitmap) {
        final m_2 reader = new f9.a_2();

        // One int per pixel, so width times height entries.
        int[] grayscale = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(grayscale, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        q8.l_2 intBitmapSource = new q8.l_2(bitmap.getWidth(), bitmap.getHeight(), grayscale);

        try {
            return reader.c(new c_2(new j_2(intBitmapSource))).f();
        }
        catch (Exception e) {
            cf.a_2.d(e);
        }
        finally {
            // The bitmap is recycled on every path, so callers must not use it after decode
            // returns.
            bitmap.recycle();
        }
        // Null means no code was decoded; the error is only logged.
        return null;
    }
}
