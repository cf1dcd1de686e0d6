/*
 * Lists short payment statuses; each constant maps to a one-letter JSON value through Gson's
 * SerializedName and carries a display color, the actions allowed in that status and whether a
 * comment may be attached. Each constant defines both abstract methods in its own body, so a new
 * constant must define both as well. The enum is also Parcelable: it is written as its ordinal and
 * read back by indexing values(), so the writer and the reader must see the same constant order.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.payments3.PaymentAction;

import ua.renlalix.cb.core.entity.StatusColor;

public enum PaymentStatusShort implements Parcelable {

    /**
     * A JSON value "c" becomes this constant when parsed, and this constant becomes "c" when
     * serialized.
     */
    @SerializedName("c") CANCELED_C(StatusColor.RED) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.COPY, PaymentAction.RETRY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("q") CANCELED_Q(StatusColor.RED) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.ARCHIVE);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    /**
     * No action is allowed for this status; Collections.emptyList returns an empty immutable list,
     * never null.
     */
    @SerializedName("d") DELETED_D(StatusColor.RED) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Collections.emptyList();
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }

    },
    /**
     * Only this status and IN_PROCESSING_P offer REJECT, alongside COPY and RETRY.
     */
    @SerializedName("h") IN_PROCESSING_H(StatusColor.BLUE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.REJECT, PaymentAction.COPY, PaymentAction.RETRY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("i") IN_PROCESSING_I(StatusColor.BLUE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.COPY, PaymentAction.RETRY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("g") ON_CLARIFICATION(StatusColor.BLUE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.COPY, PaymentAction.RETRY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("p") IN_PROCESSING_P(StatusColor.BLUE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.REJECT, PaymentAction.COPY, PaymentAction.RETRY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    /**
     * This status has the most actions, six, and is the only one that offers SEND_FOR_SIGN; like
     * PART_SIGN_V, PREPARED_A and SIGNED_S, it does not allow comments.
     */
    @SerializedName("n") NEW_N(StatusColor.ORANGE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.SIGN, PaymentAction.SEND_FOR_SIGN, PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.REMOVE, PaymentAction.EDIT);
        }

        @Override
        public boolean isAvailableComment() {
            return false;
        }
    },
    @SerializedName("v") PART_SIGN_V(StatusColor.ORANGE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.SIGN, PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.REMOVE, PaymentAction.EDIT);
        }

        @Override
        public boolean isAvailableComment() {
            return false;
        }
    },
    @SerializedName("a") PREPARED_A(StatusColor.ORANGE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.SIGN, PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.REMOVE, PaymentAction.EDIT);
        }

        @Override
        public boolean isAvailableComment() {
            return false;
        }
    },
    /**
     * Only this status offers SEND; it has no SIGN but keeps REMOVE and EDIT.
     */
    @SerializedName("s") SIGNED_S(StatusColor.PURPLE) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.SEND, PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.REMOVE, PaymentAction.EDIT);
        }

        @Override
        public boolean isAvailableComment() {
            return false;
        }
    },
    /**
     * This and the other green statuses that follow, apart from INCOME, return the same two
     * actions, RETRY first.
     */
    @SerializedName("e") SUCCESS_E(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("f") SUCCESS_F(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("j") SUCCESS_J(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("k") SUCCESS_K(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("r") SUCCESS_R(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("u") SUCCESS_U(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("w") SUCCESS_W(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    /**
     * This status and CANCELED_Q are the only ones that add ARCHIVE.
     */
    @SerializedName("o") ZABRAKOVAN_O(StatusColor.RED) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.COPY, PaymentAction.RETRY, PaymentAction.ARCHIVE);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("z") ZABRAKOVAN_Z(StatusColor.RED) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    @SerializedName("y") ISSUED_RETURN(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Arrays.asList(PaymentAction.RETRY, PaymentAction.COPY);
        }

        @Override
        public boolean isAvailableComment() {
            return true;
        }
    },
    /**
     * Has the same empty action list as DELETED_D but, unlike it, does not allow comments.
     */
    @SerializedName("b") INCOME(StatusColor.GREEN) {
        @Override
        public List<PaymentAction> getAllowedActions() {
            return Collections.emptyList();
        }

        @Override
        public boolean isAvailableComment() {
            return false;
        }
    };

    /**
     * Set once for each constant by the constructor and never reassigned.
     */
    private final StatusColor statusColor;

    public StatusColor getStatusColor() {
        return statusColor;
    }

    /**
     * Each call builds a new list in the order written; Arrays.asList gives a fixed-size list and
     * emptyList an immutable one, so callers must copy before they add or remove.
     */
    public abstract List<PaymentAction> getAllowedActions();

    /**
     * True for every constant except NEW_N, PART_SIGN_V, PREPARED_A, SIGNED_S and INCOME.
     */
    public abstract boolean isAvailableComment();

    PaymentStatusShort(StatusColor statusColor) {
        this.statusColor = statusColor;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the zero-based ordinal, e.g. NEW_N is written as 7; inserting or reordering
     * constants changes these numbers, and a parcel written under one order is then read as
     * different statuses.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<PaymentStatusShort> CREATOR = new Parcelable.Creator<PaymentStatusShort>() {
        @Override
        public PaymentStatusShort createFromParcel(Parcel source) {
            // Indexes values() with the stored int; a value outside 0..21 (the 22 constants)
            // throws ArrayIndexOutOfBoundsException instead of returning null.
            return PaymentStatusShort.values()[source.readInt()];
        }

        @Override
        public PaymentStatusShort[] newArray(int size) {
            return new PaymentStatusShort[size];
        }
    };
}
