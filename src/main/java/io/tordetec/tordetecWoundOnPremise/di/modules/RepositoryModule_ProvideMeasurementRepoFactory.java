/*
 * Supplies MeasurementRepo built by RepositoryModule from a SharedMemory instance. get() fetches
 * SharedMemory from its provider and forwards it, with the held module, to the static
 * provideMeasurementRepo, which callers holding both values can use directly; create wraps the
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMeasurementRepoFactory implements Factory<MeasurementRepo> {
  private final RepositoryModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideMeasurementRepoFactory(
      RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public MeasurementRepo get() {
    // Nothing is cached here: every call runs the module method again and asks the provider anew.
    return provideMeasurementRepo(module, sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideMeasurementRepoFactory create(
      RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideMeasurementRepoFactory(module, sharedMemoryProvider);
  }

  public static MeasurementRepo provideMeasurementRepo(
      RepositoryModule instance,
      SharedMemory sharedMemory) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementRepo(sharedMemory));
  }
}
