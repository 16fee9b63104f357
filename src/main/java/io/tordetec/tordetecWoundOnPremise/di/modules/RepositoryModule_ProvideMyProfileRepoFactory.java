/*
 * Supplies MyProfileRepo by passing an API and a SharedMemory to
 * RepositoryModule.provideMyProfileRepo. get() resolves the API provider before the SharedMemory
 * one and forwards both, with the held module, to the static provideMyProfileRepo. MyProfileRepo
 * is also a dependency of the patients and organization repository factories.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMyProfileRepoFactory implements Factory<MyProfileRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideMyProfileRepoFactory(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public MyProfileRepo get() {
    return provideMyProfileRepo(module, apiProvider.get(), sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideMyProfileRepoFactory create(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideMyProfileRepoFactory(module, apiProvider, sharedMemoryProvider);
  }

  public static MyProfileRepo provideMyProfileRepo(
      RepositoryModule instance,
      API api,
      SharedMemory sharedMemory) {
    // The module method must not return null; a null here throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProfileRepo(api, sharedMemory));
  }
}
