/*
 * Holds an amount being typed and its currency as bindable strings, and reports each change as a
 * stream. Each field overrides notifyChange to forward to a PublishSubject: the sum stream carries
 * the value from getGroupedSum, and the currency stream carries the raw currency. setSumText
 * strips whitespace before storing, and the numeric getters parse the stored text through
 * NdsFormatter.
 */
package ua.renlalix.cb.ui.core.models;

import android.content.Context;
import android.text.TextUtils;

import app.core.AmountFormatter;
import app.core.NdsFormatter;

import adapters.ObservableString;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SumInputViewModel {
    private final ObservableString sumField;
    private final ObservableString currencyField;

    private final ObservableString sumWithCurrency;

    private final NdsFormatter formatter;

    /**
     * PublishSubjects: late subscribers receive only later changes, so the current value has to be
     * read through getGroupedSum or getCurrency.
     */
    private final PublishSubject<String> sumChanges = PublishSubject.create();
    private final PublishSubject<String> currencyChanges = PublishSubject.create();

    /**
     * The currency defaults to the empty string.
     */
    public SumInputViewModel(Context context, String defValue) {
        this(context, defValue,"");
    }

    public SumInputViewModel(Context context, String defValue, String defCurrency) {
        formatter = new NdsFormatter(context);

        sumField = new ObservableString(defValue) {
            @Override
            public void notifyChange() {
                // super.notifyChange runs first, so bound views are updated before stream
                // subscribers receive the formatted sum.
                super.notifyChange();
                sumChanges.onNext(getGroupedSum());
            }
        };

        currencyField = new ObservableString(defCurrency) {
            @Override
            public void notifyChange() {
                super.notifyChange();
                currencyChanges.onNext(currencyField.get());
            }
        };

        // Derived field that lists sumField and currencyField as its dependencies. get returns
        // empty text while the sum is empty, and otherwise joins sum and currency with a space, so
        // 1500.00 and USD give 1500.00 USD.
        sumWithCurrency = new ObservableString("", sumField, currencyField) {
            @Override
            public String get() {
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

    /**
     * Exposed for binding; text written directly into this field skips the whitespace stripping
     * done by setSumText.
     */
    public ObservableString getSumField() {
        return sumField;
    }

    public String getGroupedSum() {
        return formatter.formatDecimal(sumField.get(), 2, 7);
    }

    public String getSumWithDecimals(int decimalsCount) {
        return formatter.formatDecimal(sumField.get(), decimalsCount);
    }

    public BigDecimal getSumValue() {
        return formatter.parseAmount(sumField.get());
    }

    /**
     * hide returns a view that cannot be cast back to the subject, so only the field's
     * notifyChange can emit into it.
     */
    public Observable<String> getSumChanges() {
        return sumChanges.hide();
    }

    /**
     * All whitespace is removed first, so 1 500,00 is stored as 1500,00, and grouping spaces from
     * formatted text never reach the stored value.
     */
    public void setSumText(String v) {
        sumField.set(v.replaceAll("\\s", ""));
    }

    /**
     * The formatted text passes through setSumText, so any spaces the formatter inserts are
     * stripped as well.
     */
    public void setSumValue(BigDecimal amount) {
        setSumText(AmountFormatter.format(amount));
    }

    public void setSumValueRounded(BigDecimal amount, RoundingMode mode) {
        setSumText(AmountFormatter.formatRounded(amount, mode));
    }

    public String getCurrency() {
        return currencyField.get();
    }

    public Observable<String> getCurrencyChanges() {
        return currencyChanges.hide();
    }

    public void setCurrency(String currencyName) {
        currencyField.set(currencyName);
    }

    /**
     * The sum as stored, without whitespace.
     */
    public String getValue() {
        return sumField.get();
    }

    public BigDecimal getDecimalValue() {
        return getSumValue();
    }
}
