package ua.renlalix.cb.ui.offline_branches_info;

import app.labels.RateLabels;

import storage.OfflineStorage;

import qa.d_2;

import vc.a_2;

import app.mapper.DutyDepartmentMapper;

/**
 * Builds OfflineBranchesViewModel from its three providers, resolving each provider anew on every
 * get call.
 */
public final class OfflineBranchesViewModel_Factory implements d_2<OfflineBranchesViewModel> {
  private final a_2<RateLabels> systemResourcesProvider;

  private final a_2<OfflineStorage> offlineStorageProvider;

  private final a_2<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider;

  public OfflineBranchesViewModel_Factory(a_2<RateLabels> systemResourcesProvider,
      a_2<OfflineStorage> offlineStorageProvider,
      a_2<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider) {
    this.systemResourcesProvider = systemResourcesProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.dutyDepartmentEntityMapperProvider = dutyDepartmentEntityMapperProvider;
  }

  @Override
  public OfflineBranchesViewModel get() {
    // Each call creates a new view model; reuse across rotations comes from the ViewModelProvider,
    // not from here.
    return newInstance(systemResourcesProvider.get(), offlineStorageProvider.get(), dutyDepartmentEntityMapperProvider.get());
  }

  public static OfflineBranchesViewModel_Factory create(
      a_2<RateLabels> systemResourcesProvider,
      a_2<OfflineStorage> offlineStorageProvider,
      a_2<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider) {
    return new OfflineBranchesViewModel_Factory(systemResourcesProvider, offlineStorageProvider, dutyDepartmentEntityMapperProvider);
  }

  /**
   * Direct constructor call, usable without providers.
   */
  public static OfflineBranchesViewModel newInstance(RateLabels systemResources,
      OfflineStorage offlineStorage, DutyDepartmentMapper dutyDepartmentMapper) {
    return new OfflineBranchesViewModel(systemResources, offlineStorage, dutyDepartmentMapper);
  }
}
