/*
 * Builds IdentifyUserViewModel objects from seven dependencies, each reached through a
 * javax.inject Provider. The constructor, or the static create method that wraps it, stores the
 * providers. Each get() asks every provider for a value and passes the seven results to
 * newInstance, which calls the view model constructor. The network availability manager comes
 * first here, ahead of the auth response, API key and login use cases. That order is shared by the
 * fields, the constructor, create, get and newInstance, so all five must change together.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetApiKeyUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, this object is also a Provider<IdentifyUserViewModel>. It caches
 * nothing, so each get() yields a new view model.
 */
public final class IdentifyUserViewModel_Factory implements Factory<IdentifyUserViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<GetAuthResponseUseCase> getAuthResponseUserUseCaseProvider;

  private final Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider;

  /**
   * LoginUseCase is also a dependency of SimplifiedAuthViewModel_Factory, and each factory holds
   * its own Provider for it.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers without null checks or calls, so a null provider surfaces only when get()
   * dereferences it.
   */
  public IdentifyUserViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<GetAuthResponseUseCase> getAuthResponseUserUseCaseProvider,
      Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.getAuthResponseUserUseCaseProvider = getAuthResponseUserUseCaseProvider;
    this.getApiKeyUseCaseProvider = getApiKeyUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public IdentifyUserViewModel get() {
    // Providers are asked left to right, and a throwing provider stops the rest so no view model
    // is built. All seven newInstance parameter types differ, so values passed in the wrong order
    // fail to compile.
    return newInstance(networkAvailabilityManagerProvider.get(), getAuthResponseUserUseCaseProvider.get(), getApiKeyUseCaseProvider.get(), loginUseCaseProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static IdentifyUserViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<GetAuthResponseUseCase> getAuthResponseUserUseCaseProvider,
      Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new IdentifyUserViewModel_Factory(networkAvailabilityManagerProvider, getAuthResponseUserUseCaseProvider, getApiKeyUseCaseProvider, loginUseCaseProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, forwarding them unchanged and in
   * order, with a new instance per call.
   */
  public static IdentifyUserViewModel newInstance(
      NetworkAvailabilityManager networkAvailabilityManager,
      GetAuthResponseUseCase getAuthResponseUserUseCase,
      GetApiKeyUseCase getApiKeyUseCase,
      LoginUseCase loginUseCase,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new IdentifyUserViewModel(networkAvailabilityManager, getAuthResponseUserUseCase, getApiKeyUseCase, loginUseCase, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
