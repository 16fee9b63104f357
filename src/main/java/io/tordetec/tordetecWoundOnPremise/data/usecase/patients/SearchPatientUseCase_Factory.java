/*
 * Supplies SearchPatientUseCase objects, constructing each around a PatientsRepo obtained lazily
 * from the held provider.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo;

import javax.inject.Provider;

public final class SearchPatientUseCase_Factory implements Factory<SearchPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  /**
   * A null provider is accepted here and only fails, with a NullPointerException, when get() first
   * calls it.
   */
  public SearchPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  @Override
  public SearchPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static SearchPatientUseCase_Factory create(Provider<PatientsRepo> patientsRepoProvider) {
    return new SearchPatientUseCase_Factory(patientsRepoProvider);
  }

  /**
   * Same constructor call that get() ends in, usable with a repo already in hand.
   */
  public static SearchPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new SearchPatientUseCase(patientsRepo);
  }
}
