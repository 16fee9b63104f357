/*
 * Supplies OrdersManagementRepo from RepositoryModule.provideOrdersManagementRepo, given an API
 * and a PatientsRepo. get() resolves API and then PatientsRepo from their providers and forwards
 * them, with the held module, to the static provideOrdersManagementRepo. Because PatientsRepo
 * itself needs an API, a TinyBackendAPI, a MyProfileRepo and a DateTimeManager, each call here can
 * pull that whole chain.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrdersManagementRepoFactory implements Factory<OrdersManagementRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<PatientsRepo> patientsRepoProvider;

  public RepositoryModule_ProvideOrdersManagementRepoFactory(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<PatientsRepo> patientsRepoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.patientsRepoProvider = patientsRepoProvider;
  }

  @Override
  public OrdersManagementRepo get() {
    // No result is kept; every call runs the module method again.
    return provideOrdersManagementRepo(module, apiProvider.get(), patientsRepoProvider.get());
  }

  public static RepositoryModule_ProvideOrdersManagementRepoFactory create(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<PatientsRepo> patientsRepoProvider) {
    return new RepositoryModule_ProvideOrdersManagementRepoFactory(module, apiProvider, patientsRepoProvider);
  }

  public static OrdersManagementRepo provideOrdersManagementRepo(
      RepositoryModule instance,
      API api,
      PatientsRepo patientsRepo) {
    // A null from the module surfaces as a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersManagementRepo(api, patientsRepo));
  }
}
