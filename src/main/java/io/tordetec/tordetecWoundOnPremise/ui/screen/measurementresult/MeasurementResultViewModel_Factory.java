/*
 * Dagger factory for MeasurementResultViewModel, taking the same five kinds of dependency as the
 * full-screen measurement factory: a scale use case, the network availability manager, the two
 * background-time use cases and logout. The constructor and create() only keep the providers.
 * get() resolves all five and passes them to newInstance, which calls the view model constructor
 * in the same order.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;

import javax.inject.Provider;

public final class MeasurementResultViewModel_Factory implements Factory<MeasurementResultViewModel> {
  /**
   * Fields are final, so the set of dependencies is fixed for the factory's lifetime.
   */
  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MeasurementResultViewModel_Factory(
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasurementResultViewModel get() {
    // Providers are resolved left to right on each call, so a provider that throws stops
    // construction before the later ones are asked.
    return newInstance(getScaleUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static MeasurementResultViewModel_Factory create(
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Returns a new factory each time; callers that want one shared factory must keep the returned
    // instance.
    return new MeasurementResultViewModel_Factory(getScaleUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static MeasurementResultViewModel newInstance(
      GetScaleUseCase getScaleUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Static and stateless, so it can construct the view model without any factory instance.
    return new MeasurementResultViewModel(getScaleUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
