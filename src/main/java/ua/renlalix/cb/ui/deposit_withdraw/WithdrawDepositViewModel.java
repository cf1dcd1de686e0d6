/*
 * Drives the deposit withdrawal screen. It exposes LiveData for the chosen deposit, the account,
 * the signer list and the selected signer, plus progress flags, and keeps WithdrawDepositModel in
 * step with each user choice. onInit loads accounts and signers from DepositsStorage on each retry
 * emission. withdrawDeposit validates the model, maps it to request parameters and submits them,
 * then routes to the deposits screen on success. Validation failures go out once through
 * validateErrorEvent, and request errors become router warnings.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;

import deposits.DepositSignNavigator;
import data.repository.DepositsStorage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.utils.rest.models.Company;

public class WithdrawDepositViewModel extends AppViewModel {
    private final MutableLiveData<DepositEntity> currentDepositMutableLiveData = new MutableLiveData<>();
    /**
     * Starts as true, so the screen shows loading before the first load finishes.
     */
    private final MutableLiveData<Boolean> initProgress = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> withdrawProgress = new MutableLiveData<>();
    private final MutableLiveData<AccountEntity> currentAccountMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<DepositSignerEntity>> signerEntitiesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<DepositSignerEntity> signerEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Delivered as a single event, so a validation error is shown once and is not replayed to an
     * observer that subscribes again.
     */
    protected final SingleLiveEvent<Throwable> validateErrorEvent = new SingleLiveEvent<>();

    private final ResourceProvider resourceProvider;
    private final ProfileAccountRouter rootRouter;
    private final DepositSignNavigator depositsRouter;
    private final DepositsStorage depositsStorage;
    private final WithdrawDepositModel withdrawDepositModel;
    private final WithdrawDepositValidator validator;
    private final WithdrawDepositRequestMapper withdrawDepositRequestMapper;
    private final Company company;
    private final ArrayList<DepositEntity> depositEntities;

    public WithdrawDepositViewModel(ResourceProvider resourceProvider,
                                    ProfileAccountRouter rootRouter,
                                    DepositSignNavigator depositsRouter,
                                    DepositsStorage depositsStorage,
                                    WithdrawDepositModel model,
                                    WithdrawDepositValidator validator,
                                    WithdrawDepositRequestMapper withdrawRequestMapper,
                                    WithdrawDepositViewModelData viewModelData) {

        this.resourceProvider = resourceProvider;
        this.rootRouter = rootRouter;
        this.depositsRouter = depositsRouter;
        this.depositsStorage = depositsStorage;
        this.withdrawDepositModel = model;
        this.validator = validator;
        this.withdrawDepositRequestMapper = withdrawRequestMapper;
        this.company = viewModelData.getCompany();
        this.depositEntities = viewModelData.getDeposits();

        // A preselected deposit from the fragment arguments goes through setCurrentDeposit, so
        // both the model and the LiveData receive it. No previous deposit exists yet, so the
        // account reset in that method does not run.
        if (viewModelData.getDeposit() != null) {
            setCurrentDeposit(viewModelData.getDeposit());
        }
    }

    /**
     * Returns the model's list, filtered to the current deposit's currency once a deposit is set.
     */
    public List<AccountEntity> getAccountsEntities() {
        return withdrawDepositModel.getAccounts();
    }

    public LiveData<AccountEntity> getCurrentAccountLiveData() {
        return currentAccountMutableLiveData;
    }

    public LiveData<DepositEntity> getCurrentDepositLiveData() {
        return currentDepositMutableLiveData;
    }

    public ArrayList<DepositEntity> getDepositEntities() {
        return depositEntities;
    }

    public LiveData<Boolean> getInitProgress() {
        return initProgress;
    }

    public LiveData<List<DepositSignerEntity>> getSignerEntitiesLiveData() {
        return signerEntitiesMutableLiveData;
    }

    public LiveData<DepositSignerEntity> getSignerEntityLiveData() {
        return signerEntityMutableLiveData;
    }

    public SingleLiveEvent<Throwable> getValidateErrorEvent() {
        return validateErrorEvent;
    }

    public LiveData<Boolean> getWithdrawProgress() {
        return withdrawProgress;
    }

    public boolean onAllowBackPressed() {
        rootRouter.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Each retry emission starts a new combined load, and with flatMap earlier loads keep
        // running alongside it. combineLatest emits a pair once both the accounts source and the
        // signers source have emitted. Errors are swallowed into an empty stream so the outer
        // subscription survives and a later retry can reload, while doAfterTerminate clears the
        // progress flag.
        untilCleared(retryPublisher.toObservable()
                .flatMap(__ -> Observable.combineLatest(depositsStorage.getAccounts().toObservable(), depositsStorage.getSigners().toObservable(), Pair::new)
                        .doOnSubscribe(disposable -> initProgress.postValue(true))
                        .doAfterTerminate(() -> initProgress.postValue(false))
                        .onErrorResumeNext((Throwable throwable) -> Observable.empty()))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Results are handled on the main thread, so setValue can be used here instead
                    // of postValue.
                    withdrawDepositModel.setAccounts(result.first);
                    List<DepositSignerEntity> signerList = result.second;
                    signerEntitiesMutableLiveData.setValue(signerList);
                    // With exactly one signer, that signer is selected automatically; with none or
                    // several, the user must choose.
                    if (signerList.size() == 1) {
                        setDepositSignerEntity(signerList.get(0));
                    }
                }));
        // Triggers the first load; without it the screen would wait for a retry from elsewhere.
        sendRetryEvent();
    }

    public void setCurrentAccount(AccountEntity currentAccount) {
        withdrawDepositModel.setSelectedAccount(currentAccount);
        currentAccountMutableLiveData.postValue(currentAccount);
    }

    public void setCurrentDeposit(DepositEntity currentDeposit) {
        DepositEntity previousDeposit = currentDepositMutableLiveData.getValue();
        // Switching to a deposit in a different currency clears the selected account, because the
        // filtered account list changes. Moving between two deposits of the same currency keeps
        // the account.
        if (previousDeposit != null && previousDeposit.getCurrencyEntity() != currentDeposit.getCurrencyEntity()) {
            setCurrentAccount(null);
        }
        withdrawDepositModel.setDeposit(currentDeposit);
        currentDepositMutableLiveData.postValue(currentDeposit);
    }

    /**
     * Uses setValue, so it must run on the main thread. It throws for a null signer because the
     * signer's id is read.
     */
    public void setDepositSignerEntity(DepositSignerEntity signerEntity) {
        signerEntityMutableLiveData.setValue(signerEntity);
        withdrawDepositModel.setSignerId(signerEntity.getId());
    }

    /**
     * Selects the first signer in the loaded list whose id matches. It does nothing when signers
     * are not loaded yet or no id matches, and TextUtils.equals treats two nulls as equal.
     */
    public void setDepositSignerEntityById(String id) {
        List<DepositSignerEntity> signerEntities = signerEntitiesMutableLiveData.getValue();
        if (signerEntities != null) {
            for (DepositSignerEntity depositSignerEntity : signerEntities) {
                if (TextUtils.equals(depositSignerEntity.getId(), id)) {
                    setDepositSignerEntity(depositSignerEntity);
                    return;
                }
            }
        }
    }

    public void setSum(String amount) {
        // The text is parsed into the model's BigDecimal amount, which is checked only when
        // withdrawDeposit runs.
        withdrawDepositModel.setAmount(amount);
    }

    public int sumMaxLengthWithCurrencyCode() {
        return 17;
    }

    public void withdrawDeposit() {
        try {
            // A failed rule throws instead of returning false, so the catch sends both validator
            // errors and mapping failures to validateErrorEvent.
            if (validator.test(withdrawDepositModel)) {
                final Map<String, String> params = withdrawDepositRequestMapper.map(withdrawDepositModel);
                withdrawDeposit(params);
            }
        } catch (Exception e) {
            validateErrorEvent.setValue(e);
        }
    }

    protected void withdrawDeposit(Map<String, String> params) {
        // Progress is shown while the request runs and is cleared in doFinally on success, error
        // or disposal.
        untilCleared(depositsStorage.requestWithdraw(params)
                .doOnSubscribe(disposable -> withdrawProgress.postValue(true))
                .doFinally(() -> withdrawProgress.postValue(false))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the navigation resets to the deposits root and opens the
                    // company's deposit list before the success toast. A false result only shows
                    // an error message.
                    if (result) {
                        rootRouter.openNewAccount();
                        rootRouter.executeCommand(new DepositsRootScreen());
                        depositsRouter.openDeposits(company);
                        rootRouter.showSuccessMessage(resourceProvider.getString(R.string.toast_request_withdraw_success));
                    } else {
                        rootRouter.showMessage(resourceProvider.getString(R.string.toast_request_withdraw_error));
                    }
                }, error -> rootRouter.showWarning(error.getMessage())));
    }
}
