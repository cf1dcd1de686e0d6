/*
 * Member injector for CompanyFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import company.CompanyFragment;

public interface CompanySubcomponent extends AndroidInjector<CompanyFragment>{
    interface Factory extends AndroidInjector.Factory<CompanyFragment> {}
}
