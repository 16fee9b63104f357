/*
 * Builds TimelineViewModel instances for Dagger from 22 providers, the longest list of the three
 * factories. create only stores the providers. get asks each provider once, in field order, and
 * passes the 22 results to newInstance, which calls the constructor directly. The dependencies
 * come from this app's assessment, wound, stoma, groups, image, organizations and settings
 * use-case packages, plus two from the wizard forms package and four from the common packages.
 * Those last four are the network manager, the two background-time use cases and logout, in the
 * same order as in the other two factories.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetChartDataUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.IsAuthorUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupNameByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsMultipleOutlinesSupportedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.PrepareStomaForEditUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.VerifyIfStalledUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  /**
   * The fields are in constructor order: field n feeds parameter n of TimelineViewModel, from
   * getAssessmentsForWound at position 1 to logout at position 22.
   */
  private final Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private final Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider;

  private final Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  private final Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider;

  /**
   * Positions 5 and 8 are this field and getTranslationsMapUseCaseProvider. They are the only
   * types taken from the wizard forms package rather than this app's own data packages.
   */
  private final Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  private final Provider<GetChartDataUseCase> getChartDataUseCaseProvider;

  private final Provider<GetGroupNameByIdUseCase> getGroupNameByIdUseCaseProvider;

  private final Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private final Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;

  /**
   * Position 10. It is one of six assessment-package dependencies, at positions 1, 3, 6, 9, 10 and
   * 15.
   */
  private final Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  /**
   * Position 12. Its wound-package partner checkIsStalledWoundAllowedUseCaseProvider sits at
   * position 18, five dependencies further on, so both positions must be checked when the list is
   * edited.
   */
  private final Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider;

  /**
   * Position 13. Together with getWoundByIdUseCaseProvider (2), verifyIfStalled (12) and
   * checkIsStalledWoundAllowed (18), it is one of four wound-package dependencies.
   */
  private final Provider<EditWoundUseCase> editWoundUseCaseProvider;

  /**
   * Position 14, the only settings-package type. Position 11, loadImageUseCaseProvider, is
   * likewise the only image-package type.
   */
  private final Provider<IsMultipleOutlinesSupportedUseCase> isMultipleOutlinesSupportedUseCaseProvider;

  private final Provider<IsAuthorUseCase> isAuthorUseCaseProvider;

  /**
   * Positions 16 and 17 are this field and editStomaUseCaseProvider. They are adjacent but have
   * different types, so swapping them fails to compile rather than miswiring.
   */
  private final Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider;

  private final Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private final Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider;

  /**
   * Position 19, the first of the four shared trailing dependencies.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  /**
   * Position 22, the last argument in get, create and newInstance alike.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the 22 providers without calling them or checking them for null. A null provider fails
   * only when get dereferences it.
   */
  public TimelineViewModel_Factory(
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider,
      Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetChartDataUseCase> getChartDataUseCaseProvider,
      Provider<GetGroupNameByIdUseCase> getGroupNameByIdUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider,
      Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<IsMultipleOutlinesSupportedUseCase> isMultipleOutlinesSupportedUseCaseProvider,
      Provider<IsAuthorUseCase> isAuthorUseCaseProvider,
      Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider,
      Provider<EditStomaUseCase> editStomaUseCaseProvider,
      Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Assignments only. Since no provider is called here, building the factory cannot fail on a
    // dependency that is not yet available.
    this.getAssessmentsForWoundUseCaseProvider = getAssessmentsForWoundUseCaseProvider;
    this.getWoundByIdUseCaseProvider = getWoundByIdUseCaseProvider;
    this.deleteAssessmentUseCaseProvider = deleteAssessmentUseCaseProvider;
    this.isOrganizationFeatureEnabledUseCaseProvider = isOrganizationFeatureEnabledUseCaseProvider;
    this.parseObservationsUseCaseProvider = parseObservationsUseCaseProvider;
    this.getChartDataUseCaseProvider = getChartDataUseCaseProvider;
    this.getGroupNameByIdUseCaseProvider = getGroupNameByIdUseCaseProvider;
    this.getTranslationsMapUseCaseProvider = getTranslationsMapUseCaseProvider;
    this.editAssessmentUseCaseProvider = editAssessmentUseCaseProvider;
    this.checkIsNeedAskPreFillAssessmentInfoUseCaseProvider = checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.verifyIfStalledUseCaseProvider = verifyIfStalledUseCaseProvider;
    this.editWoundUseCaseProvider = editWoundUseCaseProvider;
    this.isMultipleOutlinesSupportedUseCaseProvider = isMultipleOutlinesSupportedUseCaseProvider;
    this.isAuthorUseCaseProvider = isAuthorUseCaseProvider;
    this.prepareStomaForEditUseCaseProvider = prepareStomaForEditUseCaseProvider;
    this.editStomaUseCaseProvider = editStomaUseCaseProvider;
    this.checkIsStalledWoundAllowedUseCaseProvider = checkIsStalledWoundAllowedUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    // The last assignment matches the last parameter. Leaving any field unassigned would fail to
    // compile, because every field is final.
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Returns a new TimelineViewModel on each call. Whether its 22 use cases are new or shared is
   * decided by each provider's binding, not here.
   */
  @Override
  public TimelineViewModel get() {
    // Arguments evaluate left to right, so the providers are asked in field order. An exception
    // from, say, the sixth (getChartData) stops the remaining sixteen from being asked, and no
    // view model is built. Values are passed on unchecked, null included.
    return newInstance(getAssessmentsForWoundUseCaseProvider.get(), getWoundByIdUseCaseProvider.get(), deleteAssessmentUseCaseProvider.get(), isOrganizationFeatureEnabledUseCaseProvider.get(), parseObservationsUseCaseProvider.get(), getChartDataUseCaseProvider.get(), getGroupNameByIdUseCaseProvider.get(), getTranslationsMapUseCaseProvider.get(), editAssessmentUseCaseProvider.get(), checkIsNeedAskPreFillAssessmentInfoUseCaseProvider.get(), loadImageUseCaseProvider.get(), verifyIfStalledUseCaseProvider.get(), editWoundUseCaseProvider.get(), isMultipleOutlinesSupportedUseCaseProvider.get(), isAuthorUseCaseProvider.get(), prepareStomaForEditUseCaseProvider.get(), editStomaUseCaseProvider.get(), checkIsStalledWoundAllowedUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static entry point for the component. It only forwards to the constructor, so the same
   * ordering rule applies and it resolves nothing itself.
   */
  public static TimelineViewModel_Factory create(
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider,
      Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetChartDataUseCase> getChartDataUseCaseProvider,
      Provider<GetGroupNameByIdUseCase> getGroupNameByIdUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider,
      Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<IsMultipleOutlinesSupportedUseCase> isMultipleOutlinesSupportedUseCaseProvider,
      Provider<IsAuthorUseCase> isAuthorUseCaseProvider,
      Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider,
      Provider<EditStomaUseCase> editStomaUseCaseProvider,
      Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Because all 22 provider types differ, putting two arguments in the wrong order is a compile
    // error rather than a silent swap.
    return new TimelineViewModel_Factory(getAssessmentsForWoundUseCaseProvider, getWoundByIdUseCaseProvider, deleteAssessmentUseCaseProvider, isOrganizationFeatureEnabledUseCaseProvider, parseObservationsUseCaseProvider, getChartDataUseCaseProvider, getGroupNameByIdUseCaseProvider, getTranslationsMapUseCaseProvider, editAssessmentUseCaseProvider, checkIsNeedAskPreFillAssessmentInfoUseCaseProvider, loadImageUseCaseProvider, verifyIfStalledUseCaseProvider, editWoundUseCaseProvider, isMultipleOutlinesSupportedUseCaseProvider, isAuthorUseCaseProvider, prepareStomaForEditUseCaseProvider, editStomaUseCaseProvider, checkIsStalledWoundAllowedUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, without any provider. It can
   * build the view model wherever the instances are already at hand.
   */
  public static TimelineViewModel newInstance(
      GetAssessmentsForWoundUseCase getAssessmentsForWoundUseCase,
      GetWoundByIdUseCase getWoundByIdUseCase,
      DeleteAssessmentUseCase deleteAssessmentUseCase,
      IsOrganizationFeatureEnabledUseCase isOrganizationFeatureEnabledUseCase,
      ParseObservationsUseCase parseObservationsUseCase,
      GetChartDataUseCase getChartDataUseCase,
      GetGroupNameByIdUseCase getGroupNameByIdUseCase,
      GetTranslationsMapUseCase getTranslationsMapUseCase,
      EditAssessmentUseCase editAssessmentUseCase,
      CheckIsNeedAskPreFillAssessmentInfoUseCase checkIsNeedAskPreFillAssessmentInfoUseCase,
      LoadImageUseCase loadImageUseCase,
      VerifyIfStalledUseCase verifyIfStalledUseCase,
      EditWoundUseCase editWoundUseCase,
      IsMultipleOutlinesSupportedUseCase isMultipleOutlinesSupportedUseCase,
      IsAuthorUseCase isAuthorUseCase,
      PrepareStomaForEditUseCase prepareStomaForEditUseCase,
      EditStomaUseCase editStomaUseCase,
      CheckIsStalledWoundAllowedUseCase checkIsStalledWoundAllowedUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Adding or removing a TimelineViewModel constructor parameter needs the same change, at the
    // same position, in the fields, the constructor, get, create and this method. For example, a
    // dependency inserted after isAuthorUseCase becomes position 16 everywhere and pushes the
    // stoma pair to 17 and 18.
    return new TimelineViewModel(getAssessmentsForWoundUseCase, getWoundByIdUseCase, deleteAssessmentUseCase, isOrganizationFeatureEnabledUseCase, parseObservationsUseCase, getChartDataUseCase, getGroupNameByIdUseCase, getTranslationsMapUseCase, editAssessmentUseCase, checkIsNeedAskPreFillAssessmentInfoUseCase, loadImageUseCase, verifyIfStalledUseCase, editWoundUseCase, isMultipleOutlinesSupportedUseCase, isAuthorUseCase, prepareStomaForEditUseCase, editStomaUseCase, checkIsStalledWoundAllowedUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
