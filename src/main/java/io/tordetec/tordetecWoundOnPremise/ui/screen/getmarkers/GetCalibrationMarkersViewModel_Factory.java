/*
 * Builds GetCalibrationMarkersViewModel instances from only the four dependencies shared by every
 * factory in this document: network availability, background-time save and get, and logout. get
 * resolves each provider in field order and passes the values to newInstance, which calls the
 * constructor. Nothing is cached, so each get returns a new view model.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

/**
 * Stores providers rather than values; none of the four dependencies is created until get is
 * called.
 */
public final class GetCalibrationMarkersViewModel_Factory implements Factory<GetCalibrationMarkersViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public GetCalibrationMarkersViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Requests a value from each provider on every call. The order must match newInstance's
   * parameters.
   */
  @Override
  public GetCalibrationMarkersViewModel get() {
    return newInstance(networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, with the four providers in the same order.
   */
  public static GetCalibrationMarkersViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new GetCalibrationMarkersViewModel_Factory(networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Forwards already-resolved dependencies unchanged to the view model's constructor, without
   * using the providers and without checks.
   */
  public static GetCalibrationMarkersViewModel newInstance(
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new GetCalibrationMarkersViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
