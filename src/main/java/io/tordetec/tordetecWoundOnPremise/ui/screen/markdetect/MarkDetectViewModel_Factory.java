/*
 * Supplies MarkDetectViewModel instances to dependency injection from seven dependencies kept
 * behind javax.inject Providers. On each get(), the factory asks every provider for a value in
 * parameter order and passes the results to newInstance, which constructs the view model. create
 * builds the factory the same way the constructor does, and newInstance bypasses the providers for
 * callers that already hold the objects. Apart from the seven final provider fields the factory
 * has no state.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this class doubles as a Provider<MarkDetectViewModel> and returns a new
 * view model per get().
 */
public final class MarkDetectViewModel_Factory implements Factory<MarkDetectViewModel> {
  /**
   * The first three providers supply the GetPxInCmUseCase, CheckIsAngleBadUseCase and
   * CheckMeasurementTakenUseCase. The remaining four fill the network, background-time and logout
   * slots.
   */
  private final Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private final Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private final Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers as given. They are not called until get(), so building the factory does
   * no work in the dependencies.
   */
  public MarkDetectViewModel_Factory(
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getPxInCmUseCaseProvider = getPxInCmUseCaseProvider;
    this.checkIsAngleBadUseCaseProvider = checkIsAngleBadUseCaseProvider;
    this.checkMeasurementTakenUseCaseProvider = checkMeasurementTakenUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MarkDetectViewModel get() {
    // Seven provider calls, evaluated left to right. An exception from any of them aborts the call
    // before the MarkDetectViewModel constructor runs.
    return newInstance(getPxInCmUseCaseProvider.get(), checkIsAngleBadUseCaseProvider.get(), checkMeasurementTakenUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameter order.
   */
  public static MarkDetectViewModel_Factory create(
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MarkDetectViewModel_Factory(getPxInCmUseCaseProvider, checkIsAngleBadUseCaseProvider, checkMeasurementTakenUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Parameters are positional and must keep the MarkDetectViewModel constructor order.
   */
  public static MarkDetectViewModel newInstance(
      GetPxInCmUseCase getPxInCmUseCase,
      CheckIsAngleBadUseCase checkIsAngleBadUseCase,
      CheckMeasurementTakenUseCase checkMeasurementTakenUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new MarkDetectViewModel(getPxInCmUseCase, checkIsAngleBadUseCase, checkMeasurementTakenUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
