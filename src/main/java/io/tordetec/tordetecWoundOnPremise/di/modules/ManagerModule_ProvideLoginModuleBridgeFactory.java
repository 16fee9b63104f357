/*
 * Supplies ManagerModule.provideLoginModuleBridge() as a Dagger Factory. The bridge takes no
 * dependencies, so only the module instance is kept.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.managers.module.login.LoginModuleBridge;

public final class ManagerModule_ProvideLoginModuleBridgeFactory implements Factory<LoginModuleBridge> {
  private final ManagerModule module;

  public ManagerModule_ProvideLoginModuleBridgeFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleBridge get() {
    return provideLoginModuleBridge(module);
  }

  public static ManagerModule_ProvideLoginModuleBridgeFactory create(ManagerModule module) {
    return new ManagerModule_ProvideLoginModuleBridgeFactory(module);
  }

  /**
   * get() delegates here, and it is also usable statically. Each call reaches the module method
   * again, and a null result throws NullPointerException.
   */
  public static LoginModuleBridge provideLoginModuleBridge(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginModuleBridge());
  }
}
