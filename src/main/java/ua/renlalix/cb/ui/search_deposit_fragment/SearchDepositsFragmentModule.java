/*
 * Reads the deposits type back from the fragment's arguments, where newInstance stored it under
 * depositTypeKey.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import ua.renlalix.cb.core.entity.DepositsType;

public class SearchDepositsFragmentModule {

    DepositsType provideDepositsType(SearchDepositsFragment fragment) {
        return (DepositsType) fragment.requireArguments().getSerializable(SearchDepositsFragment.depositTypeKey);
    }

}
