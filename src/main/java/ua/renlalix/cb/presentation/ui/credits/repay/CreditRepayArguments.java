/*
 * Packs the seven strings describing a credit repayment into a Bundle under fixed keys, for use as
 * a screen's arguments.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import android.os.Bundle;

public class CreditRepayArguments {

    /**
     * Any argument may be null; Bundle stores the null under its key.
     */
    public static Bundle createArguments(String companyName,
                                         String companyEdrpou,
                                         String contractNumber,
                                         String totalDebt,
                                         String currency,
                                         String recipientAccountNumber,
                                         String date) {
        final Bundle args = new Bundle();

        args.putString("company_name", companyName);
        args.putString("company_edrpou", companyEdrpou);
        args.putString("contract_number", contractNumber);
        args.putString("total_debt", totalDebt);
        args.putString("currency", currency);
        // The recipient account goes under the key account_number, not a key named after the
        // parameter, so readers must use this key.
        args.putString("account_number", recipientAccountNumber);
        args.putString("date", date);

        return args;
    }
}
