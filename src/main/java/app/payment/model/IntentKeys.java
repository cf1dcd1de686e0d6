package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.utils.rest.models.Payment;

public class IntentKeys implements Parcelable {

    public static final String CLASS_NAME = IntentKeys.class.getCanonicalName();

    // The signing screens and their callers name the key of the sign result differently; all the
    // names are the one key, so a result put under one is read under the others.
    public static final String KEY = CLASS_NAME;
    public static final String RESULT_DATA = CLASS_NAME;
    public static final String EXTRA_RESULT = CLASS_NAME;
    public static final String EXTRA_SIGN_RESULT = CLASS_NAME;

    private final String error;
    private ArrayList<ExchangeDocument> documents;

    public IntentKeys(String error, List<? extends ExchangeDocument> documents) {
        this.error = error;
        // Copies the list, so later changes to the caller's list don't show here; a null list
        // throws NullPointerException.
        this.documents = new ArrayList<>(documents);
    }

    public String getError() {
        return error;
    }

    public List<ExchangeDocument> getDocuments() {
        return documents;
    }

    /** The error text, shown as the message of the completion dialog. */
    public String getMessage() {
        return error;
    }

    /** The documents that are payments. */
    public List<Payment> getPayments() {
        List<Payment> payments = new ArrayList<>();
        for (ExchangeDocument document : documents) {
            if (document instanceof Payment) {
                payments.add((Payment) document);
            }
        }
        return payments;
    }

    /** The signed documents handed back by the signing screen. */
    public List<ExchangeDocument> getResult() {
        return documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error);
        // The documents are written as a Serializable ArrayList, so every ExchangeDocument must
        // serialize. The constructor reads them after the error, in the same order.
        dest.writeSerializable(this.documents);
    }

    public IntentKeys(Parcel in) {
        this.error = in.readString();
        this.documents = (ArrayList<ExchangeDocument>) in.readSerializable();
    }

    public static final Creator<IntentKeys> CREATOR = new Creator<IntentKeys>() {
        @Override
        public IntentKeys createFromParcel(Parcel source) {
            return new IntentKeys(source);
        }

        @Override
        public IntentKeys[] newArray(int size) {
            return new IntentKeys[size];
        }
    };
}
