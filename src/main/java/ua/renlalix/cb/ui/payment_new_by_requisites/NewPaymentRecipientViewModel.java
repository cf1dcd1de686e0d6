/*
 * Holds the recipient part of a payment form and keeps three places in step: one AgentEntity
 * working copy, the Payment being edited and the LiveData the view observes. All edits go through
 * setAgentValue, which ignores a value equal to the one already published, writes the entity and
 * payment through a private setter, then publishes; an account edit may also post a budget-form
 * proposal and refreshes the bank name. onInit seeds the fields from the payment, requests the
 * card list when editable and online, and shows the stored bank text or looks the bank up by code.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.Privat24Api;
import app.account2.CardAccountSource;
import app.config.SessionData;
import app.livedata.SingleLiveEvent;
import app.payment.model.AgentFocus;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.schedulers.AppSchedulers;
import app.util2.CardNumberUtils;
import app.util2.CardUtils;
import app.util2.StringUtils;

import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

public class NewPaymentRecipientViewModel extends AppViewModel {
    /**
     * Single working copy of the recipient; getAgentEntity hands out this very instance, so
     * callers see later edits and their own changes reach this model.
     */
    private final AgentEntity agentEntity = new AgentEntity(null, null, null, null, null);
    private final PaymentFormState newPaymentData;
    private final SessionData config;
    private final CardAccountSource accountsInteractor;
    private final Privat24Api privat24Service;
    private final MutableLiveData<String> nameMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> edrpouMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> accountMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> bankName = new MutableLiveData<>();
    /**
     * Fires with the edited payment when an entered account matches the budget pattern checked in
     * setAgentValue.
     */
    private final SingleLiveEvent<Payment> switchFormToBudgetProposalLiveEvent = new SingleLiveEvent<>();

    /**
     * Tracks only the lookup started by invalidateBankName, so a newer account can cancel the
     * older request; the onInit lookup is not kept here.
     */
    private Disposable searchBankDisposable;

    /**
     * The form state's own Payment when it has one, so recipient edits reach the form state
     * directly; otherwise a fresh Payment not attached to it.
     */
    private Payment payment;


    public NewPaymentRecipientViewModel(Privat24Api privat24Service,
                                        CardAccountSource accountsInteractor,
                                        SessionData config,
                                        PaymentFormState newPaymentData) {
        this.privat24Service = privat24Service;
        this.accountsInteractor = accountsInteractor;
        this.config = config;
        this.newPaymentData = newPaymentData;

        final Payment payment = newPaymentData.getPayment();

        if (payment != null) {
            this.payment = payment;
        } else {
            this.payment = new Payment();
        }
    }

    /**
     * Empty number clears the name, a bank name already on the entity is shown as is, a
     * card-number-format value is resolved by its bank code, anything else clears the name.
     */
    private void invalidateBankName() {
        if (StringUtils.isNullOrEmpty(agentEntity.getNumber())) {
            bankName.postValue(null);
        } else if (!StringUtils.isNullOrEmpty(agentEntity.getBankName())) {
            bankName.postValue(agentEntity.getBankName());
        } else if (CardNumberUtils.isCardNumberFormat(agentEntity.getNumber())) {
            final String bankCode = CardNumberUtils.getBankCode(agentEntity.getNumber());

            // A changed bank code clears the old name at once so it is not shown beside the new
            // account while the lookup runs.
            if (!bankCode.equals(payment.getRecipient_ifi())) {
                bankName.postValue(null);
            }

            // The lookup runs when no recipient bank code is stored on the payment or it differs,
            // or, once set up, when no bank name is shown (say, after the account was cleared).
            if (!bankCode.equals(payment.getRecipient_ifi())
                    || (isInitialized() && StringUtils.isNullOrEmpty(bankName.getValue()))) {
                // Disposing the earlier request keeps a slower reply for an old account from
                // overwriting the name for the new one.
                if (searchBankDisposable != null) {
                    searchBankDisposable.dispose();
                    searchBankDisposable = null;
                }

                // Delivery on the main thread is what allows setValue here, while the other
                // branches use postValue; failures are ignored and leave bankName as it was.
                untilCleared(searchBankDisposable = privat24Service.getCompanyCode(bankCode)
                                                                   .subscribeOn(AppSchedulers.io())
                                                                   .observeOn(AndroidSchedulers.mainThread())
                                                                   .subscribe(bankName::setValue, throwable -> { }));
            }
        } else {
            bankName.postValue(null);
        }
    }

    private void setAccount(String account) {
        agentEntity.setNumber(account);

        // A value CardUtils treats as a card goes to the card field and anything else to the
        // account field, so after this call the payment carries at most one of them.
        if (CardUtils.isCard(account)) {
            payment.setRecipient_account(null);
            payment.setRecipient_card(account);
        } else {
            payment.setRecipient_account(account);
            payment.setRecipient_card(null);
        }
    }

    private void setEdrpou(String edrpou) {
        agentEntity.setInn(edrpou);
        payment.setRecipient_nceo(edrpou);
    }

    private void setName(String name) {
        agentEntity.setName(name);
        payment.setPayment_naming(name);
    }

    public String getAccount() {
        return agentEntity.getNumber();
    }

    public LiveData<String> getAccountLiveData() {
        return accountMutableLiveData;
    }

    public AgentEntity getAgentEntity() {
        return agentEntity;
    }

    public LiveData<String> getBankName() {
        return bankName;
    }

    public String getEdrpou() {
        return agentEntity.getInn();
    }

    public LiveData<String> getEdrpouLiveData() {
        return edrpouMutableLiveData;
    }

    public String getName() {
        return agentEntity.getName();
    }

    public LiveData<String> getNameLiveData() {
        return nameMutableLiveData;
    }

    public LiveData<Payment> getSwitchFormToBudgetProposalEvent() {
        return switchFormToBudgetProposalLiveEvent;
    }

    @Override
    protected void onInit() {
        super.onInit();

        final String recipient_naming = payment.getPayment_naming();
        final String recipient_card = payment.getRecipient_card();
        final String recipient_account = recipient_card != null ? recipient_card : payment.getRecipient_account();
        final String recipient_nceo = payment.getRecipient_nceo();

        // Seeding goes through setAgentValue, so the values also land in the LiveData, and the
        // account step runs invalidateBankName and the budget check.
        setAgentValue(AgentFocus.NAME, recipient_naming);
        setAgentValue(AgentFocus.ACCOUNT, recipient_account);
        setAgentValue(AgentFocus.EDRPOU, recipient_nceo);

        if (!newPaymentData.isReadOnly() && !config.isOffline()) {
            untilCleared(accountsInteractor.getCards()
                                           .subscribeOn(AppSchedulers.io())
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe());
        }

        // Stored bank text takes precedence; otherwise the stored bank code is resolved, and this
        // request is not tracked by searchBankDisposable, so an account edit does not cancel it.
        if (!StringUtils.isNullOrEmpty(payment.getRecipient_ifi_text())) {
            bankName.postValue(payment.getRecipient_ifi_text());
        } else if (!StringUtils.isNullOrEmpty(payment.getRecipient_ifi())) {
            untilCleared(privat24Service.getCompanyCode(payment.getRecipient_ifi())
                                        .subscribeOn(AppSchedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(bankName::setValue, throwable -> { }));
        }
    }

    /**
     * The picked agent's bank name is copied first, so invalidateBankName in the account step
     * shows it without a lookup. Picking by name or edrpou sets the account to an empty string,
     * which clears the bank name when the shown account was not already empty.
     */
    public void setAgent(AgentFocus field, AgentEntity agentEntity) {
        this.agentEntity.setBankName(agentEntity.getBankName());

        switch (field) {
            case ACCOUNT:
                setAgentValue(AgentFocus.NAME, agentEntity.getName());
                setAgentValue(AgentFocus.EDRPOU, agentEntity.getInn());
                setAgentValue(AgentFocus.ACCOUNT, agentEntity.getNumber());
                break;
            case EDRPOU:
            case NAME:
                setAgentValue(AgentFocus.NAME, agentEntity.getName());
                setAgentValue(AgentFocus.EDRPOU, agentEntity.getInn());
                setAgentValue(AgentFocus.ACCOUNT, "");
                break;
        }
    }

    public void setAgentValue(AgentFocus field, String agentValue) {
        switch (field) {
            case NAME:
                if (!StringUtils.equalsNullSafe(nameMutableLiveData.getValue(), agentValue)) {
                    setName(agentValue);
                    nameMutableLiveData.setValue(agentValue);
                }
                break;
            case EDRPOU:
                if (!StringUtils.equalsNullSafe(edrpouMutableLiveData.getValue(), agentValue)) {
                    setEdrpou(agentValue);
                    edrpouMutableLiveData.setValue(agentValue);
                }
                break;
            case ACCOUNT:
                if (!StringUtils.equalsNullSafe(accountMutableLiveData.getValue(), agentValue)) {
                    // Offer the budget payment form for matching account and bank codes
                    if (config.isBudgetStructuralAvailable() && !newPaymentData.isReadOnly() && CardNumberUtils.isCardNumberFormat(agentValue)) {
                        final String accountTail = CardNumberUtils.extractAccountTail(agentValue);
                        final String bankCode = CardNumberUtils.getBankCode(agentValue);

                        // Example: with structured budget available and an editable form, an
                        // account whose extracted tail starts with 3 and whose bank code starts
                        // with 8 posts the proposal; a bank code starting with 3 does not.
                        if (accountTail.startsWith("3") && bankCode.startsWith("8")) {
                            switchFormToBudgetProposalLiveEvent.postValue(payment);
                        }
                    }

                    setAccount(agentValue);
                    accountMutableLiveData.setValue(agentValue);

                    // Runs after setAccount because it reads the new number from agentEntity.
                    invalidateBankName();
                }
                break;
        }
    }
}
