/*
 * Screen state and actions for a transfer between a company's corporate cards and accounts. The
 * sender and the recipient each have one mutable Data object, held in LiveData; setters change it
 * in place and then set it again so observers hear of the change. Choosing a corporate entity
 * pushes it into a subject whose subscription, made in onInit, loads that entity's cards. Changing
 * a side's entity or payment type recomputes the allowed payment types and which account each side
 * may use. sendPayment validates the input, then createPaymentInternal picks one of five backend
 * calls. onInit must run before the setters, because a PublishSubject drops items emitted before
 * anyone subscribes.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.text.format.AmountFormat;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import storage.CardPaymentsStorage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import payments.PaymentsClient;

public class CorporateTransferBetweenAccountsViewModel extends AppViewModel {

    protected static final int MAX_SUM_AMOUNT_WITHOUT_CURRENCY = 15;

    /**
     * Starts as a CARD payer with nothing chosen, so getSenderData never finds it empty. The same
     * Data instance is reused for the life of the view model.
     */
    private final MutableLiveData<Data> senderMutableLiveData = new MutableLiveData<>(new Data(PaymentType.CARD));
    /**
     * Each corporate entity emitted here starts a card load for the sender side. Items sent before
     * onInit subscribes are lost.
     */
    private final PublishSubject<CorporateEntity> senderCardsCorporatePublishSubject = PublishSubject.create();
    private final MutableLiveData<Data> recipientMutableLiveData = new MutableLiveData<>(new Data(PaymentType.CARD));
    private final PublishSubject<CorporateEntity> recipientCardsCorporatePublishSubject = PublishSubject.create();
    private final ObservableField<String> amount = new ObservableField<>();
    private final ObservableField<String> details = new ObservableField<>();
    /**
     * Fires once per successful payment and carries the payer's payment type.
     */
    private final SingleLiveEvent<PaymentType> savePaymentCompleteEvent = new SingleLiveEvent<>();
    private final ProfileAccountRouter router;
    private final CardPaymentsStorage cardPaymentsStorage;
    private final CorporateTransferBetweenAccountsValidator validator;
    private final PaymentsClient paymentsClient;
    private final ResourceProvider resourceProvider;
    private final SessionClient analytics;
    private final Company company;
    /**
     * Holds the selected payment type and the choices the view may offer. It stays (null, empty
     * list) until updatePaymentTypes first posts.
     */
    private final MutableLiveData<Pair<PaymentType, List<PaymentType>>> senderPaymentTypes = new MutableLiveData<>(Pair.create(null, Collections.<PaymentType>emptyList()));
    private final MutableLiveData<Pair<PaymentType, List<PaymentType>>> recipientPaymentTypes = new MutableLiveData<>(Pair.create(null, Collections.<PaymentType>emptyList()));
    protected final SingleLiveEvent<Throwable> validateErrorEvent = new SingleLiveEvent<>();
    /**
     * Filled by the corporate-entity load in onInit and searched by getCorporateEntityByCode.
     */
    private final List<CorporateEntity> corporateEntities = new ArrayList<>();
    private final MutableLiveData<ViewState> initNetworkState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();

    /**
     * Removed from the amount text in sendPayment. It must be set before sendPayment runs with
     * non-empty amount text.
     */
    private String currencyCode;
    /**
     * Holds only cards with a positive balance. It stays null until the first load and is emptied
     * in place when the sender's corporate entity changes.
     */
    private List<CardPaymentEntity> senderCards;
    private List<CardPaymentEntity> recipientCards;

    public CorporateTransferBetweenAccountsViewModel(Company company,
                                                     ProfileAccountRouter router,
                                                     CardPaymentsStorage repository,
                                                     CorporateTransferBetweenAccountsValidator validator,
                                                     PaymentsClient paymentsClient,
                                                     ResourceProvider resourceProvider,
                                                     SessionClient analytics) {

        this.company = company;
        this.router = router;
        this.cardPaymentsStorage = repository;
        this.validator = validator;
        this.paymentsClient = paymentsClient;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;
    }

    /**
     * Chooses the backend call from the payer type, the recipient type and, for card to card, the
     * fuel type. Card payers go through cardPaymentsStorage with a double amount. Account payers
     * go through paymentsClient with the amount as text. Every branch yields a Single<Boolean>, so
     * one subscription at the end serves all five.
     */
    private void createPaymentInternal(NewPaymentData paymentData) {

        Data payer = paymentData.getPayer();
        Data recipient = paymentData.getRecipient();
        // The text here already has the currency code removed by sendPayment.
        double amount = AmountFormat.parseBigDecimal(paymentData.getAmount()).doubleValue();
        String details = paymentData.getDestination();

        Single<Boolean> paymentSingle;

        if (payer.getType() == PaymentType.CARD) {

            CardPaymentEntity senderCard = payer.getCardPaymentEntity();

            if (recipient.getType() == PaymentType.CARD) {

                CardPaymentEntity recipientCard = recipient.getCardPaymentEntity();

                // Both corporate entities must be set here, because they are dereferenced. A fuel
                // transfer is used only when both sides are fuel entities. A mixed pair falls
                // through to the plain card transfer.
                if (payer.getCorporateEntity().getType() == CorporateEntity.Type.FUEL && recipient.getCorporateEntity().getType() == CorporateEntity.Type.FUEL) {
                    paymentSingle = cardPaymentsStorage.transferFuelBetweenCards(
                            senderCard.getNumber(),
                            recipientCard.getNumber(),
                            amount,
                            details
                    );
                } else {
                    paymentSingle = cardPaymentsStorage.transferBetweenCards(
                            senderCard.getNumber(),
                            recipientCard.getNumber(),
                            amount,
                            details
                    );
                }

            } else {
                // Card payer with account recipient. Fuel is not checked on this path.
                AccountEntity recipientAccount = recipient.getAccountEntity();
                paymentSingle = cardPaymentsStorage.transferCardToAccount(
                        senderCard.getNumber(),
                        recipientAccount.getNumber(),
                        amount,
                        details
                );
            }

        } else {

            AccountEntity payerAccount = payer.getAccountEntity();

            // Formats with two decimals and a dot separator whatever the device locale. For
            // example 1234.5 becomes "1234.50" and 10 becomes "10.00", with no grouping.
            String amountStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);

            if (recipient.getType() == PaymentType.CARD) {

                CardPaymentEntity cardPaymentEntity = recipient.getCardPaymentEntity();
                // The recipient's tax and passport details travel with the card number. The
                // PaymentEntity result is mapped to TRUE so this branch matches the storage calls'
                // type.
                paymentSingle = paymentsClient.transferToCard(
                        cardPaymentEntity.getNumber(),
                        cardPaymentEntity.getInn(),
                        cardPaymentEntity.getPassportSeries(),
                        cardPaymentEntity.getPassportNumber(),
                        cardPaymentEntity.getPassportIDNumber(),
                        cardPaymentEntity.getHolderFullName(),
                        amountStr, details,
                        payerAccount.getNumber(), payerAccount.getCurrency(),
                        "cr", "cardPayment",
                        new PaymentSourceEntity("ccp")
                ).map((PaymentEntity it) -> Boolean.TRUE);
            } else {
                AccountEntity recipientAccount = recipient.getAccountEntity();
                // Account to account sends the company's getCrf() value and the recipient
                // account's name alongside its number.
                paymentSingle = paymentsClient.transferToAccount(
                        recipientAccount.getNumber(),
                        company.getCrf(),
                        recipientAccount.getName(), amountStr, details,
                        payerAccount.getNumber(), payerAccount.getCurrency(),
                        "cr", "cardPayment",
                        new PaymentSourceEntity("ccp")
                ).map((PaymentEntity it) -> Boolean.TRUE);
            }
        }

        // progress goes true on subscribe. doFinally sets it false on both success and error.
        // Results arrive on the main thread, which setValue on the event needs.
        untilCleared(paymentSingle
                .doOnSubscribe(b -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        response -> {
                            // Analytics is recorded only after the backend call succeeds. A
                            // failure goes only to the router message.
                            analytics.trackEvent("Cards", "CreateCardPayment");
                            savePaymentCompleteEvent.setValue(payer.getType());
                        },
                        it -> router.showMessage(it.getMessage())
                )
        );
    }

    /**
     * Keeps the recipient's account consistent with its type and corporate entity. A fuel entity
     * never keeps an account. An ACCOUNT recipient with a non-fuel entity gets that entity's
     * account. The old value is saved first so the final check can detect an account nothing
     * replaced.
     */
    private void filterRecipientsEntities() {
        Data recipient = getRecipientData();
        AccountEntity accountEntity = recipient.getAccountEntity();
        CorporateEntity corporateEntity = recipient.getCorporateEntity();
        if (recipient.getType() == PaymentType.CARD && corporateEntity != null && corporateEntity.getType() == CorporateEntity.Type.FUEL) {
            recipient.setAccountEntity(null);
            recipientMutableLiveData.setValue(recipient);
        } else if (recipient.getType() != PaymentType.CARD && corporateEntity != null) {
            if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
                recipient.setAccountEntity(null);
                recipientMutableLiveData.setValue(recipient);
            } else {
                // Builds the account from the entity's account number and its currency enum name.
                // Being a new instance, it fails the identity check below, so it is not cleared.
                recipient.setAccountEntity(new AccountEntity(corporateEntity.getAccount(), corporateEntity.getCurrencyEntity().name()));
                recipientMutableLiveData.setValue(recipient);
            }
        }
        // accountEntity holds the value read before the branches above; if it was set and was not
        // replaced above, setReceiverAccount(null) runs afterwards and clears it.
        if (accountEntity != null && recipient.getAccountEntity() == accountEntity) {
            setReceiverAccount(null);
        }
    }

    /**
     * Same rules as for the recipient, except nothing clears a sender account that no branch
     * replaced. A CARD sender with a non-fuel entity keeps any account it had.
     */
    private void filterSenderEntities() {
        Data sender = getSenderData();
        CorporateEntity corporateEntity = sender.getCorporateEntity();
        if (sender.getType() == PaymentType.CARD && corporateEntity != null && corporateEntity.getType() == CorporateEntity.Type.FUEL) {
            sender.setAccountEntity(null);
            senderMutableLiveData.setValue(sender);
        } else if (sender.getType() != PaymentType.CARD && corporateEntity != null) {
            if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
                sender.setAccountEntity(null);
                senderMutableLiveData.setValue(sender);
            } else {
                sender.setAccountEntity(new AccountEntity(corporateEntity.getAccount(), corporateEntity.getCurrencyEntity().name()));
                senderMutableLiveData.setValue(sender);
            }
        }
    }

    /**
     * The default details text comes from resources and can be edited through the bound field
     * afterwards.
     */
    private void setupDetails() {
        details.set(resourceProvider.getString(R.string.corp_card_transfer_between_accounts_default_details));
    }

    /**
     * Posts (selected type, allowed types) for both sides, with rules checked in order. Sender
     * entity is fuel: both sides locked to CARD. Sender is ACCOUNT: sender may pick either type,
     * recipient locked to CARD. Sender is CARD and recipient is ACCOUNT: sender locked to CARD.
     * Both CARD: both may pick either. So account to account is never offered. This only publishes
     * choices and does not change either Data's type.
     */
    private void updatePaymentTypes() {
        Data sender = getSenderData();
        CorporateEntity senderCorporateEntity = sender.getCorporateEntity();

        Data recipient = getRecipientData();

        if (senderCorporateEntity != null && senderCorporateEntity.getType() == CorporateEntity.Type.FUEL) {
            senderPaymentTypes.postValue(Pair.create(PaymentType.CARD, Collections.singletonList(PaymentType.CARD)));
            recipientPaymentTypes.postValue(Pair.create(PaymentType.CARD, Collections.singletonList(PaymentType.CARD)));
        } else if (sender.getType() == PaymentType.ACCOUNT) {
            senderPaymentTypes.postValue(Pair.create(sender.getType(), Arrays.asList(PaymentType.ACCOUNT, PaymentType.CARD)));
            recipientPaymentTypes.postValue(Pair.create(PaymentType.CARD, Collections.singletonList(PaymentType.CARD)));
        } else {
            if (recipient.getType() == PaymentType.ACCOUNT) {
                recipientPaymentTypes.postValue(Pair.create(recipient.getType(), Arrays.asList(PaymentType.ACCOUNT, PaymentType.CARD)));
                senderPaymentTypes.postValue(Pair.create(PaymentType.CARD, Collections.singletonList(PaymentType.CARD)));
            } else {
                recipientPaymentTypes.postValue(Pair.create(recipient.getType(), Arrays.asList(PaymentType.ACCOUNT, PaymentType.CARD)));
                senderPaymentTypes.postValue(Pair.create(sender.getType(), Arrays.asList(PaymentType.ACCOUNT, PaymentType.CARD)));
            }
        }
    }

    public ObservableField<String> getAmount() {
        return amount;
    }

    public Company getCompany() {
        return company;
    }

    public List<CorporateEntity> getCorporateEntities() {
        return corporateEntities;
    }

    /**
     * Linear search that returns the first entity whose code equals the argument, or null when
     * none matches.
     */
    public CorporateEntity getCorporateEntityByCode(String code) {
        for (CorporateEntity entity : corporateEntities) {
            if (entity.getCode().equals(code)) {
                return entity;
            }
        }
        return null;
    }

    public ObservableField<String> getDetails() {
        return details;
    }

    public LiveData<ViewState> getInitNetworkState() {
        return initNetworkState;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Data> getReceiverLiveData() {
        return recipientMutableLiveData;
    }

    public List<CardPaymentEntity> getRecipientCards() {
        return recipientCards;
    }

    public Data getRecipientData() {
        // The LiveData starts with a value and is only ever set to the same instance, so
        // requireNonNull passes.
        return Objects.requireNonNull(recipientMutableLiveData.getValue());
    }

    public LiveData<Pair<PaymentType, List<PaymentType>>> getRecipientPaymentTypes() {
        return recipientPaymentTypes;
    }

    public LiveData<PaymentType> getSavePaymentCompleteEvent() {
        return savePaymentCompleteEvent;
    }

    public List<CardPaymentEntity> getSenderCards() {
        return senderCards;
    }

    public Data getSenderData() {
        return Objects.requireNonNull(senderMutableLiveData.getValue());
    }

    public LiveData<Data> getSenderLiveData() {
        return senderMutableLiveData;
    }

    public LiveData<Pair<PaymentType, List<PaymentType>>> getSenderPaymentTypes() {
        return senderPaymentTypes;
    }

    public LiveData<Throwable> getValidateErrorEvent() {
        return validateErrorEvent;
    }

    /**
     * Navigates back itself and returns false, which tells the caller not to run its own back
     * handling.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    /**
     * Sets up three subscriptions, then calls sendRetryEvent last, so the first load request comes
     * only after they exist.
     */
    @Override
    protected void onInit() {
        super.onInit();

        setupDetails();

        // Load errors are reported through doOnError and swallowed so the stream survives further retries.
        untilCleared(
                retryPublisher.hide()
                        .flatMapSingle(integer ->
                                cardPaymentsStorage.loadCorporateEntities()
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(__ ->
                                        initNetworkState.postValue(ViewState.RUNNING)
                                ).doOnError(
                                        throwable ->
                                                initNetworkState.postValue(ViewState.failed(throwable))
                                ).onErrorResumeNext(
                                        throwable -> Single.never()
                                )
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                items -> {
                                    // Entities are appended, not replaced. With exactly one
                                    // entity, it is chosen for both sides, which in turn starts
                                    // both card loads.
                                    corporateEntities.addAll(items);
                                    initNetworkState.postValue(ViewState.SUCCESS);
                                    if (corporateEntities.size() == 1) {
                                        CorporateEntity next = corporateEntities.get(0);
                                        setSenderCardsCorporate(next);
                                        setReceiverCardsCorporate(next);
                                    }
                                },
                                throwable -> initNetworkState.postValue(ViewState.failed(throwable))
                        )
        );

        // switchMapSingle drops the pending load when another entity is chosen, so a late result
        // for an old entity cannot overwrite the new one. Load errors only reset progress and are
        // swallowed so the subject keeps working.
        untilCleared(
                senderCardsCorporatePublishSubject.switchMapSingle(corporate ->
                        cardPaymentsStorage.loadCards(corporate.getCode(), corporate.getType())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(__ ->
                                progress.postValue(true)
                        ).doOnError(
                                throwable ->
                                        progress.postValue(false)
                        ).onErrorResumeNext(
                                throwable -> Single.never()
                        )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        items -> {
                            // An empty result leaves senderCards as it was, already emptied by
                            // setSenderCardsCorporate. Only cards with a balance above zero can be
                            // sources. For example, balances 0, 50 and -3 leave only the card with
                            // 50.
                            if (items.size() > 0) {
                                List<CardPaymentEntity> sourceCards = new ArrayList<>();
                                for (CardPaymentEntity card : items) {
                                    if (card.getBalance() > 0) {
                                        sourceCards.add(card);
                                    }
                                }
                                this.senderCards = sourceCards;
                            }
                            progress.setValue(false);
                        },
                        throwable -> progress.setValue(false)
                )

        );

        untilCleared(
                recipientCardsCorporatePublishSubject.switchMapSingle(corporate ->
                        cardPaymentsStorage.loadCards(corporate.getCode(), corporate.getType())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(__ ->
                                progress.postValue(true)
                        ).doOnError(
                                throwable ->
                                        progress.postValue(false)
                        ).onErrorResumeNext(
                                throwable -> Single.never()
                        )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        items -> {
                            // Recipient cards are stored unfiltered, since any card can receive.
                            // This is the same list that setReceiverCardsCorporate later empties
                            // in place.
                            this.recipientCards = items;
                            progress.setValue(false);
                        },
                        throwable -> progress.setValue(false)
                )
        );

        sendRetryEvent();
    }

    /**
     * Builds a NewPaymentData from the live sender and recipient and runs the validator. validate
     * may return false, which sends nothing, or throw. A thrown exception goes to
     * validateErrorEvent instead of reaching the view.
     */
    public void sendPayment() {

        Data payer = getSenderData();
        Data recipient = getRecipientData();

        String tempAmountText = getAmount().get();
        // replaceAll treats currencyCode as a regular expression and removes every match, leaving
        // other characters such as spaces. For example, with "USD", "12.50 USD" becomes "12.50 ".
        // Null amount text stays null.
        String amount = tempAmountText != null ? tempAmountText.replaceAll(currencyCode, "") : null;

        NewPaymentData paymentData = new NewPaymentData(payer, recipient, amount, getDetails().get());

        try {
            if (validator.validate(paymentData)) {
                createPaymentInternal(paymentData);
            }
        } catch (Exception e) {
            validateErrorEvent.setValue(e);
        }
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Compares by reference, so passing the instance already held sends no update.
     */
    public void setReceiverAccount(AccountEntity account) {
        Data data = getRecipientData();
        if (data.getAccountEntity() != account) {
            data.setAccountEntity(account);
            recipientMutableLiveData.setValue(data);
        }
    }

    public void setReceiverCard(CardPaymentEntity cardPaymentEntity) {
        Data data = getRecipientData();
        if (data.getCardPaymentEntity() != cardPaymentEntity) {
            data.setCardPaymentEntity(cardPaymentEntity);
            recipientMutableLiveData.setValue(data);
        }
    }

    /**
     * A new entity resets the chosen card, empties the cached recipient cards and starts a new
     * load. A null entity clears without loading. Unlike the sender setter, it does not recompute
     * payment types or account filters.
     */
    public void setReceiverCardsCorporate(CorporateEntity corporateEntity) {
        Data recipient = getRecipientData();
        if (recipient.getCorporateEntity() != corporateEntity) {
            recipient.setCorporateEntity(corporateEntity);
            recipientMutableLiveData.setValue(recipient);
            setReceiverCard(null);
            if (recipientCards != null) {
                recipientCards.clear();
            }
            if (corporateEntity != null) {
                recipientCardsCorporatePublishSubject.onNext(corporateEntity);
            }
        }
    }

    /**
     * The type change is published before the shared recomputation. Both sides are filtered, since
     * the allowed types and accounts of each depend on the other.
     */
    public void setReceiverPaymentType(PaymentType paymentType) {
        Data data = getRecipientData();
        if (data.getType() != paymentType) {
            data.setType(paymentType);
            recipientMutableLiveData.setValue(data);
            updatePaymentTypes();
            filterSenderEntities();
            filterRecipientsEntities();
        }
    }

    public void setSenderCard(CardPaymentEntity cardPaymentEntity) {
        Data data = getSenderData();
        if (data.getCardPaymentEntity() != cardPaymentEntity) {
            data.setCardPaymentEntity(cardPaymentEntity);
            senderMutableLiveData.setValue(data);
        }
    }

    /**
     * The order matters. The entity is stored first, so updatePaymentTypes and both filters see
     * it. The card load is requested last. Choosing a fuel entity locks both sides to CARD and
     * clears both accounts.
     */
    public void setSenderCardsCorporate(CorporateEntity corporateEntity) {
        Data sender = getSenderData();
        if (sender.getCorporateEntity() != corporateEntity) {
            sender.setCorporateEntity(corporateEntity);
            senderMutableLiveData.setValue(sender);
            setSenderCard(null);
            if (senderCards != null) {
                senderCards.clear();
            }
            updatePaymentTypes();
            filterSenderEntities();
            filterRecipientsEntities();
            if (corporateEntity != null) {
                senderCardsCorporatePublishSubject.onNext(corporateEntity);
            }
        }
    }

    /**
     * Same recomputation as for the recipient type, because the sender type decides which types
     * the recipient may pick.
     */
    public void setSenderPaymentType(PaymentType paymentType) {
        Data data = getSenderData();
        if (data.getType() != paymentType) {
            data.setType(paymentType);
            senderMutableLiveData.setValue(data);
            updatePaymentTypes();
            filterSenderEntities();
            filterRecipientsEntities();
        }
    }

    /**
     * Fixed bundle handed to the validator and createPaymentInternal. It keeps references to the
     * live Data objects, not copies.
     */
    public static class NewPaymentData {
        private final Data payer, recipient;
        private final String amount, destination;

        public NewPaymentData(Data payer, Data recipient, String amount, String destination) {
            this.payer = payer;
            this.recipient = recipient;
            this.amount = amount;
            this.destination = destination;
        }

        public String getAmount() {
            return amount;
        }

        public String getDestination() {
            return destination;
        }

        public Data getPayer() {
            return payer;
        }

        public Data getRecipient() {
            return recipient;
        }
    }

    /**
     * Mutable selection for one side: payment type, corporate entity, card and account. Which of
     * card or account is used depends on type. The view model changes it in place and re-sets it
     * on its LiveData.
     */
    public static class Data {
        PaymentType type;
        CorporateEntity corporateEntity;
        CardPaymentEntity cardPaymentEntity;
        AccountEntity accountEntity;

        public Data() {}

        public Data(PaymentType type) {
            this.type = type;
        }

        public AccountEntity getAccountEntity() {
            return accountEntity;
        }

        public CardPaymentEntity getCardPaymentEntity() {
            return cardPaymentEntity;
        }

        public CorporateEntity getCorporateEntity() {
            return corporateEntity;
        }

        public PaymentType getType() {
            return type;
        }

        public void setAccountEntity(AccountEntity accountEntity) {
            this.accountEntity = accountEntity;
        }

        public void setCardPaymentEntity(CardPaymentEntity cardPaymentEntity) {
            this.cardPaymentEntity = cardPaymentEntity;
        }

        public void setCorporateEntity(CorporateEntity corporateEntity) {
            this.corporateEntity = corporateEntity;
        }

        public void setType(PaymentType type) {
            this.type = type;
        }
    }

    /**
     * Decides whether a side is identified by its card or by its account.
     */
    enum PaymentType {

        CARD, ACCOUNT
    }
}
