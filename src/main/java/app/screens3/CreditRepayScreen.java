/*
 * Navigation destination for repaying a credit. It keeps the request object and reads seven values
 * from it into CreditRepayArguments only when the fragment is built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import navigation.CreditDealDetailsRequest;
import app.base.FragmentScreen;
import ua.renlalix.cb.presentation.ui.credits.repay.CreditRepayArguments;
import ua.renlalix.cb.presentation.ui.credits.repay.CreditRepayFragment;

public class CreditRepayScreen extends FragmentScreen {

    private final CreditDealDetailsRequest repayData;

    public CreditRepayScreen(CreditDealDetailsRequest repayData) {
        this.repayData = repayData;
    }

    @Override
    public Fragment getFragment() {
        // The argument order must match the parameter order of createArguments, because values of
        // the same type that are swapped here would still compile.
        return CreditRepayFragment.newInstance(CreditRepayArguments.createArguments(
                repayData.getCompanyName(),
                repayData.getCompanyEdrpou(),
                repayData.getContractNumber(),
                repayData.getTotalDebt(),
                repayData.getCurrency(),
                repayData.getAccountNumber(),
                repayData.getDate()));
    }
}
