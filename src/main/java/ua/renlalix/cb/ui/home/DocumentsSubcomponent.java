/*
 * Member injector for DocumentsFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import documents.DocumentsFragment;

public interface DocumentsSubcomponent extends AndroidInjector<DocumentsFragment> {
    interface Factory extends AndroidInjector.Factory<DocumentsFragment> {}


}
