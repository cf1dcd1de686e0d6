/*
 * Packs an account's name, number, currency and MFO into a Bundle under four fixed string keys,
 * and createFromAccount reads those values from an AccountEntity and hands them to create.
 */
package ua.renlalix.cb.ui.requisites;

import android.os.Bundle;

import ua.renlalix.cb.core.entity.AccountEntity;

public class RequisitesArgs {

    /**
     * Each value is stored as given, so a null argument ends up as a null string under its key.
     */
    public static Bundle create(String name, String number, String currency, String mfo) {
        Bundle args = new Bundle();
        args.putString("account_name", name);
        args.putString("account_number", number);
        args.putString("account_currency", currency);
        args.putString("account_mfo", mfo);
        return args;
    }

    public static Bundle createFromAccount(AccountEntity accountEntity) {
        return RequisitesArgs.create(accountEntity.getName(), accountEntity.getNumber(), accountEntity.getCurrency(), accountEntity.getMfo());
    }
}
