/*
 * Opens the rates section's first screen: once the view model is initialised, it tells the
 * injected router to navigate to CurrencyRatesItem.
 */
package ua.renlalix.cb.ui.exchange_rates;

import app.exchange.rates.CurrencyRatesItem;

import ru.terrakok.cicerone.Router;

import ua.renlalix.cb.presentation.core.AppViewModel;

public class ExchangeRatesRootViewModel extends AppViewModel {
    private final Router ratesRouter;

    public ExchangeRatesRootViewModel(Router ratesRouter) {
        this.ratesRouter = ratesRouter;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // This runs after the base onInit, so each initialisation pushes one CurrencyRatesItem
        // screen.
        ratesRouter.navigateTo(new CurrencyRatesItem());
    }
}
