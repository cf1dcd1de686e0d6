/*
 * Navigation destination for contract details. It keeps the selection event, and only when the
 * fragment is built does it take the contract out of the event and convert it into fragment
 * arguments.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import events.ContractSelectedEvent;
import app.base.FragmentScreen;
import ua.renlalix.cb.presentation.ui.fea.contracts.details.FeaContractArguments;
import ua.renlalix.cb.presentation.ui.fea.contracts.details.FeaContractDetailsFragment;

public class ContractDetailsScreen extends FragmentScreen {

    private final ContractSelectedEvent contractParams;

    public ContractDetailsScreen(ContractSelectedEvent params) {
        this.contractParams = params;
    }

    @Override
    public Fragment getFragment() {
        return FeaContractDetailsFragment.newInstance(FeaContractArguments.toArguments(contractParams.getContract()));
    }
}
