/*
 * Fills the injectable fields of an AddEditPatientActivity from four stored providers, following
 * the same steps as the wound screen's injector. injectMembers resolves each provider during the
 * call. It routes the view-model factory, login bridge and MDM manager through the base classes'
 * static injectors and assigns the date-time manager directly. No value is cached, so each
 * injection reflects the providers' current output.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.tordetec.common.managers.mdm.MDMManager;
import io.tordetec.common.managers.module.login.LoginModuleBridge;
import io.tordetec.common.ui.base.AbsActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so constructing the injector resolves nothing.
 */
public final class AddEditPatientActivity_MembersInjector implements MembersInjector<AddEditPatientActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LoginModuleBridge> loginModuleBridgeProvider;

  private final Provider<MDMManager> mdmManagerProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public AddEditPatientActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginModuleBridge> loginModuleBridgeProvider,
      Provider<MDMManager> mdmManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginModuleBridgeProvider = loginModuleBridgeProvider;
    this.mdmManagerProvider = mdmManagerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  /**
   * Gives the same injector the public constructor builds, with identical parameter order.
   */
  public static MembersInjector<AddEditPatientActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginModuleBridge> loginModuleBridgeProvider,
      Provider<MDMManager> mdmManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new AddEditPatientActivity_MembersInjector(viewModelFactoryProvider, loginModuleBridgeProvider, mdmManagerProvider, dateTimeManagerProvider);
  }

  /**
   * Base-class fields are written before the activity's own field, and each get() happens inside
   * this call. An exception from one provider leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(AddEditPatientActivity instance) {
    AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AbsActivity_MembersInjector.injectLoginModuleBridge(instance, loginModuleBridgeProvider.get());
    AbsActivity_MembersInjector.injectMdmManager(instance, mdmManagerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  /**
   * Static, and assigns the activity field directly, which requires dateTimeManager to stay
   * visible to this package; making it private would break compilation here.
   */
  public static void injectDateTimeManager(
      AddEditPatientActivity instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
