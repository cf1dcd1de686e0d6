/*
 * Polls the login repository for currency rates while the view model lives and publishes each
 * result map through LiveData. When CurrencyRateWidget reports placed instances, the same map is
 * saved for the widget and an update broadcast is sent to it. loadCurrencyRates starts the poll,
 * and getCurrencyRatesLiveData exposes its output.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.LoginRepository;
import app.context.AppContextProvider;

import logging.Logger;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.widget.CurrencyRateWidget;

public class CurrencyRatesViewModel extends AppViewModel {
    private final AppContextProvider app;
    private final LoginRepository authService;
    private final MutableLiveData<Map<CurrencyEntity, CurrencyRatesEntity>> currencyRatesMutableLiveData = new MutableLiveData<>();


    public CurrencyRatesViewModel(AppContextProvider app, LoginRepository authService) {
        this.app = app;
        this.authService = authService;
    }

    public LiveData<Map<CurrencyEntity, CurrencyRatesEntity>> getCurrencyRatesLiveData() {
        return currencyRatesMutableLiveData;
    }

    /**
     * Each call starts another polling chain, so call it once. The first tick fires immediately. A
     * failed fetch is logged and replaced by an empty stream, so an error skips only that tick and
     * the interval keeps running.
     */
    public void loadCurrencyRates() {
        // Polls the rates every three minutes and pushes them to the widget when one is placed
        untilCleared(io.reactivex.Observable.interval(0L, 3L, TimeUnit.MINUTES)
                .flatMap((time) -> authService.getCurrencyRates().toObservable().doOnError(Logger::d).onErrorResumeNext(io.reactivex.Observable.empty()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(rateMap -> {
                    if (CurrencyRateWidget.hasInstances(app.getContext())) {
                        // The rates are saved before the broadcast is sent, so a receiver handling
                        // the update can read this batch.
                        CurrencyRateWidget.saveRates(app.getContext(), rateMap);
                        Intent updateIntent = new Intent(app.getContext(), CurrencyRateWidget.class);
                        // The Intent names the CurrencyRateWidget class explicitly, so only that
                        // component receives this action.
                        updateIntent.setAction("ua.renlalix.cb.widget.ACTION_CURRENCY_RATE_UPDATE");

                        app.getContext().sendBroadcast(updateIntent);
                    }

                })
                .subscribe(currencyRatesMutableLiveData::postValue, Logger::d));
    }

}
