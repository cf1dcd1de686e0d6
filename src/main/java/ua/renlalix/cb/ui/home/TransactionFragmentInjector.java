package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import templates.TemplatesFragment;

/**
 * Injects TemplatesFragment, not a type named after transactions.
 */
public interface TransactionFragmentInjector extends AndroidInjector<TemplatesFragment> {

  public interface Builder extends AndroidInjector.Factory<TemplatesFragment> {
  }
}
