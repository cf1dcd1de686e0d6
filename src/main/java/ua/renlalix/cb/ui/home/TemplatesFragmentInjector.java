/*
 * A dagger.android hook for TemplatesFragment: the nested Builder produces the AndroidInjector for
 * that fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import templates.TemplatesFragment;

/**
 * Injects TemplatesFragment.
 */
public interface TemplatesFragmentInjector extends AndroidInjector<TemplatesFragment> {

  public interface Builder extends AndroidInjector.Factory<TemplatesFragment> {
  }
}
