/*
 * Produces a DateTimeManager for Dagger by passing the Android Resources from its provider to
 * ManagerModule.provideDateTimeManager. Construction only stores the provider; Resources is
 * fetched inside get(), once per call.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;

import javax.inject.Provider;

public final class ManagerModule_ProvideDateTimeManagerFactory implements Factory<DateTimeManager> {
  private final ManagerModule module;

  /**
   * Held as a Provider rather than a value, so no Resources is requested until a manager is
   * actually needed.
   */
  private final Provider<Resources> resourcesProvider;

  public ManagerModule_ProvideDateTimeManagerFactory(ManagerModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DateTimeManager get() {
    return provideDateTimeManager(module, resourcesProvider.get());
  }

  public static ManagerModule_ProvideDateTimeManagerFactory create(ManagerModule module,
      Provider<Resources> resourcesProvider) {
    return new ManagerModule_ProvideDateTimeManagerFactory(module, resourcesProvider);
  }

  public static DateTimeManager provideDateTimeManager(ManagerModule instance,
      Resources resources) {
    // A null from the module method ends in NullPointerException here, not in a null manager
    // handed to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeManager(resources));
  }
}
