package io.tordetec.tordetecWoundOnPremise.di.scope;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase;
import io.tordetec.common.managers.mdm.MDMManager;
import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.api.RefreshAPI;
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveCrashLogUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.di.ViewModelFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule_ProvidesTimberInitializerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideDateTimeManagerFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideOkHttp$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideAuthRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideSettingsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideStomaRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideWoundListRepoFactory;
import io.tordetec.tordetecWoundOnPremise.initializer.Initializer;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MeasurementResultViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeViewModel;
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientViewModel;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Root graph that wires the four modules into repositories, use cases, the ViewModel factory and
 * the network stack. Methods below without a provider field build their result again on every
 * call; nothing in this class caches it.
 */
public final class DaggerAppComponent implements AppComponent {
  private final NetModule netModule;

  private final RepositoryModule repositoryModule;

  private final ManagerModule managerModule;

  private final InitializerModule initializerModule;

  /**
   * Shared dependencies are read through these providers with get() at each use, so whether
   * callers share an instance depends on the provider, not on this class.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<CrashLogRoomDatabase> providesCrashLogRoomDatabaseProvider;

  private Provider<SharedMemory> providesSharedMemoryProvider;

  private Provider<HttpLoggingInterceptor> provideInterceptor$app_prodReleaseProvider;

  private Provider<SummaryViewModel> summaryViewModelProvider;

  private Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<MyPatientsViewModel> myPatientsViewModelProvider;

  private Provider<WebViewModel> webViewModelProvider;

  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<WoundListViewModel> woundListViewModelProvider;

  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  private Provider<WoundTypeViewModel> woundTypeViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

  private Provider<MeasureCameraViewModel> measureCameraViewModelProvider;

  private Provider<MarkDetectViewModel> markDetectViewModelProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;

  private Provider<WoundBoundaryViewModel> woundBoundaryViewModelProvider;

  private Provider<MeasurementResultViewModel> measurementResultViewModelProvider;

  private Provider<ManualMeasureViewModel> manualMeasureViewModelProvider;

  private Provider<ManualCameraViewModel> manualCameraViewModelProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;

  private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  private Provider<MeasureSupportViewModel> measureSupportViewModelProvider;

  private Provider<SearchPatientViewModel> searchPatientViewModelProvider;

  private Provider<FormsViewModel> formsViewModelProvider;

  private Provider<FormViewModel> formViewModelProvider;

  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<PhotoViewModel> photoViewModelProvider;

  private Provider<TodoViewModel> todoViewModelProvider;

  private Provider<IdentifyPatientViewModel> identifyPatientViewModelProvider;

  private Provider<SimplifiedAuthViewModel> simplifiedAuthViewModelProvider;

  private Provider<IdentifyUserViewModel> identifyUserViewModelProvider;

  private Provider<FullScreenViewerViewModel> fullScreenViewerViewModelProvider;

  private Provider<FullScreenMediaViewModel> fullScreenMediaViewModelProvider;

  private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;

  private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;

  private Provider<TimelineFullScreenViewModel> timelineFullScreenViewModelProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name strings, is always empty, so only class-keyed injector
    // factories are dispatched.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private Set<Initializer> setOfInitializer() {
    // Immutable one-element set; a second initializer has to be added to this expression, since
    // the set cannot grow afterwards.
    return Collections.<Initializer>singleton(InitializerModule_ProvidesTimberInitializerFactory.providesTimberInitializer(initializerModule));
  }

  /**
   * Gets only the logging interceptor and SharedMemory, never interceptor(). That keeps the chain
   * acyclic: the authorization interceptor needs this RefreshAPI, and this RefreshAPI does not
   * need the authorization interceptor.
   */
  private RefreshAPI refreshAPI() {
    return NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory.provideRefreshRetrofit$app_prodRelease(netModule, provideInterceptor$app_prodReleaseProvider.get(), providesSharedMemoryProvider.get());
  }

  /**
   * Builds a fresh RefreshAPI for each interceptor, so each OkHttpClient below ends up with its
   * own refresh path.
   */
  private Interceptor interceptor() {
    return NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory.provideAuthorizationInterceptor$app_prodRelease(netModule, provideContextProvider.get(), providesSharedMemoryProvider.get(), refreshAPI());
  }

  private OkHttpClient okHttpClient() {
    // The same logging interceptor provider feeds both this client and the refresh client in
    // refreshAPI().
    return NetModule_ProvideOkHttp$app_prodReleaseFactory.provideOkHttp$app_prodRelease(netModule, provideInterceptor$app_prodReleaseProvider.get(), interceptor());
  }

  private API aPI() {
    // Each call walks the whole chain: OkHttpClient, authorization interceptor, RefreshAPI. Only
    // Gson and SharedMemory come from shared providers.
    return NetModule_ProvideRetrofit$app_prodReleaseFactory.provideRetrofit$app_prodRelease(netModule, okHttpClient(), provideGsonProvider.get(), providesSharedMemoryProvider.get());
  }

  private SettingsRepo settingsRepo() {
    // Combines remote access through aPI() with local state: SharedMemory, Context and the crash
    // log database.
    return RepositoryModule_ProvideSettingsRepoFactory.provideSettingsRepo(repositoryModule, providesSharedMemoryProvider.get(), aPI(), provideContextProvider.get(), providesCrashLogRoomDatabaseProvider.get());
  }

