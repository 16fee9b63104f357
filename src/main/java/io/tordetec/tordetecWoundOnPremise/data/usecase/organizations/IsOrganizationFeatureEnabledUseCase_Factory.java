/*
 * Creates IsOrganizationFeatureEnabledUseCase objects for Dagger, resolving an OrganizationRepo
 * through the stored provider each time one is asked for and handing it to the use case
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo;

import javax.inject.Provider;

public final class IsOrganizationFeatureEnabledUseCase_Factory implements Factory<IsOrganizationFeatureEnabledUseCase> {
  /**
   * Held rather than resolved so the repo lookup is deferred until a use case is actually needed.
   */
  private final Provider<OrganizationRepo> organizationRepoProvider;

  public IsOrganizationFeatureEnabledUseCase_Factory(
      Provider<OrganizationRepo> organizationRepoProvider) {
    this.organizationRepoProvider = organizationRepoProvider;
  }

  /**
   * Each call fetches the repo anew from the provider, then builds a new use case around it.
   */
  @Override
  public IsOrganizationFeatureEnabledUseCase get() {
    return newInstance(organizationRepoProvider.get());
  }

  public static IsOrganizationFeatureEnabledUseCase_Factory create(
      Provider<OrganizationRepo> organizationRepoProvider) {
    return new IsOrganizationFeatureEnabledUseCase_Factory(organizationRepoProvider);
  }

  public static IsOrganizationFeatureEnabledUseCase newInstance(OrganizationRepo organizationRepo) {
    return new IsOrganizationFeatureEnabledUseCase(organizationRepo);
  }
}
