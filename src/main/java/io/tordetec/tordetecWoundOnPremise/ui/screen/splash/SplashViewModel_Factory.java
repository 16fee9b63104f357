/*
 * Builds SplashViewModel objects from six dependencies, each held behind a javax.inject Provider,
 * with GetAccessTokenUseCase first and LogoutUseCase second. The constructor or the static create
 * method stores the providers. Every get() resolves all six in that order and passes them to
 * newInstance, which calls the view model constructor. The fields, constructor, create, get and
 * newInstance share this order, so adding or removing a dependency means changing all five.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.splash;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase;

import javax.inject.Provider;

/**
 * As a Dagger Factory this is also a Provider<SplashViewModel>. No instance is cached, so each
 * get() returns a new one.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * GetAccessTokenUseCase is also passed by SettingsViewModel_Factory, which holds its own
   * Provider for it.
   */
  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  /**
   * Providers are stored unchecked and unresolved, so a null one fails only when get() calls it.
   */
  public SplashViewModel_Factory(
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIntroListUseCase> getIntroListUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getIntroListUseCaseProvider = getIntroListUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Provider values are taken left to right. If one throws, the rest are not asked and no view
    // model is created.
    return newInstance(getAccessTokenUseCaseProvider.get(), logoutUseCaseProvider.get(), getIntroListUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIntroListUseCase> getIntroListUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    return new SplashViewModel_Factory(getAccessTokenUseCaseProvider, logoutUseCaseProvider, getIntroListUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  /**
   * Takes existing dependencies in place of providers and forwards them in the same order,
   * producing a new view model per call.
   */
  public static SplashViewModel newInstance(
      GetAccessTokenUseCase getAccessTokenUseCase,
      LogoutUseCase logoutUseCase,
      GetIntroListUseCase getIntroListUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    return new SplashViewModel(getAccessTokenUseCase, logoutUseCase, getIntroListUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
