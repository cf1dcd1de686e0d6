/*
 * Dagger factory that builds OfflineBranchesViewModel from three providers. get() asks each
 * provider for a value on every call and passes the values to the constructor, so each call
 * returns a new view model. create wraps a set of providers in a factory, while newInstance builds
 * directly from values that are already resolved.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import app.labels.RateLabels;

import data.repository.OfflineStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapper.DutyDepartmentMapper;

public final class OfflineBranchesViewModel_Factory implements Factory<OfflineBranchesViewModel> {
  /**
   * The factory holds providers, not values, so nothing is resolved until get runs.
   */
  private final Provider<RateLabels> systemResourcesProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider;

  public OfflineBranchesViewModel_Factory(Provider<RateLabels> systemResourcesProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider) {
    this.systemResourcesProvider = systemResourcesProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.dutyDepartmentEntityMapperProvider = dutyDepartmentEntityMapperProvider;
  }

  @Override
  public OfflineBranchesViewModel get() {
    // Arguments follow the constructor's order: labels, then offline storage, then the mapper.
    return newInstance(systemResourcesProvider.get(), offlineStorageProvider.get(), dutyDepartmentEntityMapperProvider.get());
  }

  public static OfflineBranchesViewModel_Factory create(
      Provider<RateLabels> systemResourcesProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider) {
    return new OfflineBranchesViewModel_Factory(systemResourcesProvider, offlineStorageProvider, dutyDepartmentEntityMapperProvider);
  }

  public static OfflineBranchesViewModel newInstance(RateLabels systemResources,
      OfflineStorage offlineStorage, DutyDepartmentMapper dutyDepartmentMapper) {
    return new OfflineBranchesViewModel(systemResources, offlineStorage, dutyDepartmentMapper);
  }
}
