/*
 * Member injector for ContactsFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import contacts.ContactsFragment;

public interface ContactsSubcomponent extends AndroidInjector<ContactsFragment> {
    interface Factory extends AndroidInjector.Factory<ContactsFragment> { }
}
