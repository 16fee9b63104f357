/*
 * Dagger factory for MeasurementResultHolderViewModel that holds providers for the network
 * availability manager, the two background-time use cases and the logout use case. Construction of
 * the view model is deferred: the constructor and create() store providers, and get() resolves
 * them and calls newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

public final class MeasurementResultHolderViewModel_Factory implements Factory<MeasurementResultHolderViewModel> {
  /**
   * The four providers are kept in the order the view model constructor expects them.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MeasurementResultHolderViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasurementResultHolderViewModel get() {
    // Resolves the four providers left to right on each call; an exception from one stops
    // construction before the later providers are asked.
    return newInstance(networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static MeasurementResultHolderViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Static wrapper around the constructor; each call returns a distinct factory.
    return new MeasurementResultHolderViewModel_Factory(networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static MeasurementResultHolderViewModel newInstance(
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Constructs the view model directly from resolved values, with no provider lookup.
    return new MeasurementResultHolderViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
