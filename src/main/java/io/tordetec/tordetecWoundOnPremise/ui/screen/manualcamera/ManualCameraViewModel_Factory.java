/*
 * Produces ManualCameraViewModel instances from five dependencies, each supplied through a
 * javax.inject Provider. get() resolves every provider in argument order and passes the results to
 * newInstance, which calls the view model constructor. create and the constructor both only store
 * the providers. The factory keeps no state besides those five fields, so every get() starts from
 * fresh provider lookups.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, and so counts as a Provider<ManualCameraViewModel> for any code
 * that injects one.
 */
public final class ManualCameraViewModel_Factory implements Factory<ManualCameraViewModel> {
  private final Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers without calling them. Argument order here is the order in which get()
   * later queries them.
   */
  public ManualCameraViewModel_Factory(
      Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.checkMeasurementTakenUseCaseProvider = checkMeasurementTakenUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ManualCameraViewModel get() {
    // Five provider calls run left to right. A failure in any one of them means no view model is
    // built, and each successful call returns a new instance.
    return newInstance(checkMeasurementTakenUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static ManualCameraViewModel_Factory create(
      Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ManualCameraViewModel_Factory(checkMeasurementTakenUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without providers;
   * the parameter order mirrors the ManualCameraViewModel constructor.
   */
  public static ManualCameraViewModel newInstance(
      CheckMeasurementTakenUseCase checkMeasurementTakenUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new ManualCameraViewModel(checkMeasurementTakenUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
