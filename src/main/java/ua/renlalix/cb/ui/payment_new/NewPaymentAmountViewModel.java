/*
 * Holds a payment form's amount, currency, purpose text, VAT choice and structured category and
 * type fields, and writes every edit straight into the Payment taken from PaymentFormState. The
 * observable fields override notifyChange so that each change copies its value into the payment.
 * The two VAT flags also rewrite the purpose text when they are set. The constructor first
 * restores these fields from the existing payment, then subscribes to amount, currency and percent
 * changes so that later edits keep the payment and the VAT text in step.
 */
package ua.renlalix.cb.ui.payment_new;

import android.text.TextUtils;

import adapters.ObservableString;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.context.AppContextProvider;
import app.core.NdsFormatter;
import app.settings3.PaymentEditChecker;
import app.util.Maybe;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Payment;

public class NewPaymentAmountViewModel extends AppViewModel implements NewPaymentDestinationViewModel {
    /**
     * Default VAT percent, used to start the percent input and restored when the purpose text
     * carries the no-VAT marker.
     */
    public static final String DEFAULT_NDS = "20";

    private final Payment payment;
    private final SumInputViewModel amount;
    private final PaymentFormState newPaymentData;

    /**
     * Every change to the purpose text is copied into the payment, including changes made by the
     * two VAT flags.
     */
    private final ObservableString destination = new ObservableString() {
        @Override
        public void notifyChange() {
            super.notifyChange();
            payment.setPayment_destination(destination.get());
        }
    };
    private final NdsFormatter amountUtils;
    private final ObservableBoolean enableNDS = new ObservableBoolean(true);
    /**
     * When true, rebuilds the purpose text: existing VAT info and the no-VAT marker are stripped,
     * then VAT info for the current sum and percent, with the percent at 0 decimals, is added.
     * Setting the flag to false leaves the text as it is.
     */
    private final ObservableBoolean withNDS = new ObservableBoolean() {
        @Override
        public void notifyChange() {
            super.notifyChange();
            if (withNDS.get()) {
                String destinationStr = destination.get();
                BigDecimal sumVal = amount.getSumValue();
                String oldDestination = amountUtils.stripVatInfo(destinationStr);
                String dest = amountUtils.stripNoVatMarker(oldDestination);
                String newDestination = amountUtils.addVatInfo(sumVal, percent.getSumWithDecimals(0), dest);
                destination.set(newDestination);
            }
        }
    };
    /**
     * When true, strips any VAT info and appends the no-VAT marker; setting it to false leaves the
     * text unchanged.
     */
    private final ObservableBoolean withoutNDS = new ObservableBoolean(){
        @Override
        public void notifyChange() {
            super.notifyChange();
            if (withoutNDS.get()) {
                String destinationStr = destination.get();
                String oldDestination = amountUtils.stripVatInfo(destinationStr);
                String newDestination = amountUtils.appendNoVatMarker(oldDestination);
                destination.set(newDestination);
            }
        }
    };
    private final SumInputViewModel percent;
    private final ObservableBoolean showAdditionalInfo = new ObservableBoolean(false);
    /**
     * Empty text is stored in the payment as null rather than as an empty string; structType below
     * follows the same rule.
     */
    private final ObservableString structCategory = new ObservableString() {
        @Override
        public void notifyChange() {
            super.notifyChange();
            if(!TextUtils.isEmpty(structCategory.get())){
                payment.setStructCategory(structCategory.get());
            }else {
                payment.setStructCategory(null);
            }
        }
    };
    private final ObservableString structType = new ObservableString() {
        @Override
        public void notifyChange() {
            super.notifyChange();
            if(!TextUtils.isEmpty(structType.get())){
                payment.setStructType(structType.get());
            }else{
                payment.setStructType(null);
            }

        }
    };
    private final PaymentEditChecker newPaymentEditInteractor;

