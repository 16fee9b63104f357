/*
 * Dagger factory for FullScreenViewerViewModel, which needs seven dependencies. Three are media
 * and assessment use cases (deleting draft media, observing an assessment by id and downloading
 * summary media), followed by the network availability manager, the two background-time use cases
 * and logout. The constructor or create() stores the providers, and they are resolved when get()
 * runs, once per call and in declaration order. newInstance forwards the seven resolved values to
 * the view model constructor in that same order.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DeleteDraftMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DownloadSummaryMediaUseCase;

import javax.inject.Provider;

public final class FullScreenViewerViewModel_Factory implements Factory<FullScreenViewerViewModel> {
  /**
   * The first three providers are specific to this screen; the remaining four match those taken by
   * the other view model factories above.
   */
  private final Provider<DeleteDraftMediaUseCase> deleteDraftMediaUseCaseProvider;

  private final Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private final Provider<DownloadSummaryMediaUseCase> downloadSummaryMediaUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public FullScreenViewerViewModel_Factory(
      Provider<DeleteDraftMediaUseCase> deleteDraftMediaUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<DownloadSummaryMediaUseCase> downloadSummaryMediaUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Each assignment keeps a provider, not a value, so dependencies are looked up per view model.
    this.deleteDraftMediaUseCaseProvider = deleteDraftMediaUseCaseProvider;
    this.getAssessmentByIdObserveUseCaseProvider = getAssessmentByIdObserveUseCaseProvider;
    this.downloadSummaryMediaUseCaseProvider = downloadSummaryMediaUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FullScreenViewerViewModel get() {
    // Seven provider lookups per call: a view model built this way gets fresh instances from
    // unscoped bindings and shared ones from scoped bindings.
    return newInstance(deleteDraftMediaUseCaseProvider.get(), getAssessmentByIdObserveUseCaseProvider.get(), downloadSummaryMediaUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static FullScreenViewerViewModel_Factory create(
      Provider<DeleteDraftMediaUseCase> deleteDraftMediaUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<DownloadSummaryMediaUseCase> downloadSummaryMediaUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Only stores the providers; none is asked for a value until get(), so building the factory
    // triggers nothing in the dependencies.
    return new FullScreenViewerViewModel_Factory(deleteDraftMediaUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, downloadSummaryMediaUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static FullScreenViewerViewModel newInstance(
      DeleteDraftMediaUseCase deleteDraftMediaUseCase,
      GetAssessmentByIdObserveUseCase getAssessmentByIdObserveUseCase,
      DownloadSummaryMediaUseCase downloadSummaryMediaUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Argument order must match the constructor, and the seven distinct parameter types enforce it
    // at compile time.
    return new FullScreenViewerViewModel(deleteDraftMediaUseCase, getAssessmentByIdObserveUseCase, downloadSummaryMediaUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
