package app.di3;

import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import app.dialog.MenuCallback;
import app.dialog.PaymentCallback;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import app.dialog.StringInputCallback;
import app.dialog.StringOptionalCallback;
import app.dialog.StringResultCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;

/**
 * Dialog callback types offered under receipt-named getters; the names do not describe the
 * callback kinds.
 */
public interface ReceiptComponent {

  StringInputCallback getReceiptLabels();

  MenuCallback getReceiptFormatter();

  PeriodSelectionCallback getReceiptPreview();

  BiometricResultCallback getReceiptHistory();

  StringOptionalCallback getReceiptQueue();

  StringSelectionCallback getReceiptSender();

  BooleanCallback getReceiptSettings();

  StringResultCallback getReceiptTemplates();

  PeriodCallback getReceiptCache();

  PaymentCallback getReceiptPrinter();

  BiometricDataCallback getReceiptExport();

  StringValueCallback getReceiptStore();
}
