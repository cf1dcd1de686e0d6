/*
 * Formats one Account24 for a list row: its name, its IBAN grouped when valid, its available sum
 * with currency, and a sum colour that turns red when the sum is negative. setAccount24 must run
 * before any getter, because it stores the account and precomputes the sum string that getSum and
 * getSumColor read.
 */
package ua.renlalix.cb.ui.statements_accounts;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.config.SessionData;
import app.core.AmountFormatter;
import app.core.IbanFormatter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.Account24;

import theme.ThemeManager;

public class AccountViewModel {

    private final Context context;
    private final SessionData config;
    private final ThemeManager themeManager;
    private Account24 account24;
    private String sum;

    public AccountViewModel(Context context, SessionData config, ThemeManager theme) {
        this.context = context;
        this.config = config;
        themeManager = theme;
    }

    public String getAccountName() {
        return account24.getNameAcc();
    }

    public String getAccountNumber() {
        if (IbanFormatter.isValidIban(account24.getIban())) {
            return IbanFormatter.formatIban(account24.getIban());
        } else {
            return account24.getIban();
        }
    }

    public String getSum() {
        // %1s and %2s only set a minimum width of one, so the values print as they are; a null sum
        // prints as "null".
        return String.format("%1s %2s", sum, account24.getCurrency());
    }

    public int getSumColor() {
        // The sign is read from the formatted text, so a leading minus from AmountFormatter alone
        // decides the red colour.
        if (sum != null && sum.startsWith("-")) {
            return ContextCompat.getColor(context, R.color.red);
        } else {
            return themeManager.getTheme().getTextColor();
        }
    }

    public void setAccount24(Account24 account24) {
        this.account24 = account24;
        // Example: rest 100.00 and hold 30.00 give 70.00. If either value is null, only the rest
        // is formatted.
        if (account24.getRest() != null && account24.getHold() != null) {
            this.sum = AmountFormatter.format(account24.getRest().subtract(account24.getHold()));
        } else {
            this.sum = AmountFormatter.format(account24.getRest());
        }
    }
}