  private SaveCrashLogUseCase saveCrashLogUseCase() {
    // Holds its own SettingsRepo, separate from the one built for saveFullKeyboardUsageUseCase().
    return new SaveCrashLogUseCase(settingsRepo());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // The capacity of 40 matches the 40 entries below; keep them equal when adding a ViewModel.
    // The raw Provider casts are needed because Provider<SummaryViewModel> is not a
    // Provider<ViewModel> in Java generics. A ViewModel class absent from this map has no entry
    // for the factory to look up.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(40).put(SummaryViewModel.class, (Provider) summaryViewModelProvider).put(GeneralSettingsViewModel.class, (Provider) generalSettingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(MyPatientsViewModel.class, (Provider) myPatientsViewModelProvider).put(WebViewModel.class, (Provider) webViewModelProvider).put(AddEditPatientViewModel.class, (Provider) addEditPatientViewModelProvider).put(WoundListViewModel.class, (Provider) woundListViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(AddEditWoundViewModel.class, (Provider) addEditWoundViewModelProvider).put(WoundTypeViewModel.class, (Provider) woundTypeViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(AssessmentImageViewModel.class, (Provider) assessmentImageViewModelProvider).put(MeasureCameraViewModel.class, (Provider) measureCameraViewModelProvider).put(MarkDetectViewModel.class, (Provider) markDetectViewModelProvider).put(DrawBoundaryViewModel.class, (Provider) drawBoundaryViewModelProvider).put(WoundBoundaryViewModel.class, (Provider) woundBoundaryViewModelProvider).put(MeasurementResultViewModel.class, (Provider) measurementResultViewModelProvider).put(ManualMeasureViewModel.class, (Provider) manualMeasureViewModelProvider).put(ManualCameraViewModel.class, (Provider) manualCameraViewModelProvider).put(EmptyCameraViewModel.class, (Provider) emptyCameraViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(GetCalibrationMarkersViewModel.class, (Provider) getCalibrationMarkersViewModelProvider).put(MeasureSupportViewModel.class, (Provider) measureSupportViewModelProvider).put(SearchPatientViewModel.class, (Provider) searchPatientViewModelProvider).put(FormsViewModel.class, (Provider) formsViewModelProvider).put(FormViewModel.class, (Provider) formViewModelProvider).put(FormPickerViewModel.class, (Provider) formPickerViewModelProvider).put(PhotoViewModel.class, (Provider) photoViewModelProvider).put(TodoViewModel.class, (Provider) todoViewModelProvider).put(IdentifyPatientViewModel.class, (Provider) identifyPatientViewModelProvider).put(SimplifiedAuthViewModel.class, (Provider) simplifiedAuthViewModelProvider).put(IdentifyUserViewModel.class, (Provider) identifyUserViewModelProvider).put(FullScreenViewerViewModel.class, (Provider) fullScreenViewerViewModelProvider).put(FullScreenMediaViewModel.class, (Provider) fullScreenMediaViewModelProvider).put(MeasurementFullScreenViewModel.class, (Provider) measurementFullScreenViewModelProvider).put(MeasurementResultHolderViewModel.class, (Provider) measurementResultHolderViewModelProvider).put(TimelineFullScreenViewModel.class, (Provider) timelineFullScreenViewModelProvider).put(HealingFactorViewModel.class, (Provider) healingFactorViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    // A new factory over a newly built map on each call; the map holds whatever provider objects
    // the fields reference at that moment.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private DateTimeManager dateTimeManager() {
    // Depends only on Resources, so it does not pull in the network stack.
    return ManagerModule_ProvideDateTimeManagerFactory.provideDateTimeManager(managerModule, provideResourcesProvider.get());
  }

  private WoundRepo woundRepo() {
    // Gets its own DateTimeManager and its own API chain on each call.
    return RepositoryModule_ProvideWoundListRepoFactory.provideWoundListRepo(repositoryModule, provideContextProvider.get(), aPI(), providesSharedMemoryProvider.get(), dateTimeManager());
  }

  private StomaRepo stomaRepo() {
    // Unlike woundRepo(), this takes Gson directly as well as through the API.
    return RepositoryModule_ProvideStomaRepoFactory.provideStomaRepo(repositoryModule, provideContextProvider.get(), provideGsonProvider.get(), aPI(), providesSharedMemoryProvider.get());
  }

  private AuthRepo authRepo() {
    // Builds three API chains in one call: one passed directly, one inside woundRepo() and one
    // inside stomaRepo(). The two repos passed here are separate from any others built in this
    // class.
    return RepositoryModule_ProvideAuthRepoFactory.provideAuthRepo(repositoryModule, provideContextProvider.get(), aPI(), providesSharedMemoryProvider.get(), woundRepo(), stomaRepo());
  }

  private SaveServerUrlUseCase saveServerUrlUseCase() {
    // Each use case owns the AuthRepo created for it, and with it three API chains.
    return new SaveServerUrlUseCase(authRepo());
  }

  private SaveFullKeyboardUsageUseCase saveFullKeyboardUsageUseCase() {
    // Uses a different SettingsRepo from saveCrashLogUseCase(); state that lives only inside a
    // repo object is not shared between the two.
    return new SaveFullKeyboardUsageUseCase(settingsRepo());
  }

  private MDMManager mDMManager() {
    // The module method is called directly here. One call asks NetModule for four API instances,
    // three through saveServerUrlUseCase() and its AuthRepo and one through
    // saveFullKeyboardUsageUseCase() and its SettingsRepo, each with its own OkHttpClient and
    // RefreshAPI.
    return managerModule.provideMDMManager(provideContextProvider.get(), saveServerUrlUseCase(), saveFullKeyboardUsageUseCase());
  }

}
