/*
 * Makes GetMyPatientsUseCase objects for Dagger by resolving a PatientsRepo, held under the name
 * myPatientsRepoProvider, and passing it to the use case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class GetMyPatientsUseCase_Factory implements Factory<GetMyPatientsUseCase> {
  private final Provider<PatientsRepo> myPatientsRepoProvider;

  public GetMyPatientsUseCase_Factory(Provider<PatientsRepo> myPatientsRepoProvider) {
    this.myPatientsRepoProvider = myPatientsRepoProvider;
  }

  /**
   * Pulls the repo at the moment of the call and wraps it in a newly constructed use case.
   */
  @Override
  public GetMyPatientsUseCase get() {
    return newInstance(myPatientsRepoProvider.get());
  }

  public static GetMyPatientsUseCase_Factory create(Provider<PatientsRepo> myPatientsRepoProvider) {
    return new GetMyPatientsUseCase_Factory(myPatientsRepoProvider);
  }

  /**
   * Builds the use case straight from an existing repo, with no provider involved.
   */
  public static GetMyPatientsUseCase newInstance(PatientsRepo myPatientsRepo) {
    return new GetMyPatientsUseCase(myPatientsRepo);
  }
}
