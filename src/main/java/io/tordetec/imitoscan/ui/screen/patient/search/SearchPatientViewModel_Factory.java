/*
 * Supplies SearchPatientViewModel instances to Dagger's object graph. The constructor, or the
 * static create, stores six javax.inject.Provider handles without resolving any of them. Each call
 * to get() asks every provider for its value, in constructor-parameter order, and passes the six
 * results to newInstance, which invokes the view model's constructor. Code that already holds the
 * six dependencies can call newInstance directly and skip the providers.
 */
package io.tordetec.imitoscan.ui.screen.patient.search;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddPatientToMyPatientsListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.SearchPatientUseCase;

import javax.inject.Provider;

/**
 * dagger.internal.Factory extends Provider, so this object can itself be handed to anything that
 * expects a Provider<SearchPatientViewModel>.
 */
public final class SearchPatientViewModel_Factory implements Factory<SearchPatientViewModel> {
  /**
   * Each field holds a provider rather than a resolved instance, so no dependency is looked up
   * until get() runs.
   */
  private final Provider<SearchPatientUseCase> searchPatientUseCaseProvider;

  private final Provider<AddPatientToMyPatientsListUseCase> addPatientToMyPatientsListUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * There are no null checks here. A null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public SearchPatientViewModel_Factory(
      Provider<SearchPatientUseCase> searchPatientUseCaseProvider,
      Provider<AddPatientToMyPatientsListUseCase> addPatientToMyPatientsListUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.searchPatientUseCaseProvider = searchPatientUseCaseProvider;
    this.addPatientToMyPatientsListUseCaseProvider = addPatientToMyPatientsListUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SearchPatientViewModel get() {
    // Every call constructs a new SearchPatientViewModel. Each provider's own binding decides
    // whether the dependencies are fresh or shared between calls. If any provider throws, no view
    // model is built.
    return newInstance(searchPatientUseCaseProvider.get(), addPatientToMyPatientsListUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking its arguments in the same order.
   */
  public static SearchPatientViewModel_Factory create(
      Provider<SearchPatientUseCase> searchPatientUseCaseProvider,
      Provider<AddPatientToMyPatientsListUseCase> addPatientToMyPatientsListUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SearchPatientViewModel_Factory(searchPatientUseCaseProvider, addPatientToMyPatientsListUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * The argument order must match the SearchPatientViewModel constructor. All six parameter types
   * differ, so swapping two arguments fails to compile rather than silently wiring the wrong
   * dependency.
   */
  public static SearchPatientViewModel newInstance(SearchPatientUseCase searchPatientUseCase,
      AddPatientToMyPatientsListUseCase addPatientToMyPatientsListUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new SearchPatientViewModel(searchPatientUseCase, addPatientToMyPatientsListUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
