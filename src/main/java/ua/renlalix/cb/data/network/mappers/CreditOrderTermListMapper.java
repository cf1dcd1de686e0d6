/*
 * Turns a list of term strings into selectable field values, each pairing a title looked up for
 * the numeric term with an entity that keeps the original string.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.labels.RateLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderTermEntity;

public class CreditOrderTermListMapper extends Converter<List<String>, List<CreditOrderFieldValueEntity<CreditOrderTermEntity>>> {

    private final RateLabels termProvider;

    public CreditOrderTermListMapper(RateLabels termProvider) {
        this.termProvider = termProvider;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderTermEntity>> map(List<String> value) {
        List<CreditOrderFieldValueEntity<CreditOrderTermEntity>> result = new ArrayList<>();

        // An entry that fails Integer.parseInt or the title lookup is printed and skipped, so the
        // result can be shorter than the input: ["12", "x", "24"] yields two items in the original
        // order. A null list throws from the loop itself.
        for (String v : value) {
            try {
                result.add(new CreditOrderFieldValueEntity<>(termProvider.getTermTitle(Integer.parseInt(v)), new CreditOrderTermEntity(v)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public List<String> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderTermEntity>> value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
