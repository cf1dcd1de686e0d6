package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.presentation.ui.fea.contracts.details.FeaContractDetailsFragment;

/**
 * Injector for FeaContractDetailsFragment, with its builder declared alongside.
 */
public interface ContractDetailsInjector extends b_2<FeaContractDetailsFragment> {
  public interface Builder extends b_2.a_2<FeaContractDetailsFragment> {
  }

}
