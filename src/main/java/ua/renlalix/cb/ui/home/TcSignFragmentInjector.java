/*
 * Uses Dagger's AndroidInjector contract; the nested Builder factory creates, for each fragment
 * instance given to it, an injector filling that fragment's injected members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.tc_sign.RaltaTiaTermsConditionsSignFragment;

/**
 * Injects RaltaTiaTermsConditionsSignFragment.
 */
public interface TcSignFragmentInjector extends AndroidInjector<RaltaTiaTermsConditionsSignFragment> {

  public interface Builder extends AndroidInjector.Factory<RaltaTiaTermsConditionsSignFragment> {
  }
}
