/*
 * Turns streams of CurrencyRate into what an exchange-rate screen shows, and exposes each step as
 * an ObservableTransformer for compose(). Rates can be ordered by currency and time, or reduced to
 * one rate per day, currency and type, each marked as rising or falling against the previous day.
 * They can also be regrouped into a day-keyed history, turned into list items, or drawn as line
 * chart series. Days come from formatting a timestamp with the shared dd-MM-yyyy formatter and
 * parsing it back, so every stage agrees on midnight in the default time zone.
 */
package app.settings3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.core.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rates.ExchangeRateItem;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.ExchangeRatesDataModel;
import ua.renlalix.cb.utils.rest.models.CurrencyRate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ExchangeRatesProcessor {
    private final Context context;
    /**
     * Used only for chart colors: its dark-theme flag picks the sale line color and its palette
     * supplies the nbu line color.
     */
    private final ThemeManager rateSource;

    public ExchangeRatesProcessor(Context context, ThemeManager rateSource) {
        this.context = context;
        this.rateSource = rateSource;
    }

    /**
     * Fixed display order; any other currency sorts after these three, alphabetically by name.
     */
    private final List<String> currencyOrder = Arrays.asList("USD", "EUR", "RUR");
    /**
     * Day-precision pattern that parseDate and parseRateDate use to cut a timestamp back to the
     * start of its day; formatting and parsing with the same pattern makes that round trip exact.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Both sorts buffer the whole stream until it completes. In the second pass, rates of one
     * currency compare as equal, so the time order from the first pass is kept within each
     * currency: USD oldest first, then EUR, then RUR, then other currencies by name.
     */
    private Observable<CurrencyRate> sortRates(Observable<CurrencyRate> source) {
        return source.sorted((o1, o2) -> compareByTime(o1, o2))
                .sorted((o1, o2) -> compareByCurrencyOrder(o1, o2));
    }

    /**
     * Sorts by time, then within each day keeps the last rate of each currency and type. All days
     * are flattened into one list and regrouped by currency and type. Each run is then scanned, so
     * every rate after the first carries its direction against the previous day; every day is
     * emitted, not just the newest.
     */
    private Observable<CurrencyRate> latestRatesByName(Observable<CurrencyRate> source) {
        return source.sorted((o1, o2) -> compareByDate(o1, o2))
                .groupBy(this::parseDate)
                .concatMap(ExchangeRatesProcessor::groupByCurrency)
                .collectInto(new ArrayList<CurrencyRate>(), ArrayList::addAll)
                .toObservable()
                .flatMapIterable(list -> list)
                .groupBy(CurrencyRate::getName)
                .concatMap(ExchangeRatesProcessor::directionsByType);
    }

    private static int compareByDate(CurrencyRate o1, CurrencyRate o2) {
        return Long.compare(o1.getTime(), o2.getTime());
    }

    /**
     * Any time of day formats to that day's string and parses back as 00:00 of the same day, so
     * all rates of one calendar day share one Date key.
     */
    private Date parseDate(CurrencyRate rate) throws Exception {
        return sdf.parse(sdf.format(new Date(rate.getTime())));
    }

    /**
     * Emits exactly one list per day: a type-keyed map is built per currency and all the maps'
     * values are gathered into that list. Type order within a currency follows HashMap iteration,
     * not input order.
     */
    private static Observable<ArrayList<CurrencyRate>> groupByCurrency(GroupedObservable<Date, CurrencyRate> group) throws Exception {
        return group.groupBy(CurrencyRate::getName)
                .concatMap(items -> groupByType(items))
                .collectInto(new ArrayList<CurrencyRate>(), (a, b) -> a.addAll(b.values()))
                .toObservable()
                .collectInto(new ArrayList<CurrencyRate>(), ArrayList::addAll)
                .toObservable();
    }

    /**
     * put overwrites, so with input sorted by time the last rate of each type in the group is the
     * one kept.
     */
    private static Observable<HashMap<CurrencyRate.Type, CurrencyRate>> groupByType(GroupedObservable<String, CurrencyRate> items) throws Exception {
        return items.collectInto(new HashMap<CurrencyRate.Type, CurrencyRate>(), (map, rate) -> map.put(rate.getType(), rate))
                .toObservable();
    }

    private static Observable<CurrencyRate> directionsByType(GroupedObservable<String, CurrencyRate> group) throws Exception {
        return group.groupBy(CurrencyRate::getType)
                .concatMap(items -> computeDirections(items));
    }

    private static Observable<CurrencyRate> computeDirections(GroupedObservable<CurrencyRate.Type, CurrencyRate> items) throws Exception {
        return items.scan(ExchangeRatesProcessor::setDirection);
    }

    /**
     * Mutates and returns the newer rate. Example: previous 27.5 and new 27.8 give direction 1,
     * 27.8 again gives 0, then 27.6 gives -1; scan emits the first rate of each run untouched.
     */
    private static CurrencyRate setDirection(CurrencyRate a, CurrencyRate b) throws Exception {
        b.setDirection(Float.compare(b.getRate(), a.getRate()));

        return b;
    }

    private static int compareByTime(CurrencyRate o1, CurrencyRate o2) {
        return Long.compare(o1.getTime(), o2.getTime());
    }

    /**
     * Names missing from currencyOrder map to Integer.MAX_VALUE, so two such names tie and fall
     * through to compareTo: GBP against PLN puts GBP first, while EUR (index 1) against USD (index
     * 0) puts USD first.
     */
    private int compareByCurrencyOrder(CurrencyRate o1, CurrencyRate o2) {
        int i1 = currencyOrder.indexOf(o1.getName());
        if (i1 == -1) {
            i1 = Integer.MAX_VALUE;
        }
        int i2 = currencyOrder.indexOf(o2.getName());
        if (i2 == -1) {
            i2 = Integer.MAX_VALUE;
        }
        int result = Double.compare(i1, i2);
        //If two currencies are not in the order list, order them by name to keep arrangement
        return result == 0 ? o1.getName().compareTo(o2.getName()) : result;
    }

    /**
     * Builds the chart on a background scheduler and delivers the result on
     * AndroidSchedulers.mainThread().
     */
    private Observable<ExchangeRatesDataModel> chartFor(Observable<ExchangeRatesDataModel> source) {
        // This subscribeOn also moves the subscription to source onto the computation scheduler,
        // unless source sets its own.
        return source.flatMap(this::toChart)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<ExchangeRatesDataModel> toChart(ExchangeRatesDataModel model) throws Exception {
        SparseArray<String> headers = new SparseArray<>();
        LineData lineData = new LineData();
        Locale currentLocale;
        // Takes the first configured locale on API 24 and later, and the single configuration
        // locale before that, so day labels follow the user's language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            currentLocale = context.getResources().getConfiguration().locale;
        }
        // Month mode labels points as day.month; other modes use the short weekday name.
        SimpleDateFormat sdf = new SimpleDateFormat(model.getMode() == ExchangeRatesDataModel.Mode.MONTH ? "dd.MM" : "E", currentLocale);
        List<Entry> sales = new ArrayList<>();
        List<Entry> buys = new ArrayList<>();
        List<Entry> nbus = new ArrayList<>();

        // Keeps the last 30 keys in month mode and the last 5 otherwise, in the iteration order of
        // getRates(); each key is used as a timestamp in milliseconds.
        return Observable.fromIterable(model.getRates().keySet())
                .takeLast(model.getMode() == ExchangeRatesDataModel.Mode.MONTH ? 30 : 5)
                .map(day -> Pair.create(day, model.getRates().get(day)))
                .collectInto(new LinkedHashMap<Long, Map<String, Map<CurrencyRate.Type, CurrencyRate>>>(), (map, day) -> map.put(day.first, day.second))
                .map(map -> {
                    int i = 0;
                    List<Long> keys = new ArrayList<>(map.keySet());
                    // i is both the x position and the header index for each day. It grows even
                    // when a day has no rates for the selected currency, so labels stay aligned
                    // and that series simply has a gap there.
                    for (Long day : keys) {
                        Map<String, Map<CurrencyRate.Type, CurrencyRate>> types = map.get(day);
                        headers.put(i, TextUtils2.capitalizeWords(sdf.format(new Date(day))));
                        Map<CurrencyRate.Type, CurrencyRate> rates = types.get(model.getCurrency());
                        if (rates != null) {
                            CurrencyRate sale = rates.get(CurrencyRate.Type.SALE);
                            if (sale != null) {
                                sales.add(new Entry(i, sale.getRate(), sale));
                            }
                            CurrencyRate buy = rates.get(CurrencyRate.Type.BUY);
                            if (buy != null) {
                                buys.add(new Entry(i, buy.getRate(), buy));
                            }
                            CurrencyRate model_nbu = rates.get(CurrencyRate.Type.NBU);
                            if (model_nbu != null) {
                                nbus.add(new Entry(i, model_nbu.getRate(), model_nbu));
                            }
                            // Only the final day fills the list item, and only if that day has
                            // rates for the currency; a missing type leaves null in the item.
                            if (i == keys.size() - 1) {
                                ExchangeRateItem item = new ExchangeRateItem(model.getCurrency());
                                item.setSale(sale);
                                item.setBuy(buy);
                                item.setNbu(model_nbu);
                                model.setListItemCurrencyRate(item);
                            }
                        }
                        i++;
                    }
                    // A series is added only when it has points. Sale uses the theme's blue, buy
                    // uses green and nbu uses the palette accent, and all three are styled alike:
                    // solid circles of radius 4, lines of width 3, no value labels.
                    if (!sales.isEmpty()) {
                        LineDataSet dataSet = new LineDataSet(sales, "sale");
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSet.setFillAlpha(255);
                        int color = ContextCompat.getColor(context, rateSource.isDarkTheme() ? R.color.bluePrimaryDark : R.color.bluePrimaryLight);
                        dataSet.setCircleColor(color);
                        dataSet.setDrawCircleHole(false);
                        dataSet.setCircleRadius(4);
                        dataSet.setColor(color);
                        dataSet.setLineWidth(3);
                        dataSet.setDrawValues(false);
                        dataSet.setHighLightColor(color);
                        lineData.addDataSet(dataSet);
                    }
                    if (!buys.isEmpty()) {
                        LineDataSet dataSet = new LineDataSet(buys, "buy");
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSet.setFillAlpha(255);
                        int color = ContextCompat.getColor(context, R.color.green);
                        dataSet.setCircleColor(color);
                        dataSet.setDrawCircleHole(false);
                        dataSet.setCircleRadius(4);
                        dataSet.setColor(color);
                        dataSet.setLineWidth(3);
                        dataSet.setDrawValues(false);
                        dataSet.setHighLightColor(color);
                        lineData.addDataSet(dataSet);
                    }
                    if (!nbus.isEmpty()) {
                        LineDataSet dataSet = new LineDataSet(nbus, "nbu");
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSet.setFillAlpha(255);
                        int color = rateSource.getPalette().getAccentColor();
                        dataSet.setCircleColor(color);
                        dataSet.setDrawCircleHole(false);
                        dataSet.setCircleRadius(4);
                        dataSet.setColor(color);
                        dataSet.setLineWidth(3);
                        dataSet.setDrawValues(false);
                        dataSet.setHighLightColor(color);
                        lineData.addDataSet(dataSet);
                    }
                    lineData.setDrawValues(false);
                    model.setLineDataHeaders(headers);
                    model.setLineData(lineData);
                    return model;
                })
                .toObservable();
    }

    /**
     * Builds one item per currency in the map's key order, taking SALE, BUY and NBU from that
     * currency's type map; a missing type leaves null.
     */
    private ObservableSource toItems(Observable<Map<String, Map<CurrencyRate.Type, CurrencyRate>>> source) {
        return source.map(map -> {
            List<ExchangeRateItem> items = new ArrayList<>(map.size());
            for (String name : map.keySet()) {
                Map<CurrencyRate.Type, CurrencyRate> rates = map.get(name);
                ExchangeRateItem item = new ExchangeRateItem(name);
                item.setSale(rates.get(CurrencyRate.Type.SALE));
                item.setBuy(rates.get(CurrencyRate.Type.BUY));
                item.setNbu(rates.get(CurrencyRate.Type.NBU));
                items.add(item);
            }
            return items;
        });
    }

    /**
     * Groups rates by day and turns each day into a map from currency to type map. Days left with
     * no currency are dropped, and the rest are collected keyed by that day's midnight in
     * milliseconds. Days keep the order in which they first appear in the input; nothing here
     * sorts them.
     */
    private ObservableSource historyForCurrency(Observable<CurrencyRate> source) {
        return source.groupBy(this::parseRateDate)
                .concatMap(ExchangeRatesProcessor::groupByCurrencyAndDate)
                .filter(item -> !item.second.isEmpty())
                .collectInto(new LinkedHashMap<>(), (a, b) -> a.put(b.first, b.second))
                .toObservable();
    }

    /**
     * Currencies that hold only NBU rates are filtered out, so a day with only NBU data comes out
     * empty and the caller drops it.
     */
    private static Observable<Pair<Long, LinkedHashMap<String, Map<CurrencyRate.Type, CurrencyRate>>>> groupByCurrencyAndDate(GroupedObservable<Date, CurrencyRate> source) throws Exception {
        return source.groupBy(CurrencyRate::getName)
                .concatMap(ExchangeRatesProcessor::groupPairByRate)
                .filter(pair -> pair.second.containsKey(CurrencyRate.Type.BUY) || pair.second.containsKey(CurrencyRate.Type.SALE))
                .collectInto(new LinkedHashMap<String, Map<CurrencyRate.Type, CurrencyRate>>(), (a, b) -> a.put(b.first, b.second))
                .toObservable()
                .collectInto(new Pair<Long, LinkedHashMap<String, Map<CurrencyRate.Type, CurrencyRate>>>(((Date) source.getKey()).getTime(), new LinkedHashMap<>()), (pair, map) -> pair.second.putAll(map))
                .toObservable();
    }

    /**
     * Within one currency the last rate of each type wins, because put replaces earlier entries.
     */
    private static Observable<Pair<String, Map<CurrencyRate.Type, CurrencyRate>>> groupPairByRate(GroupedObservable<String, CurrencyRate> source) throws Exception {
        Pair<String, Map<CurrencyRate.Type, CurrencyRate>> pair = new Pair<>((String) source.getKey(), new HashMap<>());
        return source.collectInto(pair, (BiConsumer<Pair<String, Map<CurrencyRate.Type, CurrencyRate>>, CurrencyRate>) (p, rate) -> p.second.put(rate.getType(), rate))
                .toObservable();
    }

    /**
     * Same day truncation as parseDate, using the shared formatter.
     */
    private Date parseRateDate(CurrencyRate rate) throws Exception {
        return sdf.parse(sdf.format(new Date(rate.getTime())));
    }

    /**
     * Each accessor hands out a private step as a transformer for use with compose().
     */
    public ObservableTransformer<CurrencyRate, CurrencyRate> rateSorter() {
        return this::sortRates;
    }

    public ObservableTransformer<CurrencyRate, CurrencyRate> latestRatesTransform() {
        return this::latestRatesByName;
    }

    public ObservableTransformer<ExchangeRatesDataModel, ExchangeRatesDataModel> chartTransform() {
        return this::chartFor;
    }

    public ObservableTransformer<Map<String, Map<CurrencyRate.Type, CurrencyRate>>, List<ExchangeRateItem>> itemsTransform() {
        return this::toItems;
    }

    public ObservableTransformer<CurrencyRate, LinkedHashMap<Long, Map<String, Map<CurrencyRate.Type, CurrencyRate>>>> historyTransform() {
        return this::historyForCurrency;
    }
}
