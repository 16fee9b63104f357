/*
 * Dagger factory for FullScreenMediaViewModel, combining a vertex recalculation use case with the
 * network availability manager, the two background-time use cases and logout. The constructor and
 * create() only store the providers. get() resolves all five in order and hands them to
 * newInstance, which passes them on to the view model constructor unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase;

import javax.inject.Provider;

public final class FullScreenMediaViewModel_Factory implements Factory<FullScreenMediaViewModel> {
  /**
   * Listed first because the view model constructor takes the recalculation use case as its first
   * argument.
   */
  private final Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public FullScreenMediaViewModel_Factory(
      Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.recalculateVerticesUseCaseProvider = recalculateVerticesUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FullScreenMediaViewModel get() {
    // Builds a new view model per call; the providers decide whether the five dependencies are new
    // or reused instances.
    return newInstance(recalculateVerticesUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static FullScreenMediaViewModel_Factory create(
      Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Creates a fresh factory around the given providers without calling any of them.
    return new FullScreenMediaViewModel_Factory(recalculateVerticesUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static FullScreenMediaViewModel newInstance(
      RecalculateVerticesUseCase recalculateVerticesUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Constructs the view model directly from resolved values, so no providers are needed.
    return new FullScreenMediaViewModel(recalculateVerticesUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
