/*
 * Holds the add-card form state and submits it. Selections live in MutableLiveData and typed text
 * in ObservableString fields, which the fragment binds to. add() copies these into an
 * AddCardModel, runs AddCardValidator and, only if it passes, calls MelsaTraStorage.addNewCard off
 * the main thread. Success is published once through the complete event so the fragment can open
 * the confirm dialog; validation errors go through the error event and storage errors go straight
 * to the router. The last model built stays readable through getAddCardModel for the confirm step.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.ObservableString;

import app.navigation2.ProfileAccountRouter;

import app.util.Maybe;

import app.resources.ResourceProvider;

import data.repository.MelsaTraStorage;

import app.livedata.SingleLiveEvent;

import app.util2.StringUtils;

import java.util.List;

import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CardType;
import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PaymentSystemType;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class MelsaTraAddCardViewModel extends AppViewModel {

    private final ProfileAccountRouter router;
    private final MelsaTraStorage melsaTraStorage;
    private final CorporateEntity corporateEntity;
    /**
     * Null when no customers argument was supplied.
     */
    private final List<CorporateCardCustomerEntity> customers;
    private final AddCardValidator validator;

    private MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity;
    /**
     * Starts as DIGITAL, so a new form shows the digital option until the user picks physical.
     */
    private final MutableLiveData<CardType> cardTypeMutableLiveData = new MutableLiveData<>(CardType.DIGITAL);
    private final MutableLiveData<PaymentSystemType> paymentSystemMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isUsePhone = new MutableLiveData<>();
    private final ObservableString cardNumber = new ObservableString();
    private final ObservableString phoneNumber = new ObservableString("+380");
    private final ObservableString innNumber = new ObservableString();
    private final ObservableString recipientFIO = new ObservableString();
    private final MutableLiveData<CorporateCardCustomerEntity> currentCustomerEntityMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Replaced on every add() call, including one that fails validation, so the confirm handler
     * reads the model from the latest attempt.
     */
    private AddCardModel addCardModel;
    private final SingleLiveEvent<MelsaTraAddNewCardConfirmEntity> addNewCardCompleteSingleLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();

    public MelsaTraAddCardViewModel(
            ProfileAccountRouter router,
            MelsaTraStorage melsaTraStorage,
            ResourceProvider resourceProvider,
            CorporateEntity corporateEntity,
            Maybe<List<CorporateCardCustomerEntity>> customersOptional
    ) {
        this.router = router;
        this.melsaTraStorage = melsaTraStorage;
        this.corporateEntity = corporateEntity;
        // A present, non-empty list preselects its first entry, e.g. [A, B] makes A current. An
        // empty list sets no customer.
        if (customersOptional.isPresent()) {
            final List<CorporateCardCustomerEntity> customers = customersOptional.get();
            this.customers = customers;
            if (customers.size() > 0) {
                setCurrentCustomerEntity(customers.get(0));
            }
        } else {
            this.customers = null;
        }
        // The validator captures the entity type now, so a later change to the entity's type does
        // not change which rules apply.
        this.validator = new AddCardValidator(
                resourceProvider,
                corporateEntity.getType()
        );
    }

    /**
     * Runs on the io scheduler and delivers on the main thread, where setValue on the event must
     * be called. progress is posted true on subscribe and false in doFinally for both success and
     * error. Storage errors go to router.showMessage, not to errorEvent, so handleError never sees
     * them.
     */
    private void addCard(final AddCardModel addCardModel) {
        untilCleared(
                melsaTraStorage
                        .addNewCard(
                                corporateEntity,
                                addCardModel
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progress.postValue(true))
                        .doFinally(() -> progress.postValue(false))
                        .subscribe(
                                melsaTraAddNewCardConfirmEntity -> {
                                    this.melsaTraAddNewCardConfirmEntity = melsaTraAddNewCardConfirmEntity;
                                    addNewCardCompleteSingleLiveEvent.setValue(melsaTraAddNewCardConfirmEntity);
                                },
                                throwable -> {
                                    router.showMessage(throwable.getMessage());
                                }
                        )
        );
    }

    /**
     * Card number is reduced to digits, e.g. "4111 1111 1111 1111" becomes "4111111111111111". A
     * null use-phone value counts as false.
     */
    public void add() {
        final CardType cardType = getCardTypeLiveData().getValue();
        final PaymentSystemType paymentSystemType = getPaymentSystemLiveData().getValue();
        final String cardNumber = StringUtils.replaceNonDigits(getCardNumber().get(), "");
        final boolean isUsePhone = Boolean.TRUE.equals(getIsUsePhoneLiveData().getValue());
        String phoneNumber = getPhoneNumber().get();
        // e.g. "380501234567" becomes "+380501234567"; a value already starting with "+" is kept
        // as is.
        if (!phoneNumber.startsWith("+")) {
            phoneNumber = "+" + phoneNumber;
        }
        String inn = getInnNumber().get();
        String fio = getRecipientFIO().get();
        CorporateCardCustomerEntity corporateCardCustomerEntity = getCurrentCustomerEntityLiveData().getValue();
        String counterPartId = null;
        // When a customer is selected, its full name replaces the typed fio and its id becomes
        // counterPartId, so for ACCOUNT_KEY entities the recipient comes from the picker.
        if (corporateCardCustomerEntity != null) {
            counterPartId = corporateCardCustomerEntity.getId();
            fio = corporateCardCustomerEntity.getFullName();
        }

        addCardModel = new AddCardModel(
                cardType,
                paymentSystemType,
                cardNumber,
                isUsePhone,
                phoneNumber,
                inn,
                fio,
                counterPartId
        );

        // validator.test either returns true or throws. The exception is published on errorEvent
        // for the fragment's handleError instead of propagating to the click handler.
        try {
            if (validator.test(addCardModel)) {
                addCard(addCardModel);
            }
        } catch (Exception e) {
            errorEvent.setValue(e);
        }
    }

    public AddCardModel getAddCardModel() {
        return addCardModel;
    }

    public LiveData<MelsaTraAddNewCardConfirmEntity> getAddNewCardCompleteEvent() {
        return addNewCardCompleteSingleLiveEvent;
    }

    public ObservableString getCardNumber() {
        return cardNumber;
    }

    public LiveData<CardType> getCardTypeLiveData() {
        return cardTypeMutableLiveData;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    public LiveData<CorporateCardCustomerEntity> getCurrentCustomerEntityLiveData() {
        return currentCustomerEntityMutableLiveData;
    }

    public List<CorporateCardCustomerEntity> getCustomers() {
        return customers;
    }

    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public ObservableString getInnNumber() {
        return innNumber;
    }

    public LiveData<Boolean> getIsUsePhoneLiveData() {
        return isUsePhone;
    }

    public LiveData<PaymentSystemType> getPaymentSystemLiveData() {
        return paymentSystemMutableLiveData;
    }

    public ObservableString getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public ObservableString getRecipientFIO() {
        return recipientFIO;
    }

    /**
     * Navigates back through the router and returns false; the fragment calls it after a confirmed
     * add and on a title click.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Non-ACCOUNT_KEY entities start in phone mode. The payment system is seeded from the
        // stored cards user info and may be null, which leaves the secondary group cleared.
        if (corporateEntity.getType() != CorporateEntity.Type.ACCOUNT_KEY) {
            setIsUsePhone(true);
        }
        setPaymentSystem(melsaTraStorage.getCardsUserInfo().getPaymentSystemType());
    }

    public void setCardType(CardType cardType) {
        cardTypeMutableLiveData.setValue(cardType);
    }

    public void setCurrentCustomerEntity(CorporateCardCustomerEntity corporateCardCustomerEntity) {
        currentCustomerEntityMutableLiveData.setValue(corporateCardCustomerEntity);
    }

    /**
     * Linear search by id where the first match wins; an unknown id leaves the current customer
     * unchanged.
     */
    public void setCurrentCustomerEntityById(String id) {
        for (CorporateCardCustomerEntity corporateCardCustomerEntity : customers) {
            if (corporateCardCustomerEntity.getId().equals(id)) {
                setCurrentCustomerEntity(corporateCardCustomerEntity);
                break;
            }
        }
    }

    public void setIsUsePhone(boolean isUsePhone) {
        this.isUsePhone.setValue(isUsePhone);
    }

    public void setPaymentSystem(PaymentSystemType paymentSystemType) {
        paymentSystemMutableLiveData.setValue(paymentSystemType);
    }

}
