/*
 * Supplies the AuthRepo to the dependency graph. When it is asked, it resolves a Context, the API,
 * SharedMemory, a WoundRepo and a StomaRepo, and passes them to the RepositoryModule's
 * provideAuthRepo. The API input is the object made by the API factory in this package. The result
 * is one of the inputs of the AssessmentsRepo factory, so a request for that repository also
 * builds this one. A null result is rejected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  /**
   * WoundRepo and StomaRepo are resolved as whole objects before AuthRepo exists, so neither of
   * them can take AuthRepo through these providers without forming a cycle.
   */
  private final Provider<WoundRepo> woundRepoProvider;

  private final Provider<StomaRepo> stomaRepoProvider;

  public RepositoryModule_ProvideAuthRepoFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<WoundRepo> woundRepoProvider,
      Provider<StomaRepo> stomaRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.woundRepoProvider = woundRepoProvider;
    this.stomaRepoProvider = stomaRepoProvider;
  }

  @Override
  public AuthRepo get() {
    // Inputs are resolved left to right: Context, API, SharedMemory, WoundRepo, StomaRepo. A
    // failure in any of them aborts construction. Each get() builds all five again, since nothing
    // is cached here.
    return provideAuthRepo(module, contextProvider.get(), apiProvider.get(), sharedMemoryProvider.get(), woundRepoProvider.get(), stomaRepoProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepoFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<WoundRepo> woundRepoProvider,
      Provider<StomaRepo> stomaRepoProvider) {
    return new RepositoryModule_ProvideAuthRepoFactory(module, contextProvider, apiProvider, sharedMemoryProvider, woundRepoProvider, stomaRepoProvider);
  }

  /**
   * Values are passed through by position, so this parameter order has to match
   * RepositoryModule.provideAuthRepo. A null return throws NullPointerException.
   */
  public static AuthRepo provideAuthRepo(
      RepositoryModule instance,
      Context context,
      API api,
      SharedMemory sharedMemory,
      WoundRepo woundRepo,
      StomaRepo stomaRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepo(context, api, sharedMemory, woundRepo, stomaRepo));
  }
}
