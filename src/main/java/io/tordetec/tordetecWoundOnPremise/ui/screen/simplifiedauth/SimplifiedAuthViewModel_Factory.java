/*
 * Builds SimplifiedAuthViewModel objects from five dependencies, each held behind a javax.inject
 * Provider: LoginUseCase, then the network availability manager, the two background-time use cases
 * and LogoutUseCase. The constructor or create only stores the providers. get() resolves all five
 * in that order and passes them to newInstance, which calls the view model constructor. The
 * fields, constructor, create, get and newInstance share that order and must be changed together.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase;

import javax.inject.Provider;

/**
 * As a Dagger Factory this object also acts as a Provider<SimplifiedAuthViewModel>. It caches
 * nothing, so each get() returns a new view model.
 */
public final class SimplifiedAuthViewModel_Factory implements Factory<SimplifiedAuthViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * No provider is checked or called here, so a null one fails only when get() runs.
   */
  public SimplifiedAuthViewModel_Factory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SimplifiedAuthViewModel get() {
    // Providers are asked left to right. One that throws stops the rest and leaves no view model
    // built.
    return newInstance(loginUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static SimplifiedAuthViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SimplifiedAuthViewModel_Factory(loginUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Takes ready dependencies instead of providers and forwards them in the same order, producing a
   * new instance per call.
   */
  public static SimplifiedAuthViewModel newInstance(
      LoginUseCase loginUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new SimplifiedAuthViewModel(loginUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
