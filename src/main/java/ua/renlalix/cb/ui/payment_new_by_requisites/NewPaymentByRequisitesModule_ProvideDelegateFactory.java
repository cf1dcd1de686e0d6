/*
 * Dagger factory for the template repository: each get resolves the rate labels and the fragment
 * from their providers and runs the module's provideDelegate with them, rejecting a null result.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.labels.RateLabels;
import app.payment.injection.NewPaymentByRequisitesFragment;
import app.statement.template.TemplateRepository;

public final class NewPaymentByRequisitesModule_ProvideDelegateFactory implements Factory<TemplateRepository> {
  /**
   * Module instance whose provideDelegate does the actual construction.
   */
  private final NewPaymentByRequisitesModule module;

  private final Provider<RateLabels> dependencyProvider;

  private final Provider<NewPaymentByRequisitesFragment> fragmentProvider;

  public NewPaymentByRequisitesModule_ProvideDelegateFactory(
      NewPaymentByRequisitesModule module, Provider<RateLabels> dependencyProvider,
      Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static NewPaymentByRequisitesModule_ProvideDelegateFactory create(
      NewPaymentByRequisitesModule module, Provider<RateLabels> dependencyProvider,
      Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    return new NewPaymentByRequisitesModule_ProvideDelegateFactory(module, dependencyProvider, fragmentProvider);
  }

  /**
   * Static so the module method can be invoked with explicit arguments; Preconditions.checkNotNull
   * throws with the given message if the module returns null.
   */
  public static TemplateRepository provideDelegate(NewPaymentByRequisitesModule instance,
      RateLabels dependency, NewPaymentByRequisitesFragment fragment) {
    return Preconditions.checkNotNull(instance.provideDelegate(dependency, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateRepository get() {
    // Nothing is cached, so every get builds a new repository from the fragment's current company
    // argument.
    return provideDelegate(module, dependencyProvider.get(), fragmentProvider.get());
  }
}
