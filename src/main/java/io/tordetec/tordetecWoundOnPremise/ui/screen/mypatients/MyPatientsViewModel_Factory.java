/*
 * Builds MyPatientsViewModel objects from eleven dependencies, each reached through its own
 * javax.inject Provider. The constructor, or the static create method that wraps it, stores the
 * providers. Each get() then asks every provider for a value and hands the eleven results to
 * newInstance, which calls the view model constructor. Nothing is resolved before get() runs and
 * nothing is cached, so each get() yields a new view model. The fields, the constructor, create,
 * get and newInstance all list the dependencies in one order, so adding or removing a dependency
 * means changing all five together.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListRemoteUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersAndAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this object can be passed wherever a
 * Provider<MyPatientsViewModel> is expected.
 */
public final class MyPatientsViewModel_Factory implements Factory<MyPatientsViewModel> {
  /**
   * Each field keeps the Provider rather than its value. Whether repeated get() calls see the same
   * dependency object or a new one depends on how that Provider is bound, not on this class.
   */
  private final Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  private final Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  private final Provider<GetGroupsListRemoteUseCase> getGroupsListUseCaseRemoteProvider;

  private final Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private final Provider<GetOrdersAndAppointmentsUseCase> getOrdersAndAppointmentsUseCaseProvider;

  private final Provider<GetAppointmentsUseCase> getAppointmentsUseCaseProvider;

  private final Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers without checking or calling them, so a null provider is only noticed as a
   * NullPointerException when get() dereferences it.
   */
  public MyPatientsViewModel_Factory(
      Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<GetGroupsListRemoteUseCase> getGroupsListUseCaseRemoteProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<GetOrdersAndAppointmentsUseCase> getOrdersAndAppointmentsUseCaseProvider,
      Provider<GetAppointmentsUseCase> getAppointmentsUseCaseProvider,
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getMyPatientsUseCaseProvider = getMyPatientsUseCaseProvider;
    this.deletePatientUseCaseProvider = deletePatientUseCaseProvider;
    this.getGroupsListUseCaseRemoteProvider = getGroupsListUseCaseRemoteProvider;
    this.getTranslationsMapUseCaseProvider = getTranslationsMapUseCaseProvider;
    this.getOrdersAndAppointmentsUseCaseProvider = getOrdersAndAppointmentsUseCaseProvider;
    this.getAppointmentsUseCaseProvider = getAppointmentsUseCaseProvider;
    this.getOrdersUseCaseProvider = getOrdersUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MyPatientsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. A
    // provider that throws stops the rest, and no view model is built. The eleven newInstance
    // parameter types are all distinct, so passing values out of order fails to compile rather
    // than silently swapping dependencies.
    return newInstance(getMyPatientsUseCaseProvider.get(), deletePatientUseCaseProvider.get(), getGroupsListUseCaseRemoteProvider.get(), getTranslationsMapUseCaseProvider.get(), getOrdersAndAppointmentsUseCaseProvider.get(), getAppointmentsUseCaseProvider.get(), getOrdersUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it adds no checks or
   * caching of its own.
   */
  public static MyPatientsViewModel_Factory create(
      Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<GetGroupsListRemoteUseCase> getGroupsListUseCaseRemoteProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<GetOrdersAndAppointmentsUseCase> getOrdersAndAppointmentsUseCaseProvider,
      Provider<GetAppointmentsUseCase> getAppointmentsUseCaseProvider,
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MyPatientsViewModel_Factory(getMyPatientsUseCaseProvider, deletePatientUseCaseProvider, getGroupsListUseCaseRemoteProvider, getTranslationsMapUseCaseProvider, getOrdersAndAppointmentsUseCaseProvider, getAppointmentsUseCaseProvider, getOrdersUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Bypasses the providers. It takes dependencies that already exist and forwards them unchanged
   * and in order, so a caller can build the view model directly, such as with hand-made
   * dependencies.
   */
  public static MyPatientsViewModel newInstance(
      GetMyPatientsUseCase getMyPatientsUseCase,
      DeletePatientUseCase deletePatientUseCase,
      GetGroupsListRemoteUseCase getGroupsListUseCaseRemote,
      GetTranslationsMapUseCase getTranslationsMapUseCase,
      GetOrdersAndAppointmentsUseCase getOrdersAndAppointmentsUseCase,
      GetAppointmentsUseCase getAppointmentsUseCase,
      GetOrdersUseCase getOrdersUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // A new MyPatientsViewModel is created on every call, and the method keeps no reference to it.
    return new MyPatientsViewModel(getMyPatientsUseCase, deletePatientUseCase, getGroupsListUseCaseRemote, getTranslationsMapUseCase, getOrdersAndAppointmentsUseCase, getAppointmentsUseCase, getOrdersUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
