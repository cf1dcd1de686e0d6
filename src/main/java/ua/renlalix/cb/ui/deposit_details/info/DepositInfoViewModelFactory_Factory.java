package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import qa.d_2;

import vc.a_2;

/**
 * Builds a DepositInfoViewModelFactory from the creator map and session data, resolving each
 * provider on every get().
 */
public final class DepositInfoViewModelFactory_Factory implements d_2<DepositInfoViewModelFactory> {
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider;

  private final a_2<SessionData> configProvider;

  public DepositInfoViewModelFactory_Factory(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider,
      a_2<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DepositInfoViewModelFactory get() {
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static DepositInfoViewModelFactory_Factory create(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider,
      a_2<SessionData> configProvider) {
    return new DepositInfoViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  /**
   * Static entry point for callers that already hold the creator map and the session data.
   */
  public static DepositInfoViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, a_2<ViewModel>> creators, SessionData config) {
    return new DepositInfoViewModelFactory(creators, config);
  }
}
