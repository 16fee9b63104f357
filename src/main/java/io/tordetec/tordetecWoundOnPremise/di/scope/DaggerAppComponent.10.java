package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;
import dagger.internal.Preconditions;
import io.tordetec.common.ui.base.AbsActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeBodyPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSettingsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSummaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideLoginModuleBridgeFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker.BodyPickerActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeActivity;

/**
 * Root of the graph. Each nested Factory/Impl pair wires exactly one activity type. Impls are
 * inner classes because they call this object's provider methods and read managerModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept so every activity injection passes the same ManagerModule instance to the login-bridge
   * provider instead of building a new module each time.
   */
  private final ManagerModule managerModule;

  /**
   * Unlike most screens here, this one takes dateTimeManager in addition to the three members
   * every activity gets.
   */
  private final class AddEditWoundActivitySubcomponentImpl implements ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent {
    /**
     * The activity argument is accepted but not stored. The instance to fill arrives again through
     * inject(), so the two need not be the same object.
     */
    private AddEditWoundActivitySubcomponentImpl(AddEditWoundActivity addEditWoundActivity) {

    }

    @Override
    public void inject(AddEditWoundActivity activity) {
      injectAddEditWoundActivity(activity);
    }

    /**
     * Base-class members go in first (AbsDaggerActivity, then AbsActivity), then the subclass's
     * own field. If a screen's base class changes, both this list and the matching injector
     * classes must be kept in step.
     */
    private AddEditWoundActivity injectAddEditWoundActivity(AddEditWoundActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The bridge is requested from the provider on every injection, not held in this class.
      // Whether two activities share one bridge depends on provideLoginModuleBridge.
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      AddEditWoundActivity_MembersInjector.injectDateTimeManager(instance, dateTimeManager());
      return instance;
    }
  }

  /**
   * Entry point for AddEditWoundActivity. It fails fast on a null activity before any subcomponent
   * exists.
   */
  private final class AddEditWoundActivitySubcomponentFactory implements ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent create(
        AddEditWoundActivity activity) {
      // Throws NullPointerException for a null activity, so a missing instance surfaces here
      // rather than inside an injector.
      Preconditions.checkNotNull(activity);
      return new AddEditWoundActivitySubcomponentImpl(activity);
    }
  }

  private final class WoundTypeActivitySubcomponentImpl implements ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent {
    private WoundTypeActivitySubcomponentImpl(WoundTypeActivity woundTypeActivity) {

    }

    @Override
    public void inject(WoundTypeActivity activity) {
      injectWoundTypeActivity(activity);
    }

    private WoundTypeActivity injectWoundTypeActivity(WoundTypeActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class WoundTypeActivitySubcomponentFactory implements ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent create(
        WoundTypeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WoundTypeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This component sets no members at all. BodyPickerActivity gets no view-model factory, login
   * bridge or MDM manager from this path.
   */
  private final class BodyPickerActivitySubcomponentImpl implements ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent {
    private BodyPickerActivitySubcomponentImpl(BodyPickerActivity bodyPickerActivity) {

    }

    /**
     * Intentionally leaves the instance untouched. Adding a field that needs injection in
     * BodyPickerActivity requires wiring it here too.
     */
    @Override
    public void inject(BodyPickerActivity activity) {
    }
  }

  private final class BodyPickerActivitySubcomponentFactory implements ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent create(
        BodyPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BodyPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * WebViewActivity is bound through the SignUp contribution, not a WebView-named one. Searching
   * for the activity name alone will miss the module entry.
   */
  private final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivity) {

    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentFactory implements ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Like the wound screen, this one also receives dateTimeManager on top of the shared members.
   */
  private final class AddEditPatientActivitySubcomponentImpl implements ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent {
    private AddEditPatientActivitySubcomponentImpl(AddEditPatientActivity addEditPatientActivity) {

    }

    @Override
    public void inject(AddEditPatientActivity activity) {
      injectAddEditPatientActivity(activity);
    }

    private AddEditPatientActivity injectAddEditPatientActivity(AddEditPatientActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      AddEditPatientActivity_MembersInjector.injectDateTimeManager(instance, dateTimeManager());
      return instance;
    }
  }

  private final class AddEditPatientActivitySubcomponentFactory implements ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent create(
        AddEditPatientActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddEditPatientActivitySubcomponentImpl(activity);
    }
  }

  /**
   * MainActivity is bound through the MyPatients contribution. Keep the pairing in mind when
   * renaming either side.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class SummaryActivitySubcomponentImpl implements ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent {
    private SummaryActivitySubcomponentImpl(SummaryActivity summaryActivity) {

    }

    @Override
    public void inject(SummaryActivity activity) {
      injectSummaryActivity(activity);
    }

    private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class SummaryActivitySubcomponentFactory implements ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent create(
        SummaryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SummaryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * GeneralSettingsActivity is bound through the Settings contribution.
   */
  private final class GeneralSettingsActivitySubcomponentImpl implements ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent {
    private GeneralSettingsActivitySubcomponentImpl(GeneralSettingsActivity generalSettingsActivity) {

    }

    @Override
    public void inject(GeneralSettingsActivity activity) {
      injectGeneralSettingsActivity(activity);
    }

    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, mDMManager());
      return instance;
    }
  }

  private final class GeneralSettingsActivitySubcomponentFactory implements ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent create(
        GeneralSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GeneralSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Static because it must run before any DaggerAppComponent exists. The only required input is
   * the Application; every module is created inside build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null right away with NullPointerException, so build() never sees an explicitly
      // nulled application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called. That is the only
      // precondition for building.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call creates fresh module instances. Calling build() twice therefore yields two
      // independent graphs that share only the Application.
      return new DaggerAppComponent(new AppModule(), new NetModule(), new InitializerModule(), new StorageModule(), new RepositoryModule(), new ManagerModule(), application);
    }
  }
}
