package ua.renlalix.cb.ui.auth.sender;

import androidx.lifecycle.ViewModelProvider;

import injection.MembersInjector;

/**
 * Sets the factory field by direct assignment, which is why that field is package-private rather
 * than private.
 */
public final class AuthSenderFragment_MembersInjector implements MembersInjector<AuthSenderFragment> {
  public static void injectViewModelFactory(AuthSenderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
