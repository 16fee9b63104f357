package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.tordetec.common.data.usecase.auth.LogoutUseCase_Factory;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase_Factory;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase_Factory;
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.ArchiveAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.ArchiveAssessmentUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveGroupUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveIsPrivatePublicUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveVisitUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadNonUploadedMediaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetLastUserNameUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupByIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListLocalUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListLocalUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetUploadingStatusUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetUploadingStatusUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearAllMediaRepoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearAllMediaRepoUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearPrefsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearPrefsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerInfoUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SendCrashLogsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeBodyPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyUserActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSettingsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSplashActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSubscriptionActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSummaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule_ProvideContextFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule_ProvideGsonFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule_ProvideResourcesFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributePhotoFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTodoFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideDateTimeManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideUploadManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideWizardBridgeManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideConnectivityManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideInterceptor$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideNetworkAvailabilityManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideOkHttp$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideUploadRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideAssessmentsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideAuthRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideFormsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideGroupsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideImageRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideMyProfileRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideSettingsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideStomaRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideWoundListRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule_ProvidesAssessmentRoomDatabaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule_ProvidesCrashLogRoomDatabaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule_ProvidesImageRoomDatabaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule_ProvidesSharedMemoryFactory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryViewModel_Factory;

import javax.inject.Provider;

