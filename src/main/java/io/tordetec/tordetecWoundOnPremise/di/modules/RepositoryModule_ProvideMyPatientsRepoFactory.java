/*
 * Supplies PatientsRepo by calling RepositoryModule.provideMyPatientsRepo with an API, a
 * TinyBackendAPI, a MyProfileRepo and a DateTimeManager. The factory holds one provider per
 * dependency; get() resolves all four and hands them, with the module, to the static
 * provideMyPatientsRepo, which null-checks the result. Because a MyProfileRepo is needed, building
 * a PatientsRepo first obtains a profile repository, and the orders-management factory in turn
 * depends on PatientsRepo.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI;
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMyPatientsRepoFactory implements Factory<PatientsRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public RepositoryModule_ProvideMyPatientsRepoFactory(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public PatientsRepo get() {
    // Arguments are resolved left to right, API first and DateTimeManager last; if one provider
    // throws, later ones are never asked and the module method does not run.
    return provideMyPatientsRepo(module, apiProvider.get(), tinyBackendAPIProvider.get(), myProfileRepoProvider.get(), dateTimeManagerProvider.get());
  }

  public static RepositoryModule_ProvideMyPatientsRepoFactory create(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new RepositoryModule_ProvideMyPatientsRepoFactory(module, apiProvider, tinyBackendAPIProvider, myProfileRepoProvider, dateTimeManagerProvider);
  }

  public static PatientsRepo provideMyPatientsRepo(
      RepositoryModule instance,
      API api,
      TinyBackendAPI tinyBackendAPI,
      MyProfileRepo myProfileRepo,
      DateTimeManager dateTimeManager) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPatientsRepo(api, tinyBackendAPI, myProfileRepo, dateTimeManager));
  }
}
