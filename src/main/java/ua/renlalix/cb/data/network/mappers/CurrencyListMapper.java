/*
 * Converts a list of currency codes into field values whose title and payload are both that code.
 * There is no lookup or validation, and only the forward mapping is implemented.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderCurrencyEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import app.util.Converter;

/**
 * Turns the offered currency codes into field values, each titled by its code. The output keeps
 * the input order.
 */
public class CurrencyListMapper extends Converter<List<String>, List<CreditOrderFieldValueEntity<CreditOrderCurrencyEntity>>> {

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderCurrencyEntity>> map(List<String> currencies) {
        // A new list per call, so callers may modify it. An empty input gives an empty list, and a
        // null input fails at the loop with a NullPointerException.
        List<CreditOrderFieldValueEntity<CreditOrderCurrencyEntity>> values = new ArrayList<>();
        for (String currency : currencies) {
            // Duplicates are kept. For example, ["USD", "USD"] yields two separate entries, each
            // built from the same string.
            values.add(new CreditOrderFieldValueEntity<>(currency, new CreditOrderCurrencyEntity(currency)));
        }
        return values;
    }

    @Override
    public List<String> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderCurrencyEntity>> items) {
        // Always throws, whatever the argument, so code holding this as a Converter must not rely
        // on the reverse direction.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
