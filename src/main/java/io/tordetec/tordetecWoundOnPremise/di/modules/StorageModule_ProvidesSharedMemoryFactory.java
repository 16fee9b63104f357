/*
 * Supplies SharedMemory from StorageModule.providesSharedMemory, which takes no arguments, so this
 * factory holds only the module. Every get() runs the module method again and null-checks its
 * result through the static providesSharedMemory.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

public final class StorageModule_ProvidesSharedMemoryFactory implements Factory<SharedMemory> {
  private final StorageModule module;

  public StorageModule_ProvidesSharedMemoryFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public SharedMemory get() {
    return providesSharedMemory(module);
  }

  public static StorageModule_ProvidesSharedMemoryFactory create(StorageModule module) {
    return new StorageModule_ProvidesSharedMemoryFactory(module);
  }

  public static SharedMemory providesSharedMemory(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedMemory());
  }
}
