/*
 * Backs the exchange-rates screen. It loads rate history from the injected API service and runs it
 * through the ExchangeRatesProcessor transforms into one shared ExchangeRatesDataModel. From that
 * model it publishes header rates, direction icons, chart data and list state through LiveData.
 * setMode and refreshRates start a network load, and when it finishes, update builds the chart off
 * the main thread and posts the results. The setCurrency overloads and setExchangeRatesType only
 * re-render the cached model, so they show data only after a load has completed.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.account.Privat24Api;
import app.context.AppContextProvider;
import rates.ExchangeRateItem;
import app.settings3.ExchangeRatesProcessor;
import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.domain.models.ExchangeRatesDataModel;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.disposables.Disposable;

public class ExchangeRatesViewModel extends AppViewModel {

    private final AppContextProvider app;
    private final Privat24Api privat24Service;
    private final ExchangeRatesProcessor exchangeRatesInteractor;

    /**
     * A single mutable model that every load fills and every update reads. setCurrency relies on
     * it keeping the last loaded rates.
     */
    private final ExchangeRatesDataModel dataModel;

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * Holds the load currently in flight, so a new load can cancel it before its result overwrites
     * newer data.
     */
    private Disposable task;

    private final MutableLiveData<Drawable> buyIcon = new MutableLiveData<>();
    private final MutableLiveData<Drawable> saleIcon = new MutableLiveData<>();
    private final MutableLiveData<Drawable> nbuIcon = new MutableLiveData<>();

    private final MutableLiveData<String> buy = new MutableLiveData<>();
    private final MutableLiveData<String> sale = new MutableLiveData<>();
    private final MutableLiveData<String> nbu = new MutableLiveData<>();
    private final MutableLiveData<CurrencyEntity> currency = new MutableLiveData<>(CurrencyEntity.USD);
    private final MutableLiveData<LineData> lineData = new MutableLiveData<>();
    private final MutableLiveData<SparseArray<String>> lineDataHeaders = new MutableLiveData<>();

    private final MutableLiveData<Highlight[]> highlights = new MutableLiveData<>();

    /**
     * This starts at WEEK, so refreshRates has a mode even before onInit posts one.
     */
    private final MutableLiveData<ExchangeRatesDataModel.Mode> mode = new MutableLiveData<>(ExchangeRatesDataModel.Mode.WEEK);

    private final MutableLiveData<RatesListState> ratesListViewState = new MutableLiveData<>();

    public ExchangeRatesViewModel(
            AppContextProvider app,
            ResourceProvider resources,
            Privat24Api privat24Service,
            ExchangeRatesProcessor exchangeRatesInteractor
    ) {

        this.app = app;
        this.privat24Service = privat24Service;
        this.exchangeRatesInteractor = exchangeRatesInteractor;
        this.dataModel = new ExchangeRatesDataModel(resources);
    }

    /**
     * A direction of 1 maps to the up arrow and -1 to the down arrow. Any other value, such as 0,
     * yields null, which clears the icon.
     */
    private Drawable directionToDrawable(Context context, int direction) {
        if (direction == 1) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_exchange_rate_up);
        } else if (direction == -1) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_exchange_rate_down);
        }
        return null;
    }

    private void loadExchangeRates(ExchangeRatesDataModel.Mode mode) {
        // MONTH looks back one month, and every other mode uses the ten-day window from
        // getWeekStartDate.
        Date startDate = mode == ExchangeRatesDataModel.Mode.MONTH ? getMonthStartDate() : getWeekStartDate();

        // The previous load is disposed first, so only the newest request can reach update.
        if (task != null && !task.isDisposed()) {
            task.dispose();
            task = null;
        }

        // WIDGET mode fetches only the latest rates; the other modes fetch history from startDate.
        // The processor transforms then reduce and sort the raw rates and group them into a
        // history map.
        task = (mode == ExchangeRatesDataModel.Mode.WIDGET ? privat24Service.getLatestCurrencyRates() : privat24Service.getCurrencyRatesOn(startDate))
                .flatMap(ratesArray -> io.reactivex.Observable
                        .fromIterable(ratesArray)
                        .compose(exchangeRatesInteractor.latestRatesTransform())
                        .compose(exchangeRatesInteractor.rateSorter())
                        .compose(exchangeRatesInteractor.historyTransform())
                        .flatMap(rates -> io.reactivex.Observable.fromIterable(rates.values())
                                .takeLast(1)
                                .doOnNext(includedCurrencies -> dataModel.setCurrencies(new ArrayList<>(includedCurrencies.keySet())))
                                .compose(exchangeRatesInteractor.itemsTransform())
                                .map(items -> {
                                    // The results are written into the shared model, and that same
                                    // instance is emitted. Callers therefore receive the live
                                    // object, not a snapshot.
                                    dataModel.setListItems(items);
                                    dataModel.setRates(rates);
                                    return dataModel;
                                }))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> showProgress())
                // A failed load ends the progress too, or the error panel (shown only while not in
                // progress) would never appear.
                .doOnError(throwable -> hideProgress())
                .subscribe(this::update, error::postValue);

        untilCleared(task);
    }

    private void setHeaderExchangeRates(ExchangeRatesDataModel dataModel) {
        // Without a current item, the header keeps its previous values.
        if (dataModel.getItem() == null) {
            return;
        }
        // Same format as the chart marker: 2 to 3 fraction digits and a '.' separator, so 41.2
        // shows as "41.20".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");

        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(3);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);

        ExchangeRateItem semiCurrencyRateModel = dataModel.getItem();

        int direction = semiCurrencyRateModel.getSaleDirection();
        Drawable icon = directionToDrawable(app.getContext(), direction);
        saleIcon.postValue(icon);
        // A missing rate shows as "-" rather than a number. The same pattern repeats below for buy
        // and NBU.
        sale.postValue(semiCurrencyRateModel.getSaleRate() != null ? decimalFormat.format(semiCurrencyRateModel.getSaleRate()) : "-");

        direction = semiCurrencyRateModel.getBuyDirection();
        icon = directionToDrawable(app.getContext(), direction);
        buyIcon.postValue(icon);
        buy.postValue(semiCurrencyRateModel.getBuyRate() != null ? decimalFormat.format(semiCurrencyRateModel.getBuyRate()) : "-");

        direction = semiCurrencyRateModel.getNbuDirection();
        icon = directionToDrawable(app.getContext(), direction);
        nbuIcon.postValue(icon);
        nbu.postValue(semiCurrencyRateModel.getNbuRate() != null ? decimalFormat.format(semiCurrencyRateModel.getNbuRate()) : "-");
    }

    public LiveData<String> getBuy() {
        return buy;
    }

    public LiveData<Drawable> getBuyIcon() {
        return buyIcon;
    }

    public LiveData<CurrencyEntity> getCurrency() {
        return currency;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    public LiveData<Highlight[]> getHighlights() {
        return highlights;
    }

    public LiveData<LineData> getLineData() {
        return lineData;
    }

    public LiveData<SparseArray<String>> getLineDataHeaders() {
        return lineDataHeaders;
    }

    public LiveData<ExchangeRatesDataModel.Mode> getMode() {
        return mode;
    }

    /**
     * This is the current time minus one calendar month. Calendar clamps the day, so the 31st of a
     * month becomes the last day of a shorter previous month.
     */
    public Date getMonthStartDate() {
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    public LiveData<String> getNbu() {
        return nbu;
    }

    public LiveData<Drawable> getNbuIcon() {
        return nbuIcon;
    }

    public LiveData<RatesListState> getRatesListViewState() {
        return ratesListViewState;
    }

    public LiveData<String> getSale() {
        return sale;
    }

    public LiveData<Drawable> getSaleIcon() {
        return saleIcon;
    }

    /**
     * This is exactly ten days before now, at the current time of day.
     */
    public Date getWeekStartDate() {
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -10);
        return calendar.getTime();
    }

    public void hideProgress() {
        progress.postValue(false);
    }

    public LiveData<Boolean> isProgress() {
        return progress;
    }

    @Override
    protected void onInit() {
        setMode(ExchangeRatesDataModel.Mode.WEEK);
    }

    /**
     * Reloads with the mode LiveData's current value. A mode set with postValue becomes visible
     * here only after the main thread has applied it.
     */
    public void refreshRates() {
        loadExchangeRates(mode.getValue());
    }

    /**
     * This overload does nothing until a load has filled the currency list. Unlike the
     * CurrencyEntity overload, it shows progress and leaves the currency LiveData unchanged.
     */
    public void setCurrency(CharSequence currency) {
        if (!dataModel.getCurrencies().isEmpty()) {
            dataModel.setCurrency(currency.toString());
            showProgress();
            update(dataModel);
        }
    }

    /**
     * Keeps the current list items and swaps only the type. Before any load, it starts from an
     * empty list.
     */
    public void setExchangeRatesType(ExchangeRatesType type) {
        RatesListState state = ratesListViewState.getValue();
        if (state != null) {
            ratesListViewState.postValue(new RatesListState(state.getRates(), type));
        } else {
            ratesListViewState.postValue(new RatesListState(Collections.emptyList(), type));
        }
    }

    /**
     * A null mode is ignored. WIDGET loads only while no rates are cached, so switching to it
     * reuses earlier data; every other mode always reloads.
     */
    public void setMode(ExchangeRatesDataModel.Mode mode) {
        if (mode == null) {
            return;
        }

        this.mode.postValue(mode);
        this.dataModel.setMode(mode);

        if (mode == ExchangeRatesDataModel.Mode.WIDGET) {
            if (this.dataModel.getRates().isEmpty()) {
                loadExchangeRates(mode);
            }
        } else {
            loadExchangeRates(mode);
        }
    }

    public void showProgress() {
        progress.postValue(true);
    }

    /**
     * The chart transform runs on a computation thread, and the result is posted on the main
     * thread. doAfterTerminate clears the error after each run, so a new result hides an earlier
     * error.
     */
    public void update(ExchangeRatesDataModel dataModel) {
        untilCleared(io.reactivex.Observable.just(dataModel)
                .compose(exchangeRatesInteractor.chartTransform())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> error.postValue(null))
                .subscribe(modelData -> {
                    setHeaderExchangeRates(modelData);
                    lineDataHeaders.postValue(null);
                    ExchangeRatesViewModel.this.lineData.postValue(null);
                    // In WIDGET mode, highlighting is turned off, the data set labelled exactly
                    // "sale" is drawn white and the one labelled "buy" black. Sets with any other
                    // label keep their colours.
                    if (ExchangeRatesViewModel.this.mode.getValue() == ExchangeRatesDataModel.Mode.WIDGET) {
                        modelData.getLineData().setHighlightEnabled(false);
                        List<ILineDataSet> dataSets = modelData.getLineData().getDataSets();
                        for (int i = 0; i < dataSets.size(); i++) {
                            IDataSet<?> dataSet = dataSets.get(i);
                            if (dataSet instanceof LineDataSet && dataSet.getLabel().equals("sale")) {
                                ((LineDataSet) dataSet).setColor(Color.WHITE);
                                ((LineDataSet) dataSet).setCircleColor(Color.WHITE);
                            } else if (dataSet instanceof LineDataSet && dataSet.getLabel().equals("buy")) {
                                ((LineDataSet) dataSet).setColor(Color.BLACK);
                                ((LineDataSet) dataSet).setCircleColor(Color.BLACK);
                            }
                        }
                    }
                    // The user's chosen list type survives a reload. Only the first result falls
                    // back to the PRIVATBANK type.
                    RatesListState state = ratesListViewState.getValue();
                    final RatesListState newState = state == null ? new RatesListState(modelData.getListItems(), ExchangeRatesType.PRIVATBANK) :
                            new RatesListState(modelData.getListItems(), state.getType());
                    ratesListViewState.postValue(newState);
                    lineDataHeaders.postValue(modelData.getLineDataHeaders());
                    ExchangeRatesViewModel.this.lineData.postValue(modelData.getLineData());
                    // Old highlights are cleared, because they refer to points of the previous
                    // chart.
                    highlights.postValue(null);
                    hideProgress();
                }));
    }

    /**
     * A null entity is ignored. This overload recomputes from the cached model without any network
     * call or progress indicator.
     */
    public void setCurrency(CurrencyEntity currencyEntity) {
        if (currencyEntity == null) return;
        currency.postValue(currencyEntity);
        dataModel.setCurrency(currencyEntity.name());
        update(dataModel);
    }
}
