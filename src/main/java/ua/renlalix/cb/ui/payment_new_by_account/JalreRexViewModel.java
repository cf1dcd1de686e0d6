/*
 * Holds the source account and the destination of a new payment, where the destination is either
 * an account or a card, and writes each choice into the inherited payment object. When the account
 * list arrives, setAccountsEntities picks a source whose number matches the payment's payer
 * account, or else the first account. It then pre-selects the first other account as destination
 * unless a card is already chosen. setDestAccount and setDestCard exclude each other: each clears
 * the other's payment fields and LiveData. The three LiveData values are exposed read-only through
 * the getters.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;
import app.util2.StringUtils;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import io.reactivex.Observable;

import documents.ElectronicDocumentsClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JalreRexViewModel extends NewPaymentViewModel {

    /**
     * Each LiveData starts at null, meaning nothing is chosen yet. setAccountsEntities relies on a
     * null card to decide whether to set a destination account.
     */
    private final MutableLiveData<AccountEntity> sourceAccountMutableLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<AccountEntity> destAccountMutableLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<CardEntity> destCardMutableLiveData = new MutableLiveData<>(null);

    /**
     * Read from the user session once, in the constructor. setDestCard uses it for the naming
     * fallback and for document data.
     */
    private final UserEntity userEntity;

    public LiveData<AccountEntity> getDestAccountLiveData() {
        return destAccountMutableLiveData;
    }

    public LiveData<CardEntity> getDestCardLiveData() {
        return destCardMutableLiveData;
    }

    public LiveData<AccountEntity> getSourceAccountLiveData() {
        return sourceAccountMutableLiveData;
    }

    public JalreRexViewModel(
        AppContextProvider app,
        PaymentFormState newPaymentData,
        ProfileAccountRouter router,
        Privat24Api privat24Service,
        PaymentTemplatesRepository templatesRepository,
        ElectronicDocumentsClient electronicDocumentsClient,
        ThrowingPredicate<PaymentFormState> validator,
        AccountListValidator accountsValidator,
        Maybe<Throwable> throwableOptional,
        UserSession userProfile,
        StringValueCallback paymentCreateEventPipelines,
        SessionData config
    ) {
        // The company passed to the parent comes from the form state. The user session is not
        // forwarded; it is only read below.
        super(
            app,
            newPaymentData.getCompany(),
            newPaymentData,
            router,
            privat24Service,
            templatesRepository,
            electronicDocumentsClient,
            validator,
            accountsValidator,
            throwableOptional,
            paymentCreateEventPipelines,
            config
        );
        userEntity = userProfile.getUser();
    }

    @Override
    public void setAccountsEntities(List<AccountEntity> accountEntities) {
        // The parent stores the list first; the selection below runs afterwards.
        super.setAccountsEntities(accountEntities);
        // Picks the source asynchronously. The stream emits each account whose number equals the
        // payment's payer account; if none matches, it emits the first account, and for an empty
        // list it emits an empty Maybe. Results are observed on the main thread because
        // LiveData.setValue must run there. Example: with account numbers 1, 2, 3 and payer 2,
        // account 2 becomes the source and account 1 the destination; with payer 9 or null,
        // account 1 is the source and account 2 the destination. If several accounts carry the
        // payer number, the callback runs once for each.
        untilCleared(
            Observable.fromIterable(accountEntities)
                .filter(x -> x.getNumber() != null)
                .filter(x -> x.getNumber().equals(payment.getPayer_account()))
                .map(Maybe::of)
                .defaultIfEmpty(accountEntities.isEmpty() ? Maybe.empty() : Maybe.of(accountEntities.get(0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountEntityMaybe -> {
                    if (accountEntityMaybe.isPresent()) {
                        AccountEntity firstAccountEntity = accountEntityMaybe.get();
                        setSourceAccount(firstAccountEntity);
                        // Only the first account whose number differs from the source is
                        // considered. The loop stops there even when a chosen card keeps it from
                        // being assigned.
                        for (AccountEntity it : accountEntities) {
                            // select first account with different number than source
                            if (!TextUtils.equals(it.getNumber(), firstAccountEntity.getNumber())) {
                                // A card already chosen as destination is left in place.
                                if (destCardMutableLiveData.getValue() == null) {
                                    setDestAccount(it);
                                }
                                break;
                            }
                        }
                    }
                    // Runs for every emission, including the empty-list case where nothing was
                    // selected.
                    checkIban();
                })
        );
    }

    /**
     * Uses an identity comparison: passing the object already held does nothing, while an equal
     * but distinct object re-applies every field. The account must not be null, because its fields
     * are read right away.
     */
    public void setDestAccount(AccountEntity account) {
        if (destAccountMutableLiveData.getValue() != account) {
            // Card and document fields belong to a card destination. They are cleared so the
            // payment carries only account details.
            payment.setRecipient_card(null);
            payment.setRecipient_document_id_number(null);
            payment.setRecipient_document_series(null);
            payment.setRecipient_document_number(null);
            payment.setRecipient_account(account.getNumber());
            payment.setPayment_naming(account.getName());
            payment.setRecipient_ifi(account.getMfo());
            // The company code is set only when the account has a number; otherwise the field is
            // cleared.
            payment.setRecipient_nceo(account.getNumber() == null ? null : company.getCrfOrZero());

            // The card LiveData is cleared before the account is published, so observers never see
            // both set at once.
            destCardMutableLiveData.setValue(null);
            destAccountMutableLiveData.setValue(account);
        }
    }

    /**
     * Makes a card the destination. It clears the account number and the ifi field, then sets the
     * card number and the naming. It fills the recipient code and document fields depending on
     * userEntity.isBeliever(). Identity comparison works as in setDestAccount, and the card must
     * not be null.
     */
    public void setDestCard(CardEntity card) {
        if (destCardMutableLiveData.getValue() != card) {
            payment.setRecipient_account(null);
            payment.setRecipient_ifi(null);
            payment.setRecipient_card(card.getNumber());

            // Without a card name, the user's fio is used as the payment naming.
            if (StringUtils.isNullOrEmpty(card.getName())) {
                payment.setPayment_naming(userEntity.getFio());
            } else {
                payment.setPayment_naming(card.getName());
            }

            // When isBeliever() is true, the recipient code gets a fixed constant string and
            // document data comes from the user; otherwise the code comes from the card's inn.
            if (userEntity.isBeliever()) {
                payment.setRecipient_nceo("0000000000");
                DocumentInfoEntity passport = userEntity.getDocumentInfo();
                if (passport != null) {
                    String passport_series = passport.getSeries();
                    String passport_number = passport.getNumber();
                    // A value counts as present only if it is non-null, non-empty and not the text
                    // null in any letter case.
                    boolean hasSeries = passport_series != null && !passport_series.isEmpty() && !passport_series.equalsIgnoreCase("null");
                    boolean hasNumber = passport_number != null && !passport_number.isEmpty() && !passport_number.equalsIgnoreCase("null");
                    // If both are present, series and number are set. If only the number is
                    // present, it goes to the id-number field. If neither is present, the user's
                    // own passport fields are used below.
                    if (hasSeries && hasNumber) {
                        payment.setRecipient_document_series(passport_series);
                        payment.setRecipient_document_number(passport_number);
                    } else {
                        if (hasNumber) {
                            payment.setRecipient_document_id_number(passport_number);
                        } else if (!hasSeries) {
                            // Prefers the user's passport serial and number. Without a serial, the
                            // id passport value goes to the id-number field.
                            if (!StringUtils.isNullOrEmpty(userEntity.getPassportSerial())) {
                                payment.setRecipient_document_series(userEntity.getPassportSerial());
                                payment.setRecipient_document_number(userEntity.getPassportNumber());
                            } else {
                                payment.setRecipient_document_id_number(userEntity.getIdPassport());
                            }
                        }
                    }

                } else {
                    // With no document info at all, the same fallback to the user's passport
                    // fields applies.
                    if (!StringUtils.isNullOrEmpty(userEntity.getPassportSerial())) {
                        payment.setRecipient_document_series(userEntity.getPassportSerial());
                        payment.setRecipient_document_number(userEntity.getPassportNumber());
                    } else {
                        payment.setRecipient_document_id_number(userEntity.getIdPassport());
                    }
                }
            } else {
                payment.setRecipient_nceo(card.getInn());
            }

            // The account LiveData is cleared first, mirroring the order in setDestAccount.
            destAccountMutableLiveData.setValue(null);
            destCardMutableLiveData.setValue(card);
        }
    }

    /**
     * Updates the payer account only when a different object is passed; the account must not be
     * null.
     */
    public void setSourceAccount(AccountEntity account) {
        if (sourceAccountMutableLiveData.getValue() != account) {
            payment.setPayer_account(account.getNumber());
            sourceAccountMutableLiveData.setValue(account);
        }
    }
}
