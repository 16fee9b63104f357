/*
 * Supplies the GroupsRepo to the dependency graph. When it is asked, it resolves the API and
 * SharedMemory and passes both to the RepositoryModule's provideGroupsRepo, rejecting a null
 * result. It has the fewest inputs of the repository factories in this package and takes no
 * Context.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGroupsRepoFactory implements Factory<GroupsRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideGroupsRepoFactory(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public GroupsRepo get() {
    // The API is resolved before SharedMemory. Each get() resolves both again and calls the module
    // again, because this class caches nothing.
    return provideGroupsRepo(module, apiProvider.get(), sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideGroupsRepoFactory create(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideGroupsRepoFactory(module, apiProvider, sharedMemoryProvider);
  }

  /**
   * Usable with an already resolved API and SharedMemory; a null return throws
   * NullPointerException.
   */
  public static GroupsRepo provideGroupsRepo(
      RepositoryModule instance,
      API api,
      SharedMemory sharedMemory) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupsRepo(api, sharedMemory));
  }
}
