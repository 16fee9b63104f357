/*
 * Builds DrawBoundaryViewModel instances from six providers: a measurement use case, a scale use
 * case, network availability, background-time save and get, and logout. The providers are stored
 * at construction. get resolves each one in field order and passes the results to newInstance,
 * which only invokes the constructor. No instance is cached, so each get call yields a new view
 * model with freshly resolved dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.MeasureUseCase;

import javax.inject.Provider;

/**
 * Stores providers only; no measurement or scale use case exists until get runs.
 */
public final class DrawBoundaryViewModel_Factory implements Factory<DrawBoundaryViewModel> {
  private final Provider<MeasureUseCase> measureUseCaseProvider;

  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public DrawBoundaryViewModel_Factory(
      Provider<MeasureUseCase> measureUseCaseProvider,
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.measureUseCaseProvider = measureUseCaseProvider;
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Each call resolves all six providers again. Keep the argument order in step with newInstance's
   * parameters whenever the view model's dependencies change.
   */
  @Override
  public DrawBoundaryViewModel get() {
    return newInstance(measureUseCaseProvider.get(), getScaleUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Returns the same factory the constructor builds, taking the six providers in identical order.
   */
  public static DrawBoundaryViewModel_Factory create(
      Provider<MeasureUseCase> measureUseCaseProvider,
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DrawBoundaryViewModel_Factory(measureUseCaseProvider, getScaleUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Forwards ready-made dependencies to the view model's constructor in parameter order, bypassing
   * the providers and performing no checks.
   */
  public static DrawBoundaryViewModel newInstance(
      MeasureUseCase measureUseCase,
      GetScaleUseCase getScaleUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new DrawBoundaryViewModel(measureUseCase, getScaleUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
