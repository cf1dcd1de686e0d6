/*
 * Shows USD and EUR buy and sale rates in a home-screen widget, reading them from a JSON cache in
 * the app's private preferences and drawing a colored arrow for each rate that changed. Each
 * render path (system update, resize, or the update broadcast) goes through updateWidget. If the
 * cache lacks any of the four rates, updateWidget clears it, starts the fetch work and shows a
 * loading layout. The worker writes the cache through saveRates and then broadcasts the update
 * action, which re-renders every instance. Enabling the first instance schedules the work;
 * disabling the last one clears the cache and cancels it.
 */
package ua.renlalix.cb.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.data.network.mappers.CurrencyRatesMapper;
import ua.renlalix.cb.ui.home.HomeActivity;

public class CurrencyRateWidget extends AppWidgetProvider {

    /**
     * Static, so all provider instances share these fields. The format is built once in the
     * constructor. Every caller of the static render helpers is an instance callback, so the
     * constructor has already run when they use it.
     */
    private static DecimalFormat priceFormat;
    private static CurrencyRatesMapper mapper;
    /**
     * A non-null request means it was already enqueued in this process, so scheduleWork skips it.
     * cancelWork resets both so the next scheduleWork enqueues again.
     */
    private static OneTimeWorkRequest oneTimeRequest;
    private static PeriodicWorkRequest periodicRequest;

    /**
     * Serves as the tag that cancelWork cancels by and as the prefix of both unique work names.
     */
    private static final String workTag = GetCurrencyRateWorker.class.getSimpleName();

    public CurrencyRateWidget() {
        if (priceFormat == null) {
            // There is no grouping and two to three fraction digits: 27.5 prints as "27.50",
            // 27.4567 as "27.457" and 1234.5 as "1234.50".
            priceFormat = new DecimalFormat("###.###");
            priceFormat.setMinimumFractionDigits(2);
            priceFormat.setMaximumFractionDigits(3);

            // The symbols start from the default locale, and only the decimal separator is forced
            // to '.'. Rates therefore never show a comma separator.
            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            formatSymbols.setDecimalSeparator('.');
            priceFormat.setDecimalFormatSymbols(formatSymbols);
        }
        if (mapper == null) {
            mapper = new CurrencyRatesMapper();
        }
    }

