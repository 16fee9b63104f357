/*
 * Supplies Dagger with the Initializer returned by InitializerModule.providesTimberInitializer,
 * calling that module method once for each get().
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.initializer.Initializer;

public final class InitializerModule_ProvidesTimberInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  public InitializerModule_ProvidesTimberInitializerFactory(InitializerModule module) {
    this.module = module;
  }

  @Override
  public Initializer get() {
    return providesTimberInitializer(module);
  }

  public static InitializerModule_ProvidesTimberInitializerFactory create(
      InitializerModule module) {
    return new InitializerModule_ProvidesTimberInitializerFactory(module);
  }

  /**
   * get() delegates to this static form, and it can also be called without a factory instance.
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
   * Initializer never reaches the caller.
   */
  public static Initializer providesTimberInitializer(InitializerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimberInitializer());
  }
}
