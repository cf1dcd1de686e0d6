package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import ua.renlalix.cb.core.entity.CompanyEntity;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new GenerateViewStateHandler on each get(); the company is resolved once per handler,
 * so key presence is fixed for that handler's lifetime.
 */
public final class GenerateViewStateHandlerFactory implements Factory<GenerateViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  private final Provider<CompanyEntity> companyProvider;

  public GenerateViewStateHandlerFactory(Provider<AppContextProvider> contextProvider,
      Provider<CompanyEntity> companyProvider) {
    this.contextProvider = contextProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public GenerateViewStateHandler get() {
    return new GenerateViewStateHandler(contextProvider.get(), companyProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static GenerateViewStateHandlerFactory create(Provider<AppContextProvider> contextProvider,
      Provider<CompanyEntity> companyProvider) {
    return new GenerateViewStateHandlerFactory(contextProvider, companyProvider);
  }
}
