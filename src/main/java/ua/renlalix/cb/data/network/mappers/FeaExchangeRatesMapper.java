/*
 * Builds the exchange rates entity from a rates response and, optionally, a payments authorisation
 * response set beforehand with setPaymentsAuth. Each rate goes into the sale or purchase map by
 * operation type, and is also copied into an NBU map that uses the NBU rate in both rate
 * positions. All three maps are keyed by currency and get a formatted rate string afterwards. The
 * session state holds the trade session flags, plus permission flags and a localized message from
 * the authorisation response, or all permissions granted when that response is absent.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;

import app.config.SessionData;
import app.util.Converter;
import ua.renlalix.cb.core.entity.FeaExchangeRate;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.data.network.response.FeaDirectMessageResponse;
import ua.renlalix.cb.data.network.response.FeaExchangeRateResponse;
import ua.renlalix.cb.data.network.response.FeaExchangeRatesResponse;
import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;

public class FeaExchangeRatesMapper extends Converter<FeaExchangeRatesResponse, FeaExchangeRatesEntity> {
    private final SessionData localeProvider;
    private final DecimalFormat rateFormatter;
    /**
     * Null until setPaymentsAuth is called. Whether it is present decides how the session
     * permissions are filled, and it stays in place for every later map call.
     */
    private FeaPaymentsAuthResponse paymentsAuth;

    public FeaExchangeRatesMapper(SessionData localeProvider) {
        this.localeProvider = localeProvider;
        // The pattern uses a fixed '.' separator and 2 to 5 fraction digits, with no grouping. For
        // example, 27.5 becomes "27.50", 1234.5 becomes "1234.50", and 27.123456 rounds to
        // "27.12346".
        this.rateFormatter = new DecimalFormat("###.##");
        rateFormatter.setMinimumFractionDigits(2);
        rateFormatter.setMaximumFractionDigits(5);
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        rateFormatter.setDecimalFormatSymbols(symbols);
    }

    @Override
    public FeaExchangeRatesEntity map(FeaExchangeRatesResponse source) throws Exception {
        Map<String, FeaExchangeRate> salePurchaseRates = new HashMap<>();
        Map<String, FeaExchangeRate> purchaseRates = new HashMap<>();
        Map<String, FeaExchangeRate> nbuRates = new HashMap<>();

        // The exchange rates list must be non-null, or the loop throws NullPointerException.
        for (FeaExchangeRateResponse rate : source.getExchangeRates()) {
            // Operation types must match exactly, so an entry with "Sale" goes into neither map
            // but still appears in nbuRates.
            if ("sale".equals(rate.getOperationType())) {
                FeaExchangeRate feaRate = new FeaExchangeRate(
                        rate.getCommerceRate(),
                        rate.getNbuRate(),
                        rate.getMinOrderSum(),
                        rate.getMaxOrderSum()
                );
                // A later entry with the same currency and operation type replaces an earlier one.
                salePurchaseRates.put(rate.getCurrency(), feaRate);
            } else if ("purchase".equals(rate.getOperationType())) {
                FeaExchangeRate feaRate = new FeaExchangeRate(
                        rate.getCommerceRate(),
                        rate.getNbuRate(),
                        rate.getMinOrderSum(),
                        rate.getMaxOrderSum()
                );
                purchaseRates.put(rate.getCurrency(), feaRate);
            }
            // This runs for every entry whatever its operation type. When a currency has both sale
            // and purchase entries, the last one processed decides its NBU entry and limits.
            FeaExchangeRate feaRate = new FeaExchangeRate(
                    rate.getNbuRate(),
                    rate.getNbuRate(),
                    rate.getMinOrderSum(),
                    rate.getMaxOrderSum()
            );
            nbuRates.put(rate.getCurrency(), feaRate);
        }

        // Formatting runs only after all three maps are filled. Each FeaExchangeRate is updated in
        // place, so the maps passed to the entity already carry the strings.
        formatRates(salePurchaseRates);
        formatRates(purchaseRates);
        formatRates(nbuRates);

        FeaSessionState sessionState = new FeaSessionState(source.isTradeSessionOpen(), source.isTradeSessionExtended());
        if (paymentsAuth != null) {
            // A null permission from the server counts as allowed. Only an explicit false disables
            // the operation.
            sessionState.setSalePossibility(paymentsAuth.getSalePossibility() == null || paymentsAuth.getSalePossibility());
            sessionState.setPurchaseNoObligationsPossibility(paymentsAuth.getPurchaseNoObligationsPossibility() == null || paymentsAuth.getPurchaseNoObligationsPossibility());
            sessionState.setPurchaseContractPossibility(paymentsAuth.getPurchaseContractPossibility() == null || paymentsAuth.getPurchaseContractPossibility());
            sessionState.setPurchaseNoContractPossibility(paymentsAuth.getPurchaseNoContractPossibility() == null || paymentsAuth.getPurchaseNoContractPossibility());
            sessionState.setConversionPossibility(paymentsAuth.getConversionPossibility() == null || paymentsAuth.getConversionPossibility());

            Map<String, FeaDirectMessageResponse> directMessages = paymentsAuth.getDirectResponseMessageWithLocale();
            // Direct messages are keyed by language, and a key with a null value sets no text.
            String language = localeProvider.getServerTextLanguage();
            // The language code from getServerTextLanguage selects the message. Without a matching
            // key, text, link and link text stay unset.
            if (directMessages != null && directMessages.containsKey(language)) {
                FeaDirectMessageResponse message = directMessages.get(language);
                if (message != null) {
                    sessionState.setText(message.getText());
                    sessionState.setLink(message.getLink());
                    sessionState.setLinkText(message.getLinkText());
                }
            }
        } else {
            // Without an authorisation response, every operation is allowed and no message is set.
            sessionState.setSalePossibility(true);
            sessionState.setPurchaseNoObligationsPossibility(true);
            sessionState.setPurchaseContractPossibility(true);
            sessionState.setPurchaseNoContractPossibility(true);
            sessionState.setConversionPossibility(true);
        }

        return new FeaExchangeRatesEntity(sessionState, salePurchaseRates, purchaseRates, nbuRates);
    }

    @Override
    public FeaExchangeRatesResponse reverseMap(FeaExchangeRatesEntity source) {
        throw new UnsupportedOperationException("reverseMap not support");
    }

    /**
     * Renders getRate of each entry with rateFormatter and stores the result back on the same
     * object.
     */
    private void formatRates(Map<String, FeaExchangeRate> rates) {
        for (String key : rates.keySet()) {
            FeaExchangeRate rate = rates.get(key);
            BigDecimal amount = rate.getRate();
            rate.setFormattedRate(rateFormatter.format(amount));
        }
    }

    public void setPaymentsAuth(FeaPaymentsAuthResponse paymentsAuth) {
        this.paymentsAuth = paymentsAuth;
    }
}
