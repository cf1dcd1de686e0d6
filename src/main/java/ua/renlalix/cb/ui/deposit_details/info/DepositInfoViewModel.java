/*
 * Backs the deposit info page: it holds the deposit, the company and a signer list, tracks a view
 * event on init when online, and sends a close request for the deposit. closeDeposit runs the
 * storage call on the io scheduler and reports progress through getProgress. It then, on the main
 * thread, either navigates to the deposits list with a success message or shows an error message.
 * DemoDepositInfoViewModel shares the protected fields and overrides closeDeposit.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import deposits.DepositSignNavigator;

import data.repository.DepositsStorage;

import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.android.schedulers.AndroidSchedulers;

class DepositInfoViewModel extends AppViewModel {

    private final MutableLiveData<Boolean> progress;
    /**
     * The protected fields are visible to DemoDepositInfoViewModel, which uses resourceProvider
     * and rootRouter to show its message.
     */
    protected final DepositsStorage depositsStorage;
    protected final Company company;
    protected final DepositEntity depositEntity;
    protected final ResourceProvider resourceProvider;
    protected final ProfileAccountRouter rootRouter;
    private final DepositSignNavigator depositsRouter;
    private final SessionClient analytics;
    private final SessionData config;
    /**
     * Null until setSignerEntities is called; this class never loads the list itself.
     */
    private List<DepositSignerEntity> signerEntities;

    public DepositInfoViewModel(ResourceProvider resourceProvider, Company company, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter, DepositEntity depositEntity, DepositsStorage depositsStorage, SessionClient analytics, SessionData config) {
        progress = new MutableLiveData<>();
        this.resourceProvider = resourceProvider;
        this.company = company;
        this.rootRouter = rootRouter;
        this.depositsRouter = depositsRouter;
        this.depositEntity = depositEntity;
        this.depositsStorage = depositsStorage;
        this.analytics = analytics;
        this.config = config;
    }

    public void closeDeposit(String reason) {
        // progress turns true on subscribe and false in doFinally, so it is cleared after success,
        // error or disposal; postValue is needed because these callbacks can run off the main
        // thread. A stream error shows the exception's message through rootRouter.
        untilCleared(depositsStorage.closeDeposit(depositEntity, reason)
                .doOnSubscribe(disposable -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isClosed -> {
                    // On success, the navigation calls run before the success message: first
                    // openNewAccount, then the DepositsRootScreen command, then the deposits list
                    // for this company.
                    if (isClosed) {
                        rootRouter.openNewAccount();
                        rootRouter.executeCommand(new DepositsRootScreen());
                        depositsRouter.openDeposits(company);

                        String msg = resourceProvider.getString(R.string.toast_request_deposit_close_success);
                        rootRouter.showSuccessMessage(msg);
                    } else {
                        // A false result means the request finished without closing the deposit,
                        // so the user gets an error message and no navigation happens.
                        String msg = resourceProvider.getString(R.string.toast_request_deposit_close_error);
                        rootRouter.showMessage(msg);
                    }
                }, ex -> rootRouter.showMessage(ex.getMessage())));
    }

    public Company getCompany() {
        return company;
    }

    public DepositEntity getDepositEntity() {
        return depositEntity;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public List<DepositSignerEntity> getSignerEntities() {
        return signerEntities;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Tracking is skipped in offline mode, the same flag that makes
        // DepositInfoViewModelFactory pick the demo variant.
        if (!config.isOffline()) analytics.trackEvent("Deposit", "ViewDeposit");
    }

    /**
     * Set from outside this class; replaces any earlier list.
     */
    public void setSignerEntities(List<DepositSignerEntity> signerEntities) {
        this.signerEntities = signerEntities;
    }
}
