/*
 * Dagger contract that injects members into a ContractSelectDialog, created through the nested
 * Builder factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import contracts.ContractSelectDialog;

public interface ContractSelectDialogInjector extends AndroidInjector<ContractSelectDialog> {

  public interface Builder extends AndroidInjector.Factory<ContractSelectDialog> {
  }
}
