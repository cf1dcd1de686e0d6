/*
 * Holds whether auto-sign is on for a payment being created, and shows it through a LiveData.
 * onInit decides the starting state. Invoice payments and non-"fop" companies are set to false at
 * once. Every other payment asks the server each time retryPublisher emits. That chain reads the
 * payer and recipient from the payment form, then debounces, deduplicates and requests. Each
 * answer's status is written to the same LiveData that setAutoSign writes, so the last writer
 * wins.
 */
package ua.renlalix.cb.ui.payment_autosign;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

import app.account.Privat24Api;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.domain.models.Autosign;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AutoSignViewModel extends AppViewModel {
    private final Company company;
    private final PaymentFormState newPaymentData;
    private final Privat24Api privat24Service;

    /**
     * Stays without a value until onInit or a server answer sets it, for example when no request
     * is made because an account is empty.
     */
    private final MutableLiveData<Boolean> autoSign = new MutableLiveData<>();

    public LiveData<Boolean> getAutoSign() {
        return autoSign;
    }

    public AutoSignViewModel(PaymentFormState newPaymentData, Privat24Api privat24Service) {
        // The company is read once here, so onInit uses the company the form held when the view
        // model was built.
        this.company = newPaymentData.getCompany();
        this.newPaymentData = newPaymentData;
        this.privat24Service = privat24Service;
    }

    public void invalidate() {
        sendRetryEvent();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // An invoice payment, or a company that is not a FOP, starts with auto-sign off.
        if (newPaymentData.isInvoicePayment() || !"fop".equalsIgnoreCase(company.getType())) {
            autoSign.setValue(false);
        } else {
            // The subscription is handed to untilCleared rather than kept in a field.
            untilCleared(retryPublisher.toObservable()
                    .map(integer -> {
                        // Accounts are read fresh from the form on each emission, so edits made
                        // since the last emission are picked up.
                        String payer_account = newPaymentData.getPayment().getPayer_account();
                        String recipient_account = newPaymentData.getPayment().getRecipient_account();
                        // The recipient card is used only when the recipient account is null or
                        // empty.
                        return Pair.create(payer_account, TextUtils.isEmpty(recipient_account) ? newPaymentData.getPayment().getRecipient_card() : recipient_account);
                    })
                    .filter(pair -> !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second))
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .switchMap(pair -> privat24Service.getAutosign(pair.first, pair.second)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext((Throwable e) -> Observable.empty()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(autosign -> autoSign.setValue(autosign.isStatus())));
        }
    }

    /**
     * A later server answer will overwrite a value set here.
     */
    public void setAutoSign(boolean autoSign) {
        this.autoSign.setValue(autoSign);
    }
}
