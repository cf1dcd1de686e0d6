/*
 * Groups accounts by currency code, and each group's title is that code. Because the map extends
 * LinkedHashMap, groups keep the order in which each currency first appeared. With includeEmpty
 * false, add drops any account whose parsed amount is zero. parseAmount reads amount strings that
 * use '.' as the decimal mark and a plain space as the grouping mark.
 */
package app.accounts2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;

public class AccountGroupMap extends LinkedHashMap<String, AccountGroup> {
    private final boolean includeEmpty;

    public AccountGroupMap(boolean includeEmptyAccounts) {
        this.includeEmpty = includeEmptyAccounts;
    }

    public void add(String currencyCode, AccountEntity accountEntity) {
        List<AccountEntity> list;
        AccountGroup group;
        if (includeEmpty) {
            group = get(currencyCode);
            if (group != null) {
                list = group.getAccounts();
                list.add(accountEntity);
            } else {
                // The singleton is copied into an ArrayList so that later add calls on this group
                // can append to it; the singleton list itself cannot grow.
                list = new ArrayList<>(
                        Collections.singletonList(accountEntity)
                );
                put(currencyCode, new AccountGroup(currencyCode, list));
            }
        } else if (parseAmount(accountEntity.getAmount()).doubleValue() != 0.) {
            group = get(currencyCode);
            if (group != null) {
                group.getAccounts().add(accountEntity);
            } else {
                list = new ArrayList<>(
                        Collections.singletonList(accountEntity)
                );
                put(currencyCode, new AccountGroup(currencyCode, list));
            }
        }
    }

    public BigDecimal parseAmount(String number) {
        if (number == null) {
            return new BigDecimal(0);
        }

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(' ');
        // With these symbols, "1 234.50" parses to 1234.5. parse(String) may stop at the first
        // character it cannot use, so "12.5abc" gives 12.5.
        DecimalFormat f = new DecimalFormat();
        f.setDecimalFormatSymbols(otherSymbols);

        try {
            return new BigDecimal(f.parse(number).doubleValue());
        } catch (ParseException e) {
            return new BigDecimal(0);
        }
    }
}
