package ua.renlalix.cb.ui.core.models;

import android.content.Context;
import android.text.TextUtils;

import app.core.AmountFormatter;
import app.core.NdsFormatter;

import adapters.ObservableString;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tc.b_2;

import ub.k_2;

/**
 * Holds the sum and currency text of an amount field and publishes changes to each.
 * sumWithCurrency recomputes from both fields.
 */
public class SumInputViewModel {
    private final ObservableString sumField;
    private final ObservableString currencyField;

    private final ObservableString sumWithCurrency;

    private final NdsFormatter formatter;

    private final b_2<String> sumChanges = b_2.q1();
    private final b_2<String> currencyChanges = b_2.q1();

    public SumInputViewModel(Context context, String defValue) {
        this(context, defValue,"");
    }

    public SumInputViewModel(Context context, String defValue, String defCurrency) {
        formatter = new NdsFormatter(context);

        sumField = new ObservableString(defValue) {
            @Override
            public void notifyChange() {
                super.notifyChange();
                // The grouped, formatted sum is published rather than the raw text.
                sumChanges.n(getGroupedSum());
            }
        };

        currencyField = new ObservableString(defCurrency) {
            @Override
            public void notifyChange() {
                super.notifyChange();
                currencyChanges.n(currencyField.get());
            }
        };

        sumWithCurrency = new ObservableString("", sumField, currencyField) {
            @Override
            public String get() {
                // An empty sum shows nothing at all, instead of just the currency.
                if (TextUtils.isEmpty(sumField.get())) {
                    return "";
                }
                return String.format("%s %s", sumField.get(), currencyField.get());
            }
        };
    }

    public void clear() {
        sumField.clear();
    }

    public ObservableString getSumField() {
        return sumField;
    }

    public String getGroupedSum() {
        // The sum is formatted with 2 decimals; the meaning of the argument 7 is left to
        // NdsFormatter.
        return formatter.formatDecimal(sumField.get(), 2, 7);
    }

    public String getSumWithDecimals(int decimalsCount) {
        return formatter.formatDecimal(sumField.get(), decimalsCount);
    }

    public BigDecimal getSumValue() {
        return formatter.parseAmount(sumField.get());
    }

    public k_2<String> getSumChanges() {
        return sumChanges.i0();
    }

    /**
     * All whitespace is removed, so "1 000.50" is stored as "1000.50". A null value throws here.
     */
    public void setSumText(String v) {
        sumField.set(v.replaceAll("\\s", ""));
    }

    public void setSumValue(BigDecimal amount) {
        sumField.set(AmountFormatter.format(amount));
    }

    public void setSumValueRounded(BigDecimal amount, RoundingMode mode) {
        sumField.set(AmountFormatter.formatRounded(amount, mode));
    }

    public String getCurrency() {
        return currencyField.get();
    }

    public k_2<String> getCurrencyChanges() {
        return currencyChanges.i0();
    }

    public void setCurrency(String currencyName) {
        currencyField.set(currencyName);
    }
}
