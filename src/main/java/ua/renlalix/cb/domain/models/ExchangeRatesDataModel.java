/*
 * Screen state for exchange rates. It holds a currency list that starts with an "all" label, the
 * selected currency, chart data with headers, list items, one selected item, a display mode, and
 * rates nested by Long key, then currency, then rate type. The selection is stored as a string,
 * and the position getters derive indexes from the currency list. The list and map setters copy
 * into final collections, so references taken from the getters stay valid across updates. The
 * chart setters replace their references instead.
 */
package ua.renlalix.cb.domain.models;

import android.util.SparseArray;

import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rates.ExchangeRateItem;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class ExchangeRatesDataModel {

    public enum Mode {
        WEEK, MONTH, WIDGET
    }

    /**
     * Used only to fetch the label placed at index 0 of the currency list.
     */
    private final ResourceProvider resProvider;

    /**
     * Empty until setCurrencies is called; after that, index 0 always holds the "all" label.
     */
    private final List<String> currencies = new ArrayList<>();
    private String currency;
    private LineData lineData = new LineData();
    private SparseArray<String> lineDataHeaders = new SparseArray<>();
    private final List<ExchangeRateItem> listItems = new ArrayList<>();

    private ExchangeRateItem item;
    /**
     * Starts as WIDGET until setMode is called.
     */
    private Mode mode = Mode.WIDGET;

    /**
     * LinkedHashMap keeps the Long keys in the order they were inserted.
     */
    private final LinkedHashMap<Long, Map<String, Map<CurrencyRate.Type, CurrencyRate>>> rates = new LinkedHashMap<>();

    public ExchangeRatesDataModel(ResourceProvider resProvider) {
        this.resProvider = resProvider;
        // Defaults to the USD constant's name. Until setCurrencies supplies a list containing it,
        // getCurrencyPosition returns -1.
        currency = CurrencyEntity.USD.name();
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns -1 when the selected currency is not in the list.
     */
    public int getCurrencyPosition() {
        return currencies.indexOf(currency);
    }

    public ExchangeRateItem getItem() {
        return item;
    }

    public LineData getLineData() {
        return lineData;
    }

    public SparseArray<String> getLineDataHeaders() {
        return lineDataHeaders;
    }

    public List<ExchangeRateItem> getListItems() {
        return listItems;
    }

    public Mode getMode() {
        return mode;
    }

    public LinkedHashMap<Long, Map<String, Map<CurrencyRate.Type, CurrencyRate>>> getRates() {
        return rates;
    }

    /**
     * Returns 0 only when the "all" label is selected and 1 otherwise, including when the currency
     * is missing. With [label, "USD", "EUR"] and EUR selected, indexOf gives 2, so the result is
     * 1.
     */
    public int getViewPagerPosition() {
        return currencies.indexOf(currency) == 0 ? 0 : 1;
    }

    /**
     * Clears the list and puts the label first. The input ["USD", "EUR"] becomes [label, "USD",
     * "EUR"], so each input position shifts up by one.
     */
    public void setCurrencies(List<String> currencies) {
        this.currencies.clear();
        this.currencies.add(resProvider.getString(R.string.all_exchange_rates));
        this.currencies.addAll(currencies);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Position 0 selects the label string itself. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setCurrency(int position) {
        this.currency = currencies.get(position);
    }

    public void setLineData(LineData data) {
        this.lineData = data;
    }

    public void setLineDataHeaders(SparseArray<String> dataHeaders) {
        this.lineDataHeaders = dataHeaders;
    }

    public void setListItemCurrencyRate(ExchangeRateItem item) {
        this.item = item;
    }

    /**
     * The argument must be a different list from getListItems(), because clear() would empty it
     * before addAll copies it.
     */
    public void setListItems(List<ExchangeRateItem> listItems) {
        this.listItems.clear();
        this.listItems.addAll(listItems);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * The same rule applies: passing getRates() itself would clear it before putAll. The
     * argument's iteration order is kept.
     */
    public void setRates(LinkedHashMap<Long, Map<String, Map<CurrencyRate.Type, CurrencyRate>>> rates) {
        this.rates.clear();
        this.rates.putAll(rates);
    }
}
