/*
 * Packs a credit deal and its company into a Bundle of strings under fixed keys. fromCreditDeal
 * reads the fields from the deal entity and passes them to buildBundle. The details fragment reads
 * the same keys back: "id" and "contract_name" when its view is created, and the company, contract
 * number, debt, currency, account and date keys when it opens repayment. Key names here and in the
 * fragment must therefore match exactly.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import android.os.Bundle;

import ua.renlalix.cb.core.entity.CreditDealEntity;

public class CreditDealDetailsArgs {

    private static Bundle buildBundle(
            String companyName,
            String companyEdrpou,
            String id,
            String contractName,
            String contractNumber,
            String productCode,
            String totalDebt,
            String currency,
            String accountNumber,
            String date
    ) {
        // A null argument is stored as a null value under its key, and getString later returns
        // null for it.
        Bundle args = new Bundle();
        args.putString("company_name", companyName);
        args.putString("company_edrpou", companyEdrpou);
        args.putString("id", id);
        args.putString("id", id);
        args.putString("contract_name", contractName);
        args.putString("contract_number", contractNumber);
        args.putString("product_code_name", productCode);
        args.putString("total_debt", totalDebt);
        args.putString("currency", currency);
        args.putString("account_number", accountNumber);
        args.putString("date", date);
        return args;
    }

    public static Bundle fromCreditDeal(
            String companyName,
            String companyEdrpou,
            CreditDealEntity entity
    ) {
        return buildBundle(
                companyName,
                companyEdrpou,
                entity.getId(),
                entity.getContractName(),
                entity.getContractNumber(),
                entity.getProductCodeName(),
                entity.getTotalDebt(),
                entity.getCurrency(),
                entity.getAccountNumber(),
                entity.getDate()
        );
    }
}
