/*
 * Builds HealingFactorViewModel instances from five providers: a wound-types use case, network
 * availability, background-time save and get, and logout. The providers are stored at
 * construction. get resolves each one in field order and passes the results to newInstance, which
 * only calls the view model's constructor. No instance is retained, so every get call produces a
 * new view model.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase;

import javax.inject.Provider;

/**
 * Stores providers, not resolved objects, so no use case is created until get runs.
 */
public final class HealingFactorViewModel_Factory implements Factory<HealingFactorViewModel> {
  private final Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public HealingFactorViewModel_Factory(
      Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getWoundTypesUseCaseProvider = getWoundTypesUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Requests a fresh value from all five providers on every call. The order must stay aligned with
   * newInstance's parameters, so reordering fields alone does not change behavior but reordering
   * these arguments would.
   */
  @Override
  public HealingFactorViewModel get() {
    return newInstance(getWoundTypesUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Builds the same factory the constructor would; the provider order matches the constructor's.
   */
  public static HealingFactorViewModel_Factory create(
      Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new HealingFactorViewModel_Factory(getWoundTypesUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Accepts ready-made dependencies and forwards them unchanged to the constructor, bypassing the
   * providers; nothing is checked here.
   */
  public static HealingFactorViewModel newInstance(
      GetWoundTypesUseCase getWoundTypesUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new HealingFactorViewModel(getWoundTypesUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