    /**
     * The fields are cleared before cancelling so that a later onEnabled schedules fresh requests.
     */
    private void cancelWork(Context context) {
        oneTimeRequest = null;
        periodicRequest = null;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);
    }

    /**
     * Only the rates entry is removed, so the next render finds no complete rates and shows the
     * loading layout.
     */
    public static void clearRates(Context context) {
        context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE)
                .edit()
                .remove("rates")
                .apply();
    }

    private static int[] getWidgetIds(Context context) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        final ComponentName widget = new ComponentName(context, CurrencyRateWidget.class);
        return manager.getAppWidgetIds(widget);
    }

    @Nullable
    public static Map<CurrencyEntity, CurrencyRatesEntity> loadRates(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        if (prefs.contains("rates")) {
            try {
                final String ratesMap = prefs.getString("rates", null);
                final Type type = new TypeToken<Map<CurrencyEntity, CurrencyRatesEntity>>(){}.getType();
                return new Gson().fromJson(ratesMap, type);
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * If serialization throws, the failure is logged and the previously stored JSON stays
     * unchanged.
     */
    public static void saveRates(Context context, Map<CurrencyEntity, CurrencyRatesEntity> map) {
        String json = null;
        try {
            json = new Gson().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (json != null) {
            context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE)
                    .edit()
                    .putString("rates", json)
                    .apply();
        }
    }

    public static boolean hasInstances(Context context) {
        return getWidgetIds(context).length > 0;
    }

    /**
     * minHeight is the widget's minimum height option. A one-cell height picks the compact 3x1
     * layout; any taller size picks the full layout.
     */
    private static RemoteViews buildViews(Context context, int minHeight) {
        int cellCount = calculateCellCount(minHeight);
        if (cellCount == 1) {
            return new RemoteViews(context.getPackageName(), R.layout.currency_rate_widget_3x1);
        }
        return new RemoteViews(context.getPackageName(), R.layout.currency_rate_widget);
    }

    private static String getPrefsName(Context context) {
        return context.getPackageName() + "_currency_widget";
    }

    /**
     * All four values (USD buy and sale, EUR buy and sale) must be present. updateWidget
     * dereferences them without further null checks.
     */
    private static boolean hasCompleteRates(@Nullable Map<CurrencyEntity, CurrencyRatesEntity> map) {
        if (map == null) return false;

        final CurrencyRatesEntity usd = map.get(CurrencyEntity.USD);
        final CurrencyRatesEntity eur = map.get(CurrencyEntity.EUR);
        return usd != null && usd.getBuy() != null && usd.getSale() != null
                && eur != null && eur.getBuy() != null && eur.getSale() != null;
    }

    /**
     * A zero delta hides the arrow: the full layout keeps its space with INVISIBLE, and other
     * layouts collapse it with GONE. Any nonzero delta, NaN included (it fails both comparisons),
     * shows a down arrow unless it is greater than zero.
     */
    private static void setArrowIndicator(RemoteViews views, int viewId, float delta) {
        if (delta == 0) {
            if (views.getLayoutId() == R.layout.currency_rate_widget) {
                views.setImageViewResource(viewId, R.drawable.ic_arrow_up_rate);
                views.setViewVisibility(viewId, View.INVISIBLE);
            } else {
                views.setViewVisibility(viewId, View.GONE);
            }
        } else {
            views.setViewVisibility(viewId, View.VISIBLE);
            // увеличение - up
            // уменьшение - down
            if (delta > 0) {
                views.setImageViewResource(viewId, R.drawable.ic_arrow_up_rate);
                views.setInt(viewId, "setColorFilter", 0xFF85AD49);
            } else {
                views.setImageViewResource(viewId, R.drawable.ic_arrow_down_rate);
                views.setInt(viewId, "setColorFilter", 0xFFFF5B5C);
            }
        }
    }

    private static void updateWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        RemoteViews views;
        Map<CurrencyEntity, CurrencyRatesEntity> rates = loadRates(context);
        // Partial data is dropped from storage so it is never shown. The loading branch below then
        // starts a fetch.
        if (!hasCompleteRates(rates)) {
            rates = null;
            clearRates(context);
        }

        if (rates != null) {
            // The layout is re-chosen on every render, so a resize can switch between the compact
            // and full layouts.
            final int minHeight = manager
                    .getAppWidgetOptions(appWidgetId)
                    .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            views = buildViews(context, minHeight);

            final CurrencyRatesEntity usd = rates.get(CurrencyEntity.USD);
            views.setTextViewText(R.id.tvUSDBuyRate, priceFormat.format(usd.getBuy().getValue()));
            setArrowIndicator(views, R.id.ivUSDBuyRate, usd.getBuy().getDelta());
            views.setTextViewText(R.id.tvUSDSaleRate, priceFormat.format(usd.getSale().getValue()));
            setArrowIndicator(views, R.id.ivUSDSaleRate, usd.getSale().getDelta());

            final CurrencyRatesEntity eur = rates.get(CurrencyEntity.EUR);
            views.setTextViewText(R.id.tvEURBuyRate, priceFormat.format(eur.getBuy().getValue()));
            setArrowIndicator(views, R.id.ivEURBuyRate, eur.getBuy().getDelta());
            views.setTextViewText(R.id.tvEURSaleRate, priceFormat.format(eur.getSale().getValue()));
            setArrowIndicator(views, R.id.ivEURSaleRate, eur.getSale().getDelta());
        } else {
            scheduleWork(context);
            views = new RemoteViews(context.getPackageName(), R.layout.currency_rate_widget_loading);
        }

        final Intent intent = new Intent(context, HomeActivity.class);
        final PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23. Request code 0 and the same intent give every
        // instance the same PendingIntent, which opens the home screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, 0);
        }
        views.setOnClickPendingIntent(R.id.rootLayout, pendingIntent);
        manager.updateAppWidget(appWidgetId, views);
    }

    private static void updateAllWidgets(Context context) {
        final int[] ids = getWidgetIds(context);
        // Widget ids are enumerated again here, so every placed instance is redrawn after new
        // rates are saved.
        if (ids != null) {
            final AppWidgetManager manager = AppWidgetManager.getInstance(context);
            for (int appWidgetId : ids) {
                updateWidget(context, manager, appWidgetId);
            }
        }
    }

    /**
     * Enqueues one immediate fetch and a periodic fetch every 15 minutes with a 5-minute flex
     * window. Because of KEEP, unique work with the same name is left alone. After a process
     * restart resets the static fields, calling again adds no duplicates.
     */
    private static void scheduleWork(Context context) {
        if (oneTimeRequest == null) {
            oneTimeRequest = new OneTimeWorkRequest.Builder(GetCurrencyRateWorker.class)
                    .addTag(workTag)
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork(workTag + "_request",
                    ExistingWorkPolicy.KEEP, oneTimeRequest);
        }

        if (periodicRequest == null) {
            periodicRequest = new PeriodicWorkRequest.Builder(GetCurrencyRateWorker.class,
                    15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                    .addTag(workTag)
                    .build();
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(workTag + "_periodicRequest",
                    ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize can change the cell count, so the instance is redrawn to pick the matching
        // layout.
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last instance is removed; without clearing, a newly added widget would
        // show stale rates.
        clearRates(context);
        cancelWork(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        scheduleWork(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to the other callbacks. Only
        // the worker's custom action is handled here.
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if ("ua.renlalix.cb.widget.ACTION_CURRENCY_RATE_UPDATE".equals(action)) {
            updateAllWidgets(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    // Number of home screen cells that fit into the given widget height.
    private static int calculateCellCount(int height) {
        // Finds the smallest count from 2 up with count*70-30 >= height and returns one less. A
        // height of 110 stops at 2, giving 1 (compact layout). A height of 111 needs 3, giving 2.
        int count = 2;
        while ((count * 70) - 30 < height) {
            count++;
        }
        return count - 1;
    }

}
