/*
 * Dagger MembersInjector that sets InjectableBottomSheetDialog's androidInjector field, asking its
 * provider for a value on each injectMembers call.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class InjectableBottomSheetDialog_MembersInjector implements MembersInjector<InjectableBottomSheetDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public InjectableBottomSheetDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(InjectableBottomSheetDialog instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(InjectableBottomSheetDialog instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the package-private field directly, which works because this class is in the same
    // package as the dialog.
    instance.androidInjector = androidInjector;
  }
}
