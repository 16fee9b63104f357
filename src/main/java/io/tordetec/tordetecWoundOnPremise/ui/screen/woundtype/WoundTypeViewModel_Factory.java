/*
 * Supplies WoundTypeViewModel objects to Dagger. It holds one Provider for each of the five
 * constructor dependencies. On every get() it asks each provider for a value and hands the values
 * to newInstance, which runs the constructor. create builds the factory from the same five
 * providers, and newInstance lets callers that already hold the dependencies skip the providers.
 * Whether repeated get() calls share dependency objects is decided by the providers, not by this
 * class.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase;

import javax.inject.Provider;

public final class WoundTypeViewModel_Factory implements Factory<WoundTypeViewModel> {
  private final Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory creates no
   * use case or manager.
   */
  public WoundTypeViewModel_Factory(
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

  @Override
  public WoundTypeViewModel get() {
    // Providers are queried in constructor-parameter order, and a new view model is built on every
    // call, so the factory itself caches nothing.
    return newInstance(getWoundTypesUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static WoundTypeViewModel_Factory create(
      Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WoundTypeViewModel_Factory(getWoundTypesUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static WoundTypeViewModel newInstance(GetWoundTypesUseCase getWoundTypesUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Argument order must match the WoundTypeViewModel constructor: the wound-types use case comes
    // first and the logout use case last.
    return new WoundTypeViewModel(getWoundTypesUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
