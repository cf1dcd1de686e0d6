/*
 * One row of the form: observable country and cities text, plus a period and a display string for
 * it. The period string works out its text from the current period through PeriodUtils on every
 * get. As a result, setPeriod only stores the new period and calls notifyChange, and bound views
 * then read the updated text.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import app.util.PeriodUtils;

import ua.renlalix.cb.core.entity.PeriodEntity;

import adapters.ObservableString;

public class NotBlockCardModel {
    private final ObservableString country = new ObservableString();
    private final ObservableString cities = new ObservableString();
    private final ObservableString periodString;
    private PeriodEntity period;

    public NotBlockCardModel(PeriodEntity period) {
        // Built before the period field is assigned; this works because get reads the field only
        // when it is called.
        this.periodString = new ObservableString() {
            @Override
            public String get() {
                return PeriodUtils.format(NotBlockCardModel.this.period);
            }
        };
        this.period = period;
    }

    public ObservableString getCities() {
        return cities;
    }

    public ObservableString getCountry() {
        return country;
    }

    public PeriodEntity getPeriod() {
        return period;
    }

    public ObservableString getPeriodString() {
        return periodString;
    }

    public void setCities(String cities) {
        this.cities.set(cities);
    }

    public void setCountry(String country) {
        this.country.set(country);
    }

    public void setPeriod(PeriodEntity period) {
        this.period = period;
        this.periodString.notifyChange();
    }
}
