/*
 * Dagger factory for MeasurementFullScreenViewModel that holds five providers and turns them into
 * a view model on demand. get() resolves every provider once per call and hands the values to
 * newInstance in constructor order, so each view model gets whatever its providers return at that
 * moment. create() only stores the providers; nothing is resolved until get() runs.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;

import javax.inject.Provider;

public final class MeasurementFullScreenViewModel_Factory implements Factory<MeasurementFullScreenViewModel> {
  /**
   * The provider fields are set once in the constructor and never reassigned, so one factory
   * serves any number of get() calls.
   */
  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MeasurementFullScreenViewModel_Factory(
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Provider.get() is called on every invocation, so unscoped bindings give each view model its
   * own use case and manager instances, while scoped ones are shared.
   */
  @Override
  public MeasurementFullScreenViewModel get() {
    return newInstance(getScaleUseCaseProvider.get(), networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static MeasurementFullScreenViewModel_Factory create(
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasurementFullScreenViewModel_Factory(getScaleUseCaseProvider, networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values, bypassing the providers; the five distinct
   * parameter types keep the arguments from being passed in the wrong order.
   */
  public static MeasurementFullScreenViewModel newInstance(
      GetScaleUseCase getScaleUseCase,
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new MeasurementFullScreenViewModel(getScaleUseCase, networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
