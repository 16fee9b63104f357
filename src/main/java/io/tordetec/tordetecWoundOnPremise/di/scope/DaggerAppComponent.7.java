package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;
import dagger.internal.Preconditions;
import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.common.ui.base.AbsDaggerFragment_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.core.TordetecWoundApplication;
import io.tordetec.tordetecWoundOnPremise.core.TordetecWoundApplication_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DeleteDraftMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DeleteDraftMediaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DownloadSummaryMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DownloadSummaryMediaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributePhotoFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTodoFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are not final because they are assigned in the initialize steps after
   * construction. Each one is null until its step runs, and any provider built earlier from a
   * field captures that null.
   */
  private Provider<RecalculateVerticesUseCase> recalculateVerticesUseCaseProvider;

  private Provider<DeleteDraftMediaUseCase> deleteDraftMediaUseCaseProvider;

  private Provider<DownloadSummaryMediaUseCase> downloadSummaryMediaUseCaseProvider;

  private Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;

  private Provider<TimelineFullScreenViewModel> timelineFullScreenViewModelProvider;

  private Provider<FullScreenMediaViewModel> fullScreenMediaViewModelProvider;

  private Provider<FullScreenViewerViewModel> fullScreenViewerViewModelProvider;

  private Provider<ImageRepo> provideImageRepoProvider;

  private Provider<NetworkAvailabilityManager> provideNetworkAvailabilityManagerProvider;

  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  /**
   * The factories below capture the provider objects passed to them at call time. Every field read
   * on a right-hand side must already be assigned when this method runs. A field still null here
   * stays null inside the factory and fails only when that view model is first requested.
   */
  private void initialize3(final AppModule appModuleParam, final NetModule netModuleParam,
      final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
      final Application applicationParam) {
    // Both draft-media use cases draw on the same image repository provider. Whether they share
    // one repository instance depends on how that provider is scoped.
    this.deleteDraftMediaUseCaseProvider = DeleteDraftMediaUseCase_Factory.create(provideImageRepoProvider);
    this.downloadSummaryMediaUseCaseProvider = DownloadSummaryMediaUseCase_Factory.create(provideImageRepoProvider);
    this.fullScreenViewerViewModelProvider = FullScreenViewerViewModel_Factory.create(deleteDraftMediaUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, downloadSummaryMediaUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // This line and the four below all take the same four trailing dependencies: network
    // availability, save and get background time, and logout. Those four fields must be set before
    // this method is entered.
    this.fullScreenMediaViewModelProvider = FullScreenMediaViewModel_Factory.create(recalculateVerticesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measurementFullScreenViewModelProvider = MeasurementFullScreenViewModel_Factory.create(getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measurementResultHolderViewModelProvider = MeasurementResultHolderViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.timelineFullScreenViewModelProvider = TimelineFullScreenViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.healingFactorViewModelProvider = HealingFactorViewModel_Factory.create(getWoundTypesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Field injection for the application. The application must call this before it uses its
   * injector, initializer set or crash-log use case, since those fields are unset until then.
   */
  @Override
  public void inject(TordetecWoundApplication application) {
    injectTordetecWoundApplication(application);
  }

  /**
   * Sets the three fields in a fixed order and returns the same instance so the call can be
   * chained. inject ignores the returned value.
   */
  private TordetecWoundApplication injectTordetecWoundApplication(TordetecWoundApplication instance) {
    TordetecWoundApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TordetecWoundApplication_MembersInjector.injectInitializerSet(instance, setOfInitializer());
    TordetecWoundApplication_MembersInjector.injectSaveCrashLogUseCase(instance, saveCrashLogUseCase());
    return instance;
  }

  /**
   * The fragment passed to the constructor is not stored. Injection receives the fragment again
   * through inject, and the only member set is the view-model factory from AbsDaggerFragment.
   */
  private final class FullScreenMediaFragmentSubcomponentImpl implements FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent {
    private FullScreenMediaFragmentSubcomponentImpl(FullScreenMediaFragment instance) {
    }

    @Override
    public void inject(FullScreenMediaFragment fragment) {
      injectFullScreenMediaFragment(fragment);
    }

    private FullScreenMediaFragment injectFullScreenMediaFragment(FullScreenMediaFragment instance) {
      // viewModelFactory() is called on every injection. A recreated fragment therefore gets what
      // the outer component returns at that moment, not a value held by this subcomponent.
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds a new subcomponent for every fragment it is given. Nothing is cached between calls, so
   * each fragment instance gets its own short-lived subcomponent.
   */
  private final class FullScreenMediaFragmentSubcomponentFactory implements FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent create(FullScreenMediaFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // rather than later inside inject.
      Preconditions.checkNotNull(fragment);
      return new FullScreenMediaFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the full-screen media subcomponent. The constructor argument is dropped and only
   * the view-model factory is injected.
   */
  private final class TodoFragmentSubcomponentImpl implements FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent {
    private TodoFragmentSubcomponentImpl(TodoFragment instance) {
    }

    @Override
    public void inject(TodoFragment fragment) {
      injectTodoFragment(fragment);
    }

    private TodoFragment injectTodoFragment(TodoFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Null fragments are rejected here, and each call yields a separate subcomponent.
   */
  private final class TodoFragmentSubcomponentFactory implements FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent create(TodoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TodoFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the other fragment subcomponents: no state is kept, and only the view-model
   * factory is injected.
   */
  private final class PhotoFragmentSubcomponentImpl implements FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent {
    private PhotoFragmentSubcomponentImpl(PhotoFragment instance) {
    }

    @Override
    public void inject(PhotoFragment fragment) {
      injectPhotoFragment(fragment);
    }

    private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class PhotoFragmentSubcomponentFactory implements FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent create(PhotoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The form fragment's type comes from the wizard module, but it is injected through the same
   * AbsDaggerFragment path as the fragments of this app.
   */
  private final class FormFragmentSubcomponentImpl implements FragmentModule_ContributeFormFragment.FormFragmentSubcomponent {
    private FormFragmentSubcomponentImpl(FormFragment instance) {
    }

    @Override
    public void inject(FormFragment fragment) {
      injectFormFragment(fragment);
    }

    private FormFragment injectFormFragment(FormFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class FormFragmentSubcomponentFactory implements FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFormFragment.FormFragmentSubcomponent create(FormFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FormFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as above. The camera fragment receives only the view-model factory from this
   * subcomponent.
   */
  private final class EmptyCameraFragmentSubcomponentImpl implements FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent {
    private EmptyCameraFragmentSubcomponentImpl(EmptyCameraFragment instance) {
    }

    @Override
    public void inject(EmptyCameraFragment fragment) {
      injectEmptyCameraFragment(fragment);
    }

    private EmptyCameraFragment injectEmptyCameraFragment(EmptyCameraFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class EmptyCameraFragmentSubcomponentFactory implements FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent create(EmptyCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmptyCameraFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as above. The constructor argument is not kept and each inject call asks the
   * outer component for the factory again.
   */
  private final class ManualCameraFragmentSubcomponentImpl implements FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent {
    private ManualCameraFragmentSubcomponentImpl(ManualCameraFragment instance) {
    }

    @Override
    public void inject(ManualCameraFragment fragment) {
      injectManualCameraFragment(fragment);
    }

    private ManualCameraFragment injectManualCameraFragment(ManualCameraFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ManualCameraFragmentSubcomponentFactory implements FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent create(ManualCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManualCameraFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as above. Only the view-model factory is set on the fragment.
   */
  private final class ManualMeasureFragmentSubcomponentImpl implements FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent {
    private ManualMeasureFragmentSubcomponentImpl(ManualMeasureFragment instance) {
    }

    @Override
    public void inject(ManualMeasureFragment fragment) {
      injectManualMeasureFragment(fragment);
    }

    private ManualMeasureFragment injectManualMeasureFragment(ManualMeasureFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ManualMeasureFragmentSubcomponentFactory implements FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent create(ManualMeasureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManualMeasureFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as above. The constructor argument is not kept and only the view-model factory is
   * injected.
   */
  private final class MultipleMeasurementResultFragmentSubcomponentImpl implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent {
    private MultipleMeasurementResultFragmentSubcomponentImpl(MultipleMeasurementResultFragment instance) {
    }

    @Override
    public void inject(MultipleMeasurementResultFragment fragment) {
      injectMultipleMeasurementResultFragment(fragment);
    }

    private MultipleMeasurementResultFragment injectMultipleMeasurementResultFragment(
        MultipleMeasurementResultFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MultipleMeasurementResultFragmentSubcomponentFactory implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent create(MultipleMeasurementResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MultipleMeasurementResultFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as above. Each inject call reads viewModelFactory() afresh.
   */
  private final class DrawBoundaryFragmentSubcomponentImpl implements FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent {
    private DrawBoundaryFragmentSubcomponentImpl(DrawBoundaryFragment instance) {
    }

    @Override
    public void inject(DrawBoundaryFragment fragment) {
      injectDrawBoundaryFragment(fragment);
    }

    private DrawBoundaryFragment injectDrawBoundaryFragment(DrawBoundaryFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class DrawBoundaryFragmentSubcomponentFactory implements FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent create(DrawBoundaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrawBoundaryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same constructor pattern as the other fragment subcomponents: the constructor argument is not
   * kept and injection is done in inject.
   */
  private final class MarkDetectFragmentSubcomponentImpl implements FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent {
    private MarkDetectFragmentSubcomponentImpl(MarkDetectFragment instance) {
    }

    @Override
    public void inject(MarkDetectFragment fragment) {
      injectMarkDetectFragment(fragment);
    }
  }
}
