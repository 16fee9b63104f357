/*
 * Fills the injected fields of an AbsActivity from three providers. injectMembers reads each
 * provider once per call and writes the view-model factory, the login-module bridge and the MDM
 * manager into the instance, in that order. The static inject methods let other code set a single
 * field. Because they assign the fields directly, those fields must be reachable from this
 * package.
 */
package io.tordetec.common.ui.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.tordetec.common.managers.mdm.MDMManager;
import io.tordetec.common.managers.module.login.LoginModuleBridge;

import javax.inject.Provider;

public final class AbsActivity_MembersInjector<VM extends AbsViewModel> implements MembersInjector<AbsActivity<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LoginModuleBridge> loginModuleBridgeProvider;

  private final Provider<MDMManager> mdmManagerProvider;

  public AbsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginModuleBridge> loginModuleBridgeProvider,
      Provider<MDMManager> mdmManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginModuleBridgeProvider = loginModuleBridgeProvider;
    this.mdmManagerProvider = mdmManagerProvider;
  }

  public static <VM extends AbsViewModel> MembersInjector<AbsActivity<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginModuleBridge> loginModuleBridgeProvider,
      Provider<MDMManager> mdmManagerProvider) {
    return new AbsActivity_MembersInjector<>(viewModelFactoryProvider, loginModuleBridgeProvider, mdmManagerProvider);
  }

  @Override
  public void injectMembers(AbsActivity<VM> instance) {
    // The view-model factory is written through AbsDaggerActivity_MembersInjector's static helper,
    // because that field sits on the AbsDaggerActivity base type. This call compiles only while
    // AbsActivity remains a subtype of AbsDaggerActivity.
    AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginModuleBridge(instance, loginModuleBridgeProvider.get());
    injectMdmManager(instance, mdmManagerProvider.get());
  }

  public static <VM extends AbsViewModel> void injectLoginModuleBridge(AbsActivity<VM> instance,
      LoginModuleBridge loginModuleBridge) {
    instance.loginModuleBridge = loginModuleBridge;
  }

  public static <VM extends AbsViewModel> void injectMdmManager(AbsActivity<VM> instance,
      MDMManager mdmManager) {
    instance.mdmManager = mdmManager;
  }
}
