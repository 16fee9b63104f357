/*
 * Builds AddEditPatientViewModel instances from seven providers: add, edit and delete patient use
 * cases, network availability, background-time save and get, and logout. The providers are stored
 * at construction or through create. get resolves each one in field order and passes the values to
 * newInstance, which simply invokes the view model's constructor. Nothing is cached, so each get
 * call returns a new view model built from newly requested dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.EditPatientUseCase;

import javax.inject.Provider;

/**
 * Stores providers only, so constructing the factory creates none of the seven dependencies.
 */
public final class AddEditPatientViewModel_Factory implements Factory<AddEditPatientViewModel> {
  private final Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private final Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private final Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  /**
   * These four providers form the shared tail that every view-model factory in this document
   * passes last.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AddEditPatientViewModel_Factory(
      Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider,
      Provider<EditPatientUseCase> editPatientUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.addNewPatientUseCaseProvider = addNewPatientUseCaseProvider;
    this.editPatientUseCaseProvider = editPatientUseCaseProvider;
    this.deletePatientUseCaseProvider = deletePatientUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Resolves all seven providers on each call. The argument order must match newInstance, so a new
   * dependency needs a matching field, constructor and create parameter, and an argument in the
   * same position here.
   */
  @Override
  public AddEditPatientViewModel get() {
    return newInstance(addNewPatientUseCaseProvider.get(), editPatientUseCaseProvider.get(), deletePatientUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it takes the same seven providers in the same order.
   */
  public static AddEditPatientViewModel_Factory create(
      Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider,
      Provider<EditPatientUseCase> editPatientUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AddEditPatientViewModel_Factory(addNewPatientUseCaseProvider, editPatientUseCaseProvider, deletePatientUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Forwards already-resolved dependencies straight to the view model's constructor in parameter
   * order, with no checks. This lets callers build a view model without any providers.
   */
  public static AddEditPatientViewModel newInstance(
      AddNewPatientUseCase addNewPatientUseCase,
      EditPatientUseCase editPatientUseCase,
      DeletePatientUseCase deletePatientUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new AddEditPatientViewModel(addNewPatientUseCase, editPatientUseCase, deletePatientUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
