/*
 * Builds SummaryViewModel instances for Dagger from one javax.inject Provider per constructor
 * dependency, 15 in all. create only stores the providers. Each later get call asks every provider
 * for a value and hands the 15 results to newInstance, which calls the constructor directly. The
 * factory keeps no other state, so one instance can serve any number of get calls. The last four
 * dependencies are the network manager, the two background-time use cases and the logout use case,
 * in the same types and order as in the support and timeline factories.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.summary;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.ArchiveAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveGroupUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveIsPrivatePublicUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveVisitUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListLocalUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetUploadingStatusUseCase;

import javax.inject.Provider;

public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  /**
   * The fields hold providers, not the use cases, so nothing is resolved until get runs. Their
   * order mirrors the constructor's parameter order.
   */
  private final Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider;

  private final Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private final Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider;

  private final Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider;

  private final Provider<GetGroupsListLocalUseCase> getGroupsListLocalUseCaseProvider;

  private final Provider<SaveGroupUseCase> saveGroupUseCaseProvider;

  private final Provider<SaveVisitUseCase> saveVisitUseCaseProvider;

  private final Provider<SaveIsPrivatePublicUseCase> saveIsPrivatePublicUseCaseProvider;

  private final Provider<ArchiveAssessmentUseCase> archiveAssessmentUseCaseProvider;

  private final Provider<GetGroupByIdUseCase> getGroupByIdUseCaseProvider;

  private final Provider<GetUploadingStatusUseCase> getUploadingStatusUseCaseProvider;

  /**
   * Position 12 of 15, and the only dependency here that is a manager rather than a use case. It
   * and the three fields below it close the dependency list, as they do in the support and
   * timeline factories.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores each provider without calling it or checking it for null. A null provider shows up only
   * as a NullPointerException on the first get.
   */
  public SummaryViewModel_Factory(
      Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<GetGroupsListLocalUseCase> getGroupsListLocalUseCaseProvider,
      Provider<SaveGroupUseCase> saveGroupUseCaseProvider,
      Provider<SaveVisitUseCase> saveVisitUseCaseProvider,
      Provider<SaveIsPrivatePublicUseCase> saveIsPrivatePublicUseCaseProvider,
      Provider<ArchiveAssessmentUseCase> archiveAssessmentUseCaseProvider,
      Provider<GetGroupByIdUseCase> getGroupByIdUseCaseProvider,
      Provider<GetUploadingStatusUseCase> getUploadingStatusUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // These are plain assignments in parameter order. No provider is called here, so building the
    // factory cannot fail on a dependency that is not yet available.
    this.getAssessmentFromDBUseCaseProvider = getAssessmentFromDBUseCaseProvider;
    this.getAssessmentByIdObserveUseCaseProvider = getAssessmentByIdObserveUseCaseProvider;
    this.recalculateVerticesUseCaseProvider = recalculateVerticesUseCaseProvider;
    this.sendAssessmentToServerUseCaseProvider = sendAssessmentToServerUseCaseProvider;
    this.getGroupsListLocalUseCaseProvider = getGroupsListLocalUseCaseProvider;
    this.saveGroupUseCaseProvider = saveGroupUseCaseProvider;
    this.saveVisitUseCaseProvider = saveVisitUseCaseProvider;
    this.saveIsPrivatePublicUseCaseProvider = saveIsPrivatePublicUseCaseProvider;
    this.archiveAssessmentUseCaseProvider = archiveAssessmentUseCaseProvider;
    this.getGroupByIdUseCaseProvider = getGroupByIdUseCaseProvider;
    this.getUploadingStatusUseCaseProvider = getUploadingStatusUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Each call builds a new SummaryViewModel. Whether the use cases inside it are fresh or shared
   * depends on how each provider is bound, not on this class.
   */
  @Override
  public SummaryViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not called and no view model is built. Whatever a provider
    // returns, null included, is passed on unchecked.
    return newInstance(getAssessmentFromDBUseCaseProvider.get(), getAssessmentByIdObserveUseCaseProvider.get(), recalculateVerticesUseCaseProvider.get(), sendAssessmentToServerUseCaseProvider.get(), getGroupsListLocalUseCaseProvider.get(), saveGroupUseCaseProvider.get(), saveVisitUseCaseProvider.get(), saveIsPrivatePublicUseCaseProvider.get(), archiveAssessmentUseCaseProvider.get(), getGroupByIdUseCaseProvider.get(), getUploadingStatusUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static entry point that the component calls. It is equivalent to the constructor and resolves
   * nothing itself.
   */
  public static SummaryViewModel_Factory create(
      Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<GetGroupsListLocalUseCase> getGroupsListLocalUseCaseProvider,
      Provider<SaveGroupUseCase> saveGroupUseCaseProvider,
      Provider<SaveVisitUseCase> saveVisitUseCaseProvider,
      Provider<SaveIsPrivatePublicUseCase> saveIsPrivatePublicUseCaseProvider,
      Provider<ArchiveAssessmentUseCase> archiveAssessmentUseCaseProvider,
      Provider<GetGroupByIdUseCase> getGroupByIdUseCaseProvider,
      Provider<GetUploadingStatusUseCase> getUploadingStatusUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // The argument order must match the constructor's. Because all 15 provider types differ,
    // swapping two arguments fails to compile instead of wiring the wrong use case.
    return new SummaryViewModel_Factory(getAssessmentFromDBUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, recalculateVerticesUseCaseProvider, sendAssessmentToServerUseCaseProvider, getGroupsListLocalUseCaseProvider, saveGroupUseCaseProvider, saveVisitUseCaseProvider, saveIsPrivatePublicUseCaseProvider, archiveAssessmentUseCaseProvider, getGroupByIdUseCaseProvider, getUploadingStatusUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without any provider. It
   * can be used wherever the instances are at hand, for example in a test.
   */
  public static SummaryViewModel newInstance(
      GetAssessmentFromDBUseCase getAssessmentFromDBUseCase,
      GetAssessmentByIdObserveUseCase getAssessmentByIdObserveUseCase,
      RecalculateVerticesUseCase recalculateVerticesUseCase,
      SendAssessmentToServerUseCase sendAssessmentToServerUseCase,
      GetGroupsListLocalUseCase getGroupsListLocalUseCase,
      SaveGroupUseCase saveGroupUseCase,
      SaveVisitUseCase saveVisitUseCase,
      SaveIsPrivatePublicUseCase saveIsPrivatePublicUseCase,
      ArchiveAssessmentUseCase archiveAssessmentUseCase,
      GetGroupByIdUseCase getGroupByIdUseCase,
      GetUploadingStatusUseCase getUploadingStatusUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Parameter positions are those of the SummaryViewModel constructor; for example,
    // sendAssessmentToServerUseCase must stay fourth. Adding a constructor parameter means adding
    // it at the same position in the fields, the constructor, get, create and this method.
    return new SummaryViewModel(getAssessmentFromDBUseCase, getAssessmentByIdObserveUseCase, recalculateVerticesUseCase, sendAssessmentToServerUseCase, getGroupsListLocalUseCase, saveGroupUseCase, saveVisitUseCase, saveIsPrivatePublicUseCase, archiveAssessmentUseCase, getGroupByIdUseCase, getUploadingStatusUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
