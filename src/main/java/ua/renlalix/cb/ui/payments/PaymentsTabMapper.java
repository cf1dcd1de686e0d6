/*
 * Converts between the PaymentsTabName enum and the menu item objects that serve as PaymentsType,
 * with one item class per tab name.
 */
package ua.renlalix.cb.ui.payments;

import app.util.Converter;

import payments.PaymentsType;

import menu.ErrorsMenuItem;
import menu.IncomeMenuItem;
import menu.InWorkMenuItem;
import menu.OnSignMenuItem;
import menu.PaidMenuItem;
import menu.PaymentsMenuItem;
import menu.SavedMenuItem;

import ua.renlalix.cb.core.entity.PaymentsTabName;

public class PaymentsTabMapper extends Converter<PaymentsTabName, PaymentsType> {

    @Override
    public PaymentsType map(PaymentsTabName source) {
        // Each call returns a new item object. A null source fails with a NullPointerException
        // from the enum switch, and any enum constant not listed here reaches the default and
        // throws.
        switch (source) {
            case ALL:       return new PaymentsMenuItem();
            case INCOME:    return new IncomeMenuItem();
            case ON_SIGN:   return new OnSignMenuItem();
            case SAVED:     return new SavedMenuItem();
            case ERRORS:    return new ErrorsMenuItem();
            case IN_WORK:   return new InWorkMenuItem();
            case PAID:      return new PaidMenuItem();
            default:        throw new IllegalStateException("Unexpected value: " + source);
        }
    }

    @Override
    public PaymentsTabName reverseMap(PaymentsType source) {
        // Checks run top to bottom and the first instanceof match wins. If one item class extends
        // another checked earlier, it maps to the earlier name. A null source matches nothing and
        // throws below.
        if (source instanceof PaymentsMenuItem) {
            return PaymentsTabName.ALL;
        } else if (source instanceof IncomeMenuItem) {
            return PaymentsTabName.INCOME;
        } else if (source instanceof OnSignMenuItem) {
            return PaymentsTabName.ON_SIGN;
        } else if (source instanceof SavedMenuItem) {
            return PaymentsTabName.SAVED;
        } else if (source instanceof ErrorsMenuItem) {
            return PaymentsTabName.ERRORS;
        } else if (source instanceof InWorkMenuItem) {
            return PaymentsTabName.IN_WORK;
        } else if (source instanceof PaidMenuItem) {
            return PaymentsTabName.PAID;
        } else {
            throw new IllegalStateException("Unexpected value: " + source);
        }
    }
}
