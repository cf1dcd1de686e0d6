/*
 * Member injector for CardActionsDialog; the nested Factory creates it for each dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import carddialog.CardActionsDialog;

public interface CardActionsSubcomponent extends AndroidInjector<CardActionsDialog> {
    interface Factory extends AndroidInjector.Factory<CardActionsDialog> {}
}
