/*
 * Sets the fragment's package-private viewModelFactory field through a static method, while
 * injectMembers throws UnsupportedOperationException.
 */
package ua.renlalix.cb.ui.auth.ivr;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AuthIVRFragment_MembersInjector implements MembersInjector<AuthIVRFragment> {
  @Override
  public void injectMembers(AuthIVRFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(AuthIVRFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
