/*
 * Lets Dagger obtain AddPatientToMyPatientsListUseCase objects, each constructed with the
 * PatientsRepo that the held provider returns when get() runs.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class AddPatientToMyPatientsListUseCase_Factory implements Factory<AddPatientToMyPatientsListUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public AddPatientToMyPatientsListUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  /**
   * The repo is resolved before the use case is built, and a new object results each time.
   */
  @Override
  public AddPatientToMyPatientsListUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory around the given provider.
   */
  public static AddPatientToMyPatientsListUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new AddPatientToMyPatientsListUseCase_Factory(patientsRepoProvider);
  }

  public static AddPatientToMyPatientsListUseCase newInstance(PatientsRepo patientsRepo) {
    return new AddPatientToMyPatientsListUseCase(patientsRepo);
  }
}
