package io.tordetec.tordetecWoundOnPremise.di.scope;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.api.RefreshAPI;
import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI;
import io.tordetec.tordetecWoundOnPremise.api.UploadDownloadAPI;
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.IsAuthorUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveAssessmentToDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveGroupUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveIsPrivatePublicUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveVisitUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.IsStomaAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.MeasureUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUnitsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.SearchPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsMultipleOutlinesSupportedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsWoundManualModeSupportedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SendCrashLogsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.PrepareStomaForEditUseCase;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSplashActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSubscriptionActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSummaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributePhotoFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTodoFragment;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager;
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MeasurementResultViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoViewModel;
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientViewModel;
import io.tordetec.wizard.WizardModuleBridge;
import io.tordetec.wizard.data.repo.FormsRepo;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements AppComponent by holding one javax.inject.Provider per binding, each field typed by
 * exactly what it yields. The fields are private and not final, so only this class can assign
 * them, and each must be set before its get() is called or that call throws a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> provideContextProvider;
    private Provider<OkHttpClient> provideOkHttp$app_prodReleaseProvider;
    private Provider<HttpLoggingInterceptor> provideInterceptor$app_prodReleaseProvider;
    private Provider<Gson> provideGsonProvider;
    /**
     * Four separate service types, API, TinyBackendAPI, RefreshAPI and UploadDownloadAPI, each
     * with its own provider. A consumer asking for one never receives another.
     */
    private Provider<API> provideRetrofit$app_prodReleaseProvider;
    /**
     * AuthRepo and SettingsRepo come from io.tordetec.common rather than the app's own data.repo
     * package.
     */
    private Provider<AuthRepo> provideAuthRepoProvider;
    private Provider<UploadDownloadManager> provideUploadManagerProvider;
    /**
     * Kept apart from the HttpLoggingInterceptor provider on purpose. Injection goes by declared
     * type, so a request for plain Interceptor resolves here even though HttpLoggingInterceptor is
     * also an okhttp3 Interceptor. Changing either declared type changes which binding a consumer
     * receives.
     */
    private Provider<Interceptor> provideAuthorizationInterceptor$app_prodReleaseProvider;
    private Provider<TinyBackendAPI> provideTinyBackendRetrofit$app_prodReleaseProvider;
    private Provider<DateTimeManager> provideDateTimeManagerProvider;
    /**
     * ConnectivityManager and Resources are held as their own bindings next to Context, so
     * consumers can ask for them directly.
     */
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;
    private Provider<NetworkAvailabilityManager> provideNetworkAvailabilityManagerProvider;
    private Provider<ImageRepo> provideImageRepoProvider;
    private Provider<RefreshAPI> provideRefreshRetrofit$app_prodReleaseProvider;
    /**
     * Images, assessments and crash logs each have their own Room database type and provider.
     */
    private Provider<ImageRoomDatabase> providesImageRoomDatabaseProvider;
    private Provider<AssessmentRoomDatabase> providesAssessmentRoomDatabaseProvider;
    private Provider<CrashLogRoomDatabase> providesCrashLogRoomDatabaseProvider;
    private Provider<SharedMemory> providesSharedMemoryProvider;
    private Provider<AssessmentsRepo> provideAssessmentsRepoProvider;
    private Provider<UploadDownloadAPI> provideUploadRetrofit$app_prodReleaseProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<MeasurementRepo> provideMeasurementRepoProvider;
    /**
     * Yields PatientsRepo, not a repo type with MyPatients in its name.
     */
    private Provider<PatientsRepo> provideMyPatientsRepoProvider;
    private Provider<SettingsRepo> provideSettingsRepoProvider;
    private Provider<GroupsRepo> provideGroupsRepoProvider;
    /**
     * Yields WoundRepo; the WoundList in the field name matches no type shown here.
     */
    private Provider<WoundRepo> provideWoundListRepoProvider;
    private Provider<StomaRepo> provideStomaRepoProvider;
    private Provider<OrdersManagementRepo> provideOrdersManagementRepoProvider;
    private Provider<OrganizationRepo> provideOrganizationRepoProvider;
    /**
     * From here on, use-case providers are named after their class with no provide prefix, unlike
     * the module-style names above.
     */
    private Provider<SearchPatientUseCase> searchPatientUseCaseProvider;
    private Provider<MyProfileRepo> provideMyProfileRepoProvider;
    /**
     * FormsRepo, along with ObservationsToJsonUseCase, ParseObservationsUseCase and
     * ToShowSaveTodoButtonUseCase, is typed from the io.tordetec.wizard package.
     */
    private Provider<FormsRepo> provideFormsRepoProvider;
    private Provider<IntroducingRepo> provideIntroducingRepoProvider;
    private Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider;
    private Provider<LogoutUseCase> logoutUseCaseProvider;
    private Provider<SaveGroupUseCase> saveGroupUseCaseProvider;
    private Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;
    private Provider<LoadImageUseCase> loadImageUseCaseProvider;
    private Provider<IsWoundManualModeSupportedUseCase> isWoundManualModeSupportedUseCaseProvider;
    private Provider<SaveVisitUseCase> saveVisitUseCaseProvider;
    private Provider<SaveSizeUseCase> saveSizeUseCaseProvider;
    private Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider;
    private Provider<MeasureUseCase> measureUseCaseProvider;
    private Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider;
    private Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider;
    private Provider<LoginUseCase> loginUseCaseProvider;
    private Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;
    private Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider;
    private Provider<SaveIsPrivatePublicUseCase> saveIsPrivatePublicUseCaseProvider;
    private Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider;
    private Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider;
    private Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;
    private Provider<SendCrashLogsUseCase> sendCrashLogsUseCaseProvider;
    private Provider<IsStomaAllowedUseCase> isStomaAllowedUseCaseProvider;
    private Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider;
    private Provider<IsMultipleOutlinesSupportedUseCase> isMultipleOutlinesSupportedUseCaseProvider;
    private Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider;
    private Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;
    private Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider;
    private Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;
    private Provider<IsAuthorUseCase> isAuthorUseCaseProvider;
    /**
     * Activity-level factories. Each provider yields the Factory nested in the matching
     * ActivityModule_Contribute type, and each of those factories builds the subcomponent for one
     * activity.
     */
    private Provider<ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    /**
     * The field is named for the main activity but typed from the ContributeMyPatientsActivity
     * module. Renaming either one does not rename the other.
     */
    private Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory> measureSupportActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory> measureCameraActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent.Factory> summaryActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory> measurementResultHolderActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory> measurementFullScreenActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent.Factory> timelineFullScreenActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory> searchPatientActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory> subscriptionActivitySubcomponentFactoryProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    /**
     * Field order carries no meaning in Java, so fragment factories mixed in among view-model
     * providers can be regrouped without effect.
     */
    private Provider<FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<MeasureSupportViewModel> measureSupportViewModelProvider;
    private Provider<MeasureCameraViewModel> measureCameraViewModelProvider;
    private Provider<MarkDetectViewModel> markDetectViewModelProvider;
    private Provider<PhotoViewModel> photoViewModelProvider;
    private Provider<ManualMeasureViewModel> manualMeasureViewModelProvider;
    /**
     * Fragment-level factories. Each provider yields the Factory nested in the matching
     * FragmentModule_Contribute type.
     */
    private Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory> manualCameraFragmentSubcomponentFactoryProvider;
    private Provider<ManualCameraViewModel> manualCameraViewModelProvider;
    private Provider<FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent.Factory> photoFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory> manualMeasureFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory> markDetectFragmentSubcomponentFactoryProvider;
    private Provider<SummaryViewModel> summaryViewModelProvider;
    private Provider<MeasurementResultViewModel> measurementResultViewModelProvider;
    private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;
    private Provider<FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory> multipleMeasurementResultFragmentSubcomponentFactoryProvider;
    private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;
    private Provider<TimelineFullScreenViewModel> timelineFullScreenViewModelProvider;
    private Provider<TimelineViewModel> timelineViewModelProvider;
    private Provider<FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory> myPatientsFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent.Factory> todoFragmentSubcomponentFactoryProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;
    private Provider<MyPatientsViewModel> myPatientsViewModelProvider;
    private Provider<TodoViewModel> todoViewModelProvider;
    private Provider<SimplifiedAuthViewModel> simplifiedAuthViewModelProvider;
    /**
     * The only view model here from the io.tordetec.imitoscan package; all the others come from
     * io.tordetec.tordetecWoundOnPremise.
     */
    private Provider<SearchPatientViewModel> searchPatientViewModelProvider;
    private Provider<ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent.Factory> simplifiedAuthActivitySubcomponentFactoryProvider;
    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;
    /**
     * Typed from io.tordetec.wizard, the same package as FormsRepo and the forms use cases.
     */
    private Provider<WizardModuleBridge> provideWizardBridgeManagerProvider;

}
