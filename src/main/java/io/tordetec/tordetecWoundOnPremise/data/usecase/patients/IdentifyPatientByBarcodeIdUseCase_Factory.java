/*
 * Hands out IdentifyPatientByBarcodeIdUseCase instances, each wired to the PatientsRepo the
 * provider returns when get() is invoked; the factory keeps no other state.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class IdentifyPatientByBarcodeIdUseCase_Factory implements Factory<IdentifyPatientByBarcodeIdUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public IdentifyPatientByBarcodeIdUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  /**
   * Two steps in fixed order: resolve the repo, then build through newInstance; each call gives a
   * new object.
   */
  @Override
  public IdentifyPatientByBarcodeIdUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static IdentifyPatientByBarcodeIdUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new IdentifyPatientByBarcodeIdUseCase_Factory(patientsRepoProvider);
  }

  public static IdentifyPatientByBarcodeIdUseCase newInstance(PatientsRepo patientsRepo) {
    return new IdentifyPatientByBarcodeIdUseCase(patientsRepo);
  }
}
