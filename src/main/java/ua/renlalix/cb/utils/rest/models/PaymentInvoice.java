/*
 * Pairs a payment with a file so both can cross Android components in one parcel. The payment is
 * written as a nested Parcelable and the file as a Serializable, and both are read back in the
 * same order.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class PaymentInvoice implements Parcelable {

  private final Payment payment;
  private final File file;

  public PaymentInvoice(Payment payment, File file) {
    this.payment = payment;
    this.file = file;
  }

  public File getFile() {
    return file;
  }

  public Payment getPayment() {
    return payment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeParcelable(payment, i);
    dest.writeSerializable(file);
  }

  protected PaymentInvoice(Parcel in) {
    // Reads the payment first and the file second, mirroring writeToParcel.
    this.payment = in.readParcelable(Payment.class.getClassLoader());
    this.file = (File) in.readSerializable();
  }

  public static final Parcelable.Creator<PaymentInvoice> CREATOR = new Parcelable.Creator<PaymentInvoice>() {
    @Override
    public PaymentInvoice createFromParcel(Parcel source) {
      return new PaymentInvoice(source);
    }

    @Override
    public PaymentInvoice[] newArray(int size) {
      return new PaymentInvoice[size];
    }
  };
}
