/*
 * View model for the interface settings screen. It exposes the current language and theme names as
 * observable fields for data binding, and writes new choices to session data, the theme manager
 * and the Flutter bridge. Both fields compute their text on each get() instead of holding a value,
 * so notifyChange only tells bound views to read again. onInit keeps them current by refreshing
 * both on every language change.
 */
package ua.renlalix.cb.ui.interface_settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.resources.ResourceProvider;

import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class InterfaceSettingsViewModel extends AppViewModel {
    private final Context context;
    private final Privat24Api privat24Service;
    private final SessionData config;
    private final SessionClient analytics;
    private final ThemeManager themeManager;
    private final ObservableField<String> languageName;
    private final ObservableField<String> themeName;
    private final FlutterBridge p24FlutterEngine;

    public ObservableField<String> getLanguageName() {
        return languageName;
    }

    public ObservableField<String> getThemeName() {
        return themeName;
    }

    public InterfaceSettingsViewModel(Context context,
                                      Privat24Api privat24Service,
                                      SessionData config,
                                      SessionClient analytics,
                                      ThemeManager themeManager,
                                      ResourceProvider resProvider,
                                      FlutterBridge p24FlutterEngine) {
        this.context = context;
        this.privat24Service = privat24Service;
        this.config = config;
        this.analytics = analytics;
        this.themeManager = themeManager;
        this.p24FlutterEngine = p24FlutterEngine;

        // Any code other than "en", null included, yields the lang_ua name; for example, "uk"
        // gives lang_ua and "en" gives lang_en.
        languageName = new ObservableField<String>() {
            @Override
            public String get() {
                // The language code is read from getAppLanguage(), the same value the fragment
                // compares with "uk" and "en".
                String lang = config.getAppLanguage();
                String ua = resProvider.getString(R.string.lang_ua);
                return "en".equals(lang) ? resProvider.getString(R.string.lang_en) : ua;
            }
        };

        // Reads the current theme at each get(), so bound views show a new theme only after a
        // notifyChange, as setTheme sends.
        themeName = new ObservableField<String>() {
            @Override
            public String get() {
                ThemeColors themeColors = themeManager.getCurrentTheme();
                return resProvider.getString(themeColors.getNameRes());
            }
        };
    }

    @Override
    protected void onInit() {
        super.onInit();

        // untilCleared ties this subscription to the view model's lifetime. On each language
        // change both labels are refreshed, because the theme name is also a string resource, and
        // the app's localized context is updated.
        untilCleared(config.getAppLanguageChanges()
                .doOnNext(it -> {
                    languageName.notifyChange();
                    themeName.notifyChange();
                    // The renewal notification is updated only while isSessionRenewalEnabled() holds.
                    if (config.isSessionRenewalEnabled()) SessionService.updateRenewalNotification(context);
                    Privat24App.updateLocalizedContext();
                })
                .subscribe()
        );
    }

    /**
     * Stores the code through setAppLanguage; the name shown by languageName is read from
     * getAppLanguage(), so it changes only once getAppLanguageChanges reports it.
     */
    public void setLanguage(String language) {

        config.setAppLanguage(language);
        p24FlutterEngine.changeLanguage(language);
    }

    /**
     * Stores the theme and refreshes the bound label, then posts the Flutter theme change to the
     * main looper. The Flutter change therefore runs after the current call returns, even when
     * setTheme is called on the main thread.
     */
    public void setTheme(ThemeColors themeColors) {
        themeManager.setTheme(themeColors);
        themeName.notifyChange();
        new Handler(Looper.getMainLooper()).post(() -> p24FlutterEngine.changeTheme(themeManager.getFlutterTheme()));
    }
}
