/*
 * Declares twelve dialog callback getters, each returning its own type. AppComponent inherits all
 * of them.
 */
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
 * Dialog callback types offered by the app component.
 */
public interface ReceiptComponent {

  /**
   * The five string callbacks are separate types, so a consumer must request the exact one it
   * needs. The graph cannot substitute one for another.
   */
  StringInputCallback getStringInputCallback();

  MenuCallback getMenuCallback();

  PeriodSelectionCallback getPeriodSelectionCallback();

  /**
   * Biometric result and data callbacks are likewise two distinct getters, as are the period and
   * period-selection callbacks.
   */
  BiometricResultCallback getBiometricResultCallback();

  StringOptionalCallback getStringOptionalCallback();

  StringSelectionCallback getStringSelectionCallback();

  BooleanCallback getBooleanCallback();

  StringResultCallback getStringResultCallback();

  PeriodCallback getPeriodCallback();

  PaymentCallback getPaymentCallback();

  BiometricDataCallback getBiometricDataCallback();

  StringValueCallback getStringValueCallback();
}