/**
 * Dagger component holding the whole application graph as javax.inject.Provider fields. Building
 * the component creates no objects; initialize only links providers, and instances appear on the
 * first get(). Providers wrapped in DoubleCheck return one instance per component for its whole
 * life. All others call their module method or constructor again on every get(), so each consumer
 * receives a fresh object.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory> addEditPatientActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory> addEditWoundActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory> addSizeManuallyActivitySubcomponentFactoryProvider;

  /**
   * This field is assigned only as a side effect inside the argument list of the
   * provideContextProvider statement in initialize. Moving that assignment into its own statement
   * is fine, but deleting it leaves this field null.
   */
  private Provider<Application> applicationProvider;

  private Provider<ArchiveAssessmentUseCase> archiveAssessmentUseCaseProvider;

  private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory> assessmentImageFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory> bodyPickerActivitySubcomponentFactoryProvider;

  private Provider<ClearAllMediaRepoUseCase> clearAllMediaRepoUseCaseProvider;

  private Provider<ClearPrefsUseCase> clearPrefsUseCaseProvider;

  private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory> drawBoundaryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory> emptyCameraFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory> formFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory> formPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory> formsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory> fullScreenMediaFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory> fullScreenViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory> generalSettingsActivitySubcomponentFactoryProvider;

  /**
   * Unscoped. Each get() builds a new GeneralSettingsViewModel together with new use cases and
   * repositories beneath it. Only the DoubleCheck-wrapped objects are shared with the rest of the
   * graph.
   */
  private Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;

  private Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider;

  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory> getCalibrationMarkersActivitySubcomponentFactoryProvider;

  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider;

  private Provider<GetGroupByIdUseCase> getGroupByIdUseCaseProvider;

  private Provider<GetGroupsListLocalUseCase> getGroupsListLocalUseCaseProvider;

  private Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;

  private Provider<GetServerInfoUseCase> getServerInfoUseCaseProvider;

  private Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider;

  private Provider<GetUploadingStatusUseCase> getUploadingStatusUseCaseProvider;

  private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory> healingFactorActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory> identifyPatientActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory> identifyUserActivitySubcomponentFactoryProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Unscoped, like the other view model providers. Every get() rebuilds the login use cases and
   * the auth repository chain beneath them.
   */
  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Links every provider field and must have run before any of them is read; a field read earlier
   * is still null. Each Factory.create call keeps the Provider reference it is handed at that
   * moment. A field that is still null when it is passed as an argument therefore stays null
   * inside that factory, and get() fails later rather than here. That is why the statements below
   * follow dependency order. applicationParam must be non-null, because Dagger's
   * InstanceFactory.create rejects null.
   */
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
      final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
      final Application applicationParam) {
    // The subcomponent factory providers come first because creating them reads no other field.
    // Each get() returns a new factory object; none is cached. Being anonymous classes declared in
    // an instance method, they keep a reference to this component.
    generalSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory get() {
        return new GeneralSettingsActivitySubcomponentFactory();
      }
    };
    summaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent.Factory get() {
        return new SummaryActivitySubcomponentFactory();
      }
    };
    loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    // The MyPatients contribution module is paired here with MainActivitySubcomponent. The field
    // type, the Provider type and the returned class must all name the same nested Factory, or the
    // assignment does not compile.
    mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    addEditPatientActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory get() {
        return new AddEditPatientActivitySubcomponentFactory();
      }
    };
    // The SignUp contribution module is paired with WebViewActivitySubcomponent. As with the other
    // pairs, the module class and the subcomponent name must stay matched exactly as declared.
    webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    bodyPickerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory get() {
        return new BodyPickerActivitySubcomponentFactory();
      }
    };
    woundTypeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory get() {
        return new WoundTypeActivitySubcomponentFactory();
      }
    };
    addEditWoundActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory get() {
        return new AddEditWoundActivitySubcomponentFactory();
      }
    };
    splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    measureCameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory get() {
        return new MeasureCameraActivitySubcomponentFactory();
      }
    };
    woundBoundaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory get() {
        return new WoundBoundaryActivitySubcomponentFactory();
      }
    };
    addSizeManuallyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory get() {
        return new AddSizeManuallyActivitySubcomponentFactory();
      }
    };
    subscriptionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory get() {
        return new SubscriptionActivitySubcomponentFactory();
      }
    };
    getCalibrationMarkersActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory get() {
        return new GetCalibrationMarkersActivitySubcomponentFactory();
      }
    };
    measureSupportActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory get() {
        return new MeasureSupportActivitySubcomponentFactory();
      }
    };
    searchPatientActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory get() {
        return new SearchPatientActivitySubcomponentFactory();
      }
    };
    formsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory get() {
        return new FormsActivitySubcomponentFactory();
      }
    };
    formPickerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory get() {
        return new FormPickerActivitySubcomponentFactory();
      }
    };
    identifyPatientActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory get() {
        return new IdentifyPatientActivitySubcomponentFactory();
      }
    };
    simplifiedAuthActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent.Factory get() {
        return new SimplifiedAuthActivitySubcomponentFactory();
      }
    };
    identifyUserActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory get() {
        return new IdentifyUserActivitySubcomponentFactory();
      }
    };
    fullScreenViewerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory get() {
        return new FullScreenViewerActivitySubcomponentFactory();
      }
    };
    measurementFullScreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory get() {
        return new MeasurementFullScreenActivitySubcomponentFactory();
      }
    };
    measurementResultHolderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory get() {
        return new MeasurementResultHolderActivitySubcomponentFactory();
      }
    };
    timelineFullScreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent.Factory get() {
        return new TimelineFullScreenActivitySubcomponentFactory();
      }
    };
    healingFactorActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory get() {
        return new HealingFactorActivitySubcomponentFactory();
      }
    };
    // The fragment subcomponent factories follow the same pattern as the activity ones. They are
    // independent of each other and of the activity factories, so their relative order does not
    // matter.
    settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    myPatientsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory get() {
        return new MyPatientsFragmentSubcomponentFactory();
      }
    };
    woundListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory get() {
        return new WoundListFragmentSubcomponentFactory();
      }
    };
    timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory get() {
        return new TimelineFragmentSubcomponentFactory();
      }
    };
    assessmentImageFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory get() {
        return new AssessmentImageFragmentSubcomponentFactory();
      }
    };
    markDetectFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory get() {
        return new MarkDetectFragmentSubcomponentFactory();
      }
    };
    drawBoundaryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory get() {
        return new DrawBoundaryFragmentSubcomponentFactory();
      }
    };
    multipleMeasurementResultFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory get() {
        return new MultipleMeasurementResultFragmentSubcomponentFactory();
      }
    };
    manualMeasureFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory get() {
        return new ManualMeasureFragmentSubcomponentFactory();
      }
    };
    manualCameraFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory get() {
        return new ManualCameraFragmentSubcomponentFactory();
      }
    };
    emptyCameraFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory get() {
        return new EmptyCameraFragmentSubcomponentFactory();
      }
    };
    formFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory get() {
        return new FormFragmentSubcomponentFactory();
      }
    };
    photoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent.Factory get() {
        return new PhotoFragmentSubcomponentFactory();
      }
    };
    todoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent.Factory get() {
        return new TodoFragmentSubcomponentFactory();
      }
    };
    fullScreenMediaFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory get() {
        return new FullScreenMediaFragmentSubcomponentFactory();
      }
    };
    // The first singletons. Shared memory and the base interceptor need nothing but their module,
    // so they head the chain. Most network and repository bindings below take
    // providesSharedMemoryProvider, so it must be assigned before the refresh Retrofit provider.
    this.providesSharedMemoryProvider = DoubleCheck.provider(StorageModule_ProvidesSharedMemoryFactory.create(storageModuleParam));
    this.provideInterceptor$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideInterceptor$app_prodReleaseFactory.create(netModuleParam));
    // The inline assignment sets applicationProvider here. The Context singleton is derived from
    // the Application. All three databases, resources, connectivity and most repositories read
    // provideContextProvider, so it must come before any of them.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, (this.applicationProvider = InstanceFactory.create(applicationParam))));
    // A singleton, so every Retrofit instance and repository in this component receives the same
    // Gson object.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    // The crash log database is a singleton. In this method the settings repository is its only
    // consumer.
    this.providesCrashLogRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesCrashLogRoomDatabaseFactory.create(storageModuleParam, provideContextProvider));
    // The refresh Retrofit gets the base interceptor and shared memory but not the authorization
    // interceptor. Requests sent through it therefore skip authorization handling. It is unscoped,
    // so each get() builds a new instance.
    this.provideRefreshRetrofit$app_prodReleaseProvider = NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory.create(netModuleParam, provideInterceptor$app_prodReleaseProvider, providesSharedMemoryProvider);
    // Takes the refresh Retrofit, so it must be assigned after it. It is unscoped: every OkHttp
    // client built below gets its own authorization interceptor, and each of those gets its own
    // refresh Retrofit.
    this.provideAuthorizationInterceptor$app_prodReleaseProvider = NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory.create(netModuleParam, provideContextProvider, providesSharedMemoryProvider, provideRefreshRetrofit$app_prodReleaseProvider);
    // Unscoped. Each Retrofit built from this provider triggers a new call to the OkHttp module
    // method and so holds a client of its own. The base interceptor passed in is still the one
    // DoubleCheck instance.
    this.provideOkHttp$app_prodReleaseProvider = NetModule_ProvideOkHttp$app_prodReleaseFactory.create(netModuleParam, provideInterceptor$app_prodReleaseProvider, provideAuthorizationInterceptor$app_prodReleaseProvider);
    // The main Retrofit, used by nearly every repository. It is unscoped, so each repository that
    // takes it gets a separate Retrofit backed by a separate OkHttp client.
    this.provideRetrofit$app_prodReleaseProvider = NetModule_ProvideRetrofit$app_prodReleaseFactory.create(netModuleParam, provideOkHttp$app_prodReleaseProvider, provideGsonProvider, providesSharedMemoryProvider);
    // A singleton, so the image repository instances all share one image database object per
    // component.
    this.providesImageRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesImageRoomDatabaseFactory.create(storageModuleParam, provideContextProvider));
    // The upload Retrofit draws on the same OkHttp provider as the main one. Both therefore use
    // the same interceptor setup, but never the same client instance.
    this.provideUploadRetrofit$app_prodReleaseProvider = NetModule_ProvideUploadRetrofit$app_prodReleaseFactory.create(netModuleParam, provideOkHttp$app_prodReleaseProvider, provideGsonProvider, providesSharedMemoryProvider);
    // A singleton shared by the upload manager and the assessments repository. Both must see the
    // same database object, so this binding stays wrapped in DoubleCheck.
    this.providesAssessmentRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesAssessmentRoomDatabaseFactory.create(storageModuleParam, provideContextProvider));
    // Needs the upload Retrofit and the assessment database, so it must follow both. Unscoped:
    // every image repository built below receives its own upload manager.
    this.provideUploadManagerProvider = ManagerModule_ProvideUploadManagerFactory.create(managerModuleParam, provideContextProvider, provideUploadRetrofit$app_prodReleaseProvider, providesAssessmentRoomDatabaseProvider, provideGsonProvider);
    // Depends on the upload manager, so it must follow it. Both the assessments repository and the
    // media-clearing use case take this provider, and each get() yields a separate repository.
    this.provideImageRepoProvider = RepositoryModule_ProvideImageRepoFactory.create(repositoryModuleParam, provideContextProvider, provideRetrofit$app_prodReleaseProvider, providesImageRoomDatabaseProvider, provideUploadManagerProvider, providesAssessmentRoomDatabaseProvider);
    // A singleton derived from Context. It must follow the context provider and come before the
    // wizard bridge and date-time managers that read it.
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, provideContextProvider));
    // Reads resources, so it must follow the resources provider. In this method its only consumer
    // is the forms repository.
    this.provideWizardBridgeManagerProvider = ManagerModule_ProvideWizardBridgeManagerFactory.create(managerModuleParam, provideRetrofit$app_prodReleaseProvider, provideGsonProvider, provideResourcesProvider, providesSharedMemoryProvider);
    this.provideFormsRepoProvider = RepositoryModule_ProvideFormsRepoFactory.create(repositoryModuleParam, provideGsonProvider, provideContextProvider, provideWizardBridgeManagerProvider);
    // The settings repository feeds the assessments repository and the crash-log, keyboard,
    // server-info and background-time use cases. Each of those gets its own instance.
    this.provideSettingsRepoProvider = RepositoryModule_ProvideSettingsRepoFactory.create(repositoryModuleParam, providesSharedMemoryProvider, provideRetrofit$app_prodReleaseProvider, provideContextProvider, providesCrashLogRoomDatabaseProvider);
    // Needs only resources. Its consumer is the wound list repository, which must therefore be
    // assigned after it.
    this.provideDateTimeManagerProvider = ManagerModule_ProvideDateTimeManagerFactory.create(managerModuleParam, provideResourcesProvider);
    this.provideWoundListRepoProvider = RepositoryModule_ProvideWoundListRepoFactory.create(repositoryModuleParam, provideContextProvider, provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider, provideDateTimeManagerProvider);
    this.provideStomaRepoProvider = RepositoryModule_ProvideStomaRepoFactory.create(repositoryModuleParam, provideContextProvider, provideGsonProvider, provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider);
    // The auth repository takes the wound list and stoma repositories, so both must already be
    // assigned. Every auth repository instance builds a new one of each.
    this.provideAuthRepoProvider = RepositoryModule_ProvideAuthRepoFactory.create(repositoryModuleParam, provideContextProvider, provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider, provideWoundListRepoProvider, provideStomaRepoProvider);
    // The widest fan-in in the graph. It takes the image, forms, settings and auth repositories
    // plus the assessment database, so all of them must be assigned above. Since none of these is
    // scoped, one get() here reaches the main Retrofit module method seven times: directly,
    // through image, through forms via the wizard bridge, through settings, through auth, and
    // through auth's wound list and stoma repositories. It also reaches the upload Retrofit once
    // through the image repository's upload manager. That makes eight OkHttp clients in all, each
    // with its own authorization interceptor.
    this.provideAssessmentsRepoProvider = RepositoryModule_ProvideAssessmentsRepoFactory.create(repositoryModuleParam, provideRetrofit$app_prodReleaseProvider, provideContextProvider, provideImageRepoProvider, provideFormsRepoProvider, provideSettingsRepoProvider, provideAuthRepoProvider, providesAssessmentRoomDatabaseProvider);
    // Each use case wraps a single repository provider. Because repositories are unscoped, two use
    // cases injected into the same view model never share a repository instance.
    this.getAssessmentFromDBUseCaseProvider = GetAssessmentFromDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getAssessmentByIdObserveUseCaseProvider = GetAssessmentByIdObserveUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Built on the image repository rather than the assessments repository, so it depends only on
    // the image branch of the graph.
    this.recalculateVerticesUseCaseProvider = RecalculateVerticesUseCase_Factory.create(provideImageRepoProvider);
    this.sendAssessmentToServerUseCaseProvider = SendAssessmentToServerUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Needs only the main Retrofit and shared memory. It must precede both group use cases that
    // take it.
    this.provideGroupsRepoProvider = RepositoryModule_ProvideGroupsRepoFactory.create(repositoryModuleParam, provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider);
    this.getGroupsListLocalUseCaseProvider = GetGroupsListLocalUseCase_Factory.create(provideGroupsRepoProvider);
    this.saveGroupUseCaseProvider = SaveGroupUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.saveVisitUseCaseProvider = SaveVisitUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.saveIsPrivatePublicUseCaseProvider = SaveIsPrivatePublicUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.archiveAssessmentUseCaseProvider = ArchiveAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getGroupByIdUseCaseProvider = GetGroupByIdUseCase_Factory.create(provideGroupsRepoProvider);
    this.getUploadingStatusUseCaseProvider = GetUploadingStatusUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Unscoped and built from Context. It must precede the network availability manager that wraps
    // it.
    this.provideConnectivityManagerProvider = NetModule_ProvideConnectivityManagerFactory.create(netModuleParam, provideContextProvider);
    // Passed to all three view models below. Each view model still gets its own manager instance,
    // each with its own connectivity manager obtained through the provider.
    this.provideNetworkAvailabilityManagerProvider = NetModule_ProvideNetworkAvailabilityManagerFactory.create(netModuleParam, provideConnectivityManagerProvider);
    // The two background-time use cases and the logout use case are passed to every view model.
    // One Provider object is reused, but each view model receives new instances.
    this.saveBackgroundTimeUseCaseProvider = SaveBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider);
    this.getBackgroundTimeUseCaseProvider = GetBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider);
    this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthRepoProvider);
    // Takes fifteen providers by position, in the order of SummaryViewModel_Factory.create's
    // parameters. Eight of them wrap the assessments repository, so one SummaryViewModel builds
    // eight separate assessments repositories and everything beneath each of them.
    this.summaryViewModelProvider = SummaryViewModel_Factory.create(getAssessmentFromDBUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, recalculateVerticesUseCaseProvider, sendAssessmentToServerUseCaseProvider, getGroupsListLocalUseCaseProvider, saveGroupUseCaseProvider, saveVisitUseCaseProvider, saveIsPrivatePublicUseCaseProvider, archiveAssessmentUseCaseProvider, getGroupByIdUseCaseProvider, getUploadingStatusUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Also passed to the login view model further down, so it must be assigned before either view
    // model that takes it.
    this.getServerUrlUseCaseProvider = GetServerUrlUseCase_Factory.create(provideAuthRepoProvider);
    this.saveServerUrlUseCaseProvider = SaveServerUrlUseCase_Factory.create(provideAuthRepoProvider);
    // Clearing media goes through the image repository, while clearing preferences goes through
    // the auth repository. These are two separate branches with no instance in common except the
    // singletons.
    this.clearAllMediaRepoUseCaseProvider = ClearAllMediaRepoUseCase_Factory.create(provideImageRepoProvider);
    this.clearPrefsUseCaseProvider = ClearPrefsUseCase_Factory.create(provideAuthRepoProvider);
    this.saveFullKeyboardUsageUseCaseProvider = SaveFullKeyboardUsageUseCase_Factory.create(provideSettingsRepoProvider);
    this.getFullKeyboardUsageUseCaseProvider = GetFullKeyboardUsageUseCase_Factory.create(provideSettingsRepoProvider);
    // Takes ten providers by position. The last four are the same network, background-time and
    // logout providers handed to the other view models.
    this.generalSettingsViewModelProvider = GeneralSettingsViewModel_Factory.create(getServerUrlUseCaseProvider, saveServerUrlUseCaseProvider, clearAllMediaRepoUseCaseProvider, clearPrefsUseCaseProvider, saveFullKeyboardUsageUseCaseProvider, getFullKeyboardUsageUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.loginUseCaseProvider = LoginUseCase_Factory.create(provideAuthRepoProvider);
    this.getLastUserNameUseCaseProvider = GetLastUserNameUseCase_Factory.create(provideAuthRepoProvider);
    // Reuses getServerUrlUseCaseProvider from the settings wiring. Login and the last user name
    // both go through the auth repository, each with its own instance.
    this.loginViewModelProvider = LoginViewModel_Factory.create(getServerUrlUseCaseProvider, loginUseCaseProvider, getLastUserNameUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Crash logs are sent through the settings repository, the only consumer of the crash log
    // database.
    this.sendCrashLogsUseCaseProvider = SendCrashLogsUseCase_Factory.create(provideSettingsRepoProvider);
    this.uploadNonUploadedMediaUseCaseProvider = UploadNonUploadedMediaUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getDraftAssessmentsUseCaseProvider = GetDraftAssessmentsUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getServerInfoUseCaseProvider = GetServerInfoUseCase_Factory.create(provideSettingsRepoProvider);
    // Takes eight providers by position. Uploading media and reading drafts each wrap a separate
    // assessments repository instance.
    this.mainViewModelProvider = MainViewModel_Factory.create(sendCrashLogsUseCaseProvider, uploadNonUploadedMediaUseCaseProvider, getDraftAssessmentsUseCaseProvider, getServerInfoUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Depends only on the main Retrofit and shared memory. Any position after both of those are
    // assigned gives the same result.
    this.provideMyProfileRepoProvider = RepositoryModule_ProvideMyProfileRepoFactory.create(repositoryModuleParam, provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider);
  }

}
