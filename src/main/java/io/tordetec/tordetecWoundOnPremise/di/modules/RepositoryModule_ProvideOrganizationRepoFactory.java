/*
 * Supplies OrganizationRepo by passing a MyProfileRepo to
 * RepositoryModule.provideOrganizationRepo. get() fetches the profile repository from its provider
 * on each call and forwards it, with the held module, to the static provideOrganizationRepo;
 * create is a static shortcut for the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrganizationRepoFactory implements Factory<OrganizationRepo> {
  private final RepositoryModule module;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  public RepositoryModule_ProvideOrganizationRepoFactory(
      RepositoryModule module,
      Provider<MyProfileRepo> myProfileRepoProvider) {
    this.module = module;
    this.myProfileRepoProvider = myProfileRepoProvider;
  }

  @Override
  public OrganizationRepo get() {
    return provideOrganizationRepo(module, myProfileRepoProvider.get());
  }

  public static RepositoryModule_ProvideOrganizationRepoFactory create(
      RepositoryModule module,
      Provider<MyProfileRepo> myProfileRepoProvider) {
    return new RepositoryModule_ProvideOrganizationRepoFactory(module, myProfileRepoProvider);
  }

  public static OrganizationRepo provideOrganizationRepo(
      RepositoryModule instance,
      MyProfileRepo myProfileRepo) {
    // Precondition: the module method returns non-null, otherwise a NullPointerException is thrown
    // here rather than later in injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationRepo(myProfileRepo));
  }
}
