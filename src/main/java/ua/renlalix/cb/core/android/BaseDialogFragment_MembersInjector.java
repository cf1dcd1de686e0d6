/*
 * Dagger members injector for BaseDialogFragment. injectMembers takes a fresh
 * DispatchingAndroidInjector from the provider on each call and writes it into the fragment's
 * package-private injector field through the static helper, which can also be called on its own.
 */
package ua.renlalix.cb.core.android;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static void injectAndroidInjector(
      BaseDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.injector = androidInjector;
  }
}
