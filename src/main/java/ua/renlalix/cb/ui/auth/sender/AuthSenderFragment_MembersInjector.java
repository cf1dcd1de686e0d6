/*
 * Injects the view model factory into AuthSenderFragment. injectViewModelFactory writes straight
 * into the fragment's package-private field, so the two classes must share a package.
 */
package ua.renlalix.cb.ui.auth.sender;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AuthSenderFragment_MembersInjector implements MembersInjector<AuthSenderFragment> {
  @Override
  public void injectMembers(AuthSenderFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(AuthSenderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
