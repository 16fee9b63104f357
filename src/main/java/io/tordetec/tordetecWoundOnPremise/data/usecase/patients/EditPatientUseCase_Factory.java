/*
 * Provides EditPatientUseCase instances, constructing each one around the PatientsRepo the stored
 * provider supplies at call time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class EditPatientUseCase_Factory implements Factory<EditPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public EditPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  /**
   * Not memoized: repeated calls yield separate use cases, though they may share a repo if the
   * provider returns the same one.
   */
  @Override
  public EditPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static EditPatientUseCase_Factory create(Provider<PatientsRepo> patientsRepoProvider) {
    return new EditPatientUseCase_Factory(patientsRepoProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static EditPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new EditPatientUseCase(patientsRepo);
  }
}
