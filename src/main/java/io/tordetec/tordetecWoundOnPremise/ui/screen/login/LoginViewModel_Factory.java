/*
 * Supplies LoginViewModel instances to dependency injection by resolving seven dependencies from
 * stored providers and passing them, by position, to the view model constructor. get() is the
 * runtime path: on every call it queries each provider once and delegates to newInstance.
 * newInstance can also be used directly when the dependencies are already in hand. create and the
 * public constructor are equivalent ways to build the factory, and the seven final provider fields
 * are its whole state.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.login;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase;

import javax.inject.Provider;

/**
 * Acts as a Provider<LoginViewModel>. Each get() returns a freshly constructed view model rather
 * than a cached one.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider;

  /**
   * Holds the provider of the LoginUseCase that get() passes as the second view model argument.
   */
  private final Provider<LoginUseCase> getTokenUseCaseProvider;

  private final Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The constructor only keeps references. No provider is invoked until get(), so building the
   * factory triggers no work in the dependencies.
   */
  public LoginViewModel_Factory(
      Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider,
      Provider<LoginUseCase> getTokenUseCaseProvider,
      Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getServerUrlUseCaseProvider = getServerUrlUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.getLastUserNameUseCaseProvider = getLastUserNameUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // The seven provider calls run left to right. An exception from any of them ends the call
    // before the view model is constructed.
    return newInstance(getServerUrlUseCaseProvider.get(), getTokenUseCaseProvider.get(), getLastUserNameUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the given providers in a new factory without
   * calling them.
   */
  public static LoginViewModel_Factory create(
      Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider,
      Provider<LoginUseCase> getTokenUseCaseProvider,
      Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LoginViewModel_Factory(getServerUrlUseCaseProvider, getTokenUseCaseProvider, getLastUserNameUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * All seven parameter types differ, so a swapped argument fails to compile. Even so, the order
   * here has to follow the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(
      GetServerUrlUseCase getServerUrlUseCase,
      LoginUseCase getTokenUseCase,
      GetLastUserNameUseCase getLastUserNameUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new LoginViewModel(getServerUrlUseCase, getTokenUseCase, getLastUserNameUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
