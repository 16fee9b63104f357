/*
 * Builds AssessmentImageViewModel instances from six providers: an image-loading use case, a
 * timeline-vertices use case, network availability, background-time save and get, and logout. The
 * providers are held from construction. get resolves each provider in field order and hands the
 * values to newInstance, which only calls the constructor. The factory keeps no view model, so
 * every get returns a new one.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetVerticesForTimelineUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase;

import javax.inject.Provider;

/**
 * Keeps providers rather than objects, so the image and vertices use cases are not created until
 * get is called.
 */
public final class AssessmentImageViewModel_Factory implements Factory<AssessmentImageViewModel> {
  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private final Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider;

  /**
   * The network manager and the three providers after it are the same four dependencies every
   * factory in this document takes, always in this trailing position.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AssessmentImageViewModel_Factory(
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.getVerticesForTimelineUseCaseProvider = getVerticesForTimelineUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Asks each of the six providers for a value on every call. The argument order must match
   * newInstance's parameter order when dependencies are added or removed.
   */
  @Override
  public AssessmentImageViewModel get() {
    return newInstance(loadImageUseCaseProvider.get(), getVerticesForTimelineUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Produces the same factory as the constructor, with parameters in the same order.
   */
  public static AssessmentImageViewModel_Factory create(
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AssessmentImageViewModel_Factory(loadImageUseCaseProvider, getVerticesForTimelineUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them unchanged to the view model's constructor;
   * the providers are not involved and nothing is checked here.
   */
  public static AssessmentImageViewModel newInstance(
      LoadImageUseCase loadImageUseCase,
      GetVerticesForTimelineUseCase getVerticesForTimelineUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new AssessmentImageViewModel(loadImageUseCase, getVerticesForTimelineUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
