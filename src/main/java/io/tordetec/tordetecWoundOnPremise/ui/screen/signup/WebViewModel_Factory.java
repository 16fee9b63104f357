/*
 * Builds WebViewModel objects, the view model class that WebViewActivity names through
 * provideViewModelClass. It uses four dependencies, each held behind a javax.inject Provider:
 * network availability, saving and reading a background time, and logout. The constructor or
 * create stores the providers, and every get() resolves all four and passes them to newInstance,
 * which returns a fresh view model.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.signup;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, this object is also a Provider<WebViewModel>.
 */
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers unresolved and unchecked, so a null provider only fails when get() calls
   * it.
   */
  public WebViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public WebViewModel get() {
    // Values are taken from the providers left to right in newInstance parameter order. If any
    // provider throws, no WebViewModel is created.
    return newInstance(networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WebViewModel_Factory(networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Creates the view model straight from existing dependencies, skipping providers; each call
   * returns a new instance.
   */
  public static WebViewModel newInstance(
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new WebViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