    public NewPaymentAmountViewModel(AppContextProvider appProvider, PaymentFormState data, PaymentEditChecker newPaymentEditInteractor) {
        amountUtils = new NdsFormatter(appProvider.getContext());
        percent = new SumInputViewModel(appProvider.getContext(), DEFAULT_NDS);
        this.newPaymentData = data;
        this.payment = data.getPayment();
        this.newPaymentEditInteractor = newPaymentEditInteractor;
        // A payment with no currency gets UAH, and the amount input is created with either the
        // payment's currency or UAH.
        if(payment == null || payment.getPayment_ccy() == null) {
            payment.setPayment_ccy("UAH");
            amount = new SumInputViewModel(appProvider.getContext(), "", "UAH");
        }else{
            payment.setPayment_ccy(payment.getPayment_ccy());
            amount = new SumInputViewModel(appProvider.getContext(), "", payment.getPayment_ccy());
        }
        if (payment != null) {
            destination.set(payment.getPayment_destination(),false);
            if(!TextUtils.isEmpty(payment.getPayment_amount())){
                amount.setSumText(payment.getPayment_amount());
            }
            if(!TextUtils.isEmpty(payment.getPayment_ccy())){
                amount.setCurrency(payment.getPayment_ccy());
            }
            // restore the VAT choice from the text already present in the destination
            String destinationPayment = payment.getPayment_destination();
            // The purpose text is checked in lower case, and the first match wins, so text
            // containing both markers restores only withNDS. A rate found in the text is shown
            // with 0 decimals; if none is found, percent keeps DEFAULT_NDS.
            if (destinationPayment != null && destinationPayment.toLowerCase().contains("у сумi")) {
                Maybe<String> percentMaybe = amountUtils.extractVatRate(destinationPayment.toLowerCase());
                if (percentMaybe.isPresent()) {
                    percent.setSumText(amountUtils.formatDecimal(percentMaybe.get(), 0));
                }
                // Setting the flag runs its notifyChange, which rebuilds the purpose text from the
                // amount and percent restored just above.
                this.withNDS.set(true);
            } else if (destinationPayment != null && destinationPayment.toLowerCase().contains("без пдв")) {
                percent.setSumText(amountUtils.formatDecimal(DEFAULT_NDS, 0));
                this.withoutNDS.set(true);
            }
            structCategory.set(payment.getStructCategory());
            structType.set(payment.getStructType());

            // The extra-info section opens when either structured field already has a value.
            if(!TextUtils.isEmpty(payment.getStructCategory())||!TextUtils.isEmpty(payment.getStructType())){
                showAdditionalInfo.set(true);
            }
        }
        // Debounced by 200 ms: typing 1, 12, 120 with gaps under 200 ms writes the amount only
        // once, as 120 in grouped form. Both flags are notified, and only the one that is true
        // rewrites the purpose, so the VAT sum follows the new amount.
        untilCleared(amount.getSumChanges().debounce(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            payment.setPayment_amount(amount.getGroupedSum());
            withNDS.notifyChange();
            withoutNDS.notifyChange();
        }));
        // Currency changes are copied into the payment without any debounce.
        untilCleared(amount.getCurrencyChanges().subscribe(payment::setPayment_ccy));

        // A new percent also rebuilds the VAT text, with the same 200 ms debounce.
        untilCleared(percent.getSumChanges().debounce(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            withNDS.notifyChange();
            withoutNDS.notifyChange();
        }));
    }

    public SumInputViewModel getAmount() {
        return amount;
    }

    @Override
    public ObservableField<CharSequence> getDestination() {
        return destination;
    }

    @Override
    public LiveData<DestinationLimit> getPaymentType() {
        return newPaymentData.getDestinationLimitData();
    }

    public SumInputViewModel getPercent() {
        return percent;
    }


    @Override
    public ObservableField<CharSequence> getStructCategory() {
        return structCategory;
    }

    @Override
    public ObservableField<CharSequence> getStructType() {
        return structType;
    }

    public ObservableBoolean getWithNDS() {
        return withNDS;
    }

    public ObservableBoolean getWithoutNDS() {
        return withoutNDS;
    }

    public ObservableBoolean isEnableNDS() {
        return enableNDS;
    }

    /**
     * Delegates to the edit checker, passing the current payment.
     */
    public boolean isPatrialEdit() {
        return newPaymentEditInteractor.isEditable(payment);
    }

    public void setEnableNDS(boolean enableNDS) {
        this.enableNDS.set(enableNDS);
    }

    public void setWithNDS(boolean withNDS) {
        this.withNDS.set(withNDS);
    }

    public void setWithoutNDS(boolean withoutNDS) {
        this.withoutNDS.set(withoutNDS);
    }

    @Override
    public ObservableBoolean showAdditionalInfo() {
        return showAdditionalInfo;
    }

    @Override
    public void showAdditionalInfo(boolean show) {
        showAdditionalInfo.set(show);
    }
}
