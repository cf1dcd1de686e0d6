/*
 * Loads deposit offers for a company and shows only those in the selected currency. onInit wires a
 * stream that merges retry events with currency choices. Each trigger clears the rates, then loads
 * all offers, or fails at once when the company lacks deposit access. It keeps the chosen
 * currency's offers that have at least one rate and updates rates and networkState on the main
 * thread. setCurrencyType and reloadRates feed that stream, and createDeposit opens the creation
 * screen for the offer the user picked.
 */
package ua.renlalix.cb.ui.deposit_create;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import app.screens3.CreateDepositScreen;

import errors.ConnectionException;

import data.repository.DepositsStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DepositCreateViewModel extends AppViewModel {

    private final ProfileAccountRouter rootRouter;
    private final DepositsStorage depositsStorage;
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final MutableLiveData<CurrencyEntity> currencyType = new MutableLiveData<>();
    /**
     * A PublishSubject does not replay to late subscribers, which is why onInit subscribes before
     * it pushes the first currency.
     */
    private final PublishSubject<CurrencyEntity> currencyTypeSubject = PublishSubject.create();
    /**
     * Cleared on every new trigger and filled only when filtering finds offers; getRates hands out
     * this same list.
     */
    private final List<DepositRatesEntity> rates = new ArrayList<>();
    private final Company company;

    public DepositCreateViewModel(ProfileAccountRouter rootRouter, DepositsStorage depositsStorage, Company company) {
        this.rootRouter = rootRouter;
        this.depositsStorage = depositsStorage;
        this.company = company;
    }

    public void createDeposit(DepositRatesEntity depositRatesEntity, DepositRateEntity depositRateEntity) {
        rootRouter.executeCommand(new CreateDepositScreen(company, depositRatesEntity, depositRateEntity));
    }

    public Company getCompany() {
        return company;
    }

    public LiveData<CurrencyEntity> getCurrencyType() {
        return currencyType;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public List<DepositRatesEntity> getRates() {
        return rates;
    }

    public boolean isAccessDenied() {
        return !company.isAccessAllowedFor(AccessAttr.DEPOSITS);
    }

    public boolean onAllowBackPressed() {
        rootRouter.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // combineLatest emits nothing until both the retry source and the currency subject have
        // emitted. After that it emits on each new event from either and always passes on the
        // latest currency.
        untilCleared(Observable.combineLatest(retryPublisher.toObservable(),
                currencyTypeSubject.hide(),
                (retry, currency) -> currency)
                .flatMap(currency -> Observable.just(currency).doOnNext(empty -> rates.clear()).observeOn(AndroidSchedulers.mainThread()))
                .switchMapSingle(type -> (isAccessDenied() ? Single.error(new ConnectionException()) : depositsStorage.loadRates())
                        .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
                        .onErrorResumeNext((Throwable throwable) -> Single.never())
                        .map(typeListMap -> new Pair<>(type, typeListMap))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .map(pair -> {
                    CurrencyEntity currencyEntity = (CurrencyEntity) pair.first;
                    Map<CurrencyEntity, List<DepositRatesEntity>> map = (Map<CurrencyEntity, List<DepositRatesEntity>>) pair.second;
                    List<DepositRatesEntity> ratesEntities = new ArrayList<>();
                    // A currency absent from the map yields an empty list. Offers whose getRates()
                    // is empty are dropped: for example, three UAH offers with one lacking rates
                    // yield two.
                    List<DepositRatesEntity> rates = map.get(currencyEntity);
                    if (rates != null) {
                        for (DepositRatesEntity depositRatesEntity : rates) {
                            if (!depositRatesEntity.getRates().isEmpty())
                                ratesEntities.add(depositRatesEntity);
                        }
                    }
                    return ratesEntities;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ratesEntities -> {
                    // An empty result leaves rates cleared and reports EMPTY rather than SUCCESS.
                    if (ratesEntities.isEmpty()) {
                        networkState.setValue(ViewState.EMPTY);
                    } else {
                        rates.addAll(ratesEntities);
                        networkState.setValue(ViewState.SUCCESS);
                    }
                })
        );

        // Both sources must emit for the first load: the retry event plus UAH make combineLatest
        // fire once, with UAH as the default currency.
        sendRetryEvent();
        setCurrencyType(CurrencyEntity.UAH);
    }

    public void reloadRates() {
        // Storage is invalidated before the retry event, so the load that follows runs after the
        // invalidation.
        depositsStorage.invalidate();
        sendRetryEvent();
    }

    public void setCurrencyType(CurrencyEntity currencyType) {
        // setValue must be called on the main thread. The LiveData drives the view's currency
        // display, while the subject triggers a reload for the new currency.
        this.currencyType.setValue(currencyType);
        currencyTypeSubject.onNext(currencyType);
    }
}
