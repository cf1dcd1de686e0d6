package ua.renlalix.cb.ui.home;

import belvitia.BelviTiaDialog;
import dagger.android.AndroidInjector;

/**
 * Injector for BelviTiaDialog, with its builder declared alongside.
 */
public interface BelviTiaInjector extends AndroidInjector<BelviTiaDialog> {
  public interface Builder extends AndroidInjector.Factory<BelviTiaDialog> {
  }
}
