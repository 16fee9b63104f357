/*
 * Hands Dagger GetAppointmentsUseCase instances, wiring each to the OrdersManagementRepo that the
 * stored provider yields when one is requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo;

import javax.inject.Provider;

public final class GetAppointmentsUseCase_Factory implements Factory<GetAppointmentsUseCase> {
  private final Provider<OrdersManagementRepo> ordersManagementRepoProvider;

  /**
   * Only stores the provider; a null provider is not caught here and surfaces as a
   * NullPointerException on the first get().
   */
  public GetAppointmentsUseCase_Factory(
      Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    this.ordersManagementRepoProvider = ordersManagementRepoProvider;
  }

  /**
   * Resolves the repo first, then delegates to newInstance, so each call returns a new use case
   * object.
   */
  @Override
  public GetAppointmentsUseCase get() {
    return newInstance(ordersManagementRepoProvider.get());
  }

  public static GetAppointmentsUseCase_Factory create(
      Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    return new GetAppointmentsUseCase_Factory(ordersManagementRepoProvider);
  }

  public static GetAppointmentsUseCase newInstance(OrdersManagementRepo ordersManagementRepo) {
    return new GetAppointmentsUseCase(ordersManagementRepo);
  }
}
