package ua.renlalix.cb.ui.home;

import belvitia.BelviTiaDialog;
import oa.b_2;

/**
 * Injector for BelviTiaDialog, with its builder declared alongside.
 */
public interface BelviTiaInjector extends b_2<BelviTiaDialog> {
  public interface Builder extends b_2.a_2<BelviTiaDialog> {
  }
}
