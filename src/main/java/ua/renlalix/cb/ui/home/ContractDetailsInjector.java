/*
 * Dagger Android injector whose target is FeaContractDetailsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.presentation.ui.fea.contracts.details.FeaContractDetailsFragment;

public interface ContractDetailsInjector extends AndroidInjector<FeaContractDetailsFragment> {
  public interface Builder extends AndroidInjector.Factory<FeaContractDetailsFragment> {
  }

}
