/*
 * Supplies AddNewPatientUseCase instances by drawing a PatientsRepo from a provider and passing it
 * to the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class AddNewPatientUseCase_Factory implements Factory<AddNewPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  /**
   * Stores the provider unchanged; nothing is resolved yet.
   */
  public AddNewPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  /**
   * Returns a new use case per call, built via newInstance from the repo the provider gives at
   * that moment.
   */
  @Override
  public AddNewPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static AddNewPatientUseCase_Factory create(Provider<PatientsRepo> patientsRepoProvider) {
    return new AddNewPatientUseCase_Factory(patientsRepoProvider);
  }

  public static AddNewPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new AddNewPatientUseCase(patientsRepo);
  }
}
