/*
 * Builds DeletePatientUseCase objects for Dagger from a PatientsRepo that is looked up through a
 * provider on each request.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class DeletePatientUseCase_Factory implements Factory<DeletePatientUseCase> {
  /**
   * Sole field, assigned once in the constructor and never changed.
   */
  private final Provider<PatientsRepo> patientsRepoProvider;

  public DeletePatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  /**
   * Delegates to newInstance after resolving the repo, so both creation paths end in the same
   * constructor call.
   */
  @Override
  public DeletePatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static DeletePatientUseCase_Factory create(Provider<PatientsRepo> patientsRepoProvider) {
    return new DeletePatientUseCase_Factory(patientsRepoProvider);
  }

  public static DeletePatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new DeletePatientUseCase(patientsRepo);
  }
}
