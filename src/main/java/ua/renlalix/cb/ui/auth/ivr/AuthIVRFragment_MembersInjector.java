package ua.renlalix.cb.ui.auth.ivr;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

/**
 * Sets the fragment's package-private view model factory, which must happen before createViewModel
 * runs.
 */
public final class AuthIVRFragment_MembersInjector implements b_2<AuthIVRFragment> {
  public static void injectViewModelFactory(AuthIVRFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
