/*
 * Builds GetOrdersAndAppointmentsUseCase objects on demand by pairing each with an
 * OrdersManagementRepo pulled from a provider; the steps always run provider, then repo, then use
 * case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo;

import javax.inject.Provider;

public final class GetOrdersAndAppointmentsUseCase_Factory implements Factory<GetOrdersAndAppointmentsUseCase> {
  /**
   * The factory's only state; it stays fixed after construction and is read on every get().
   */
  private final Provider<OrdersManagementRepo> ordersManagementRepoProvider;

  public GetOrdersAndAppointmentsUseCase_Factory(
      Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    this.ordersManagementRepoProvider = ordersManagementRepoProvider;
  }

  @Override
  public GetOrdersAndAppointmentsUseCase get() {
    return newInstance(ordersManagementRepoProvider.get());
  }

  /**
   * Static twin of the constructor, giving callers a factory without using new.
   */
  public static GetOrdersAndAppointmentsUseCase_Factory create(
      Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    return new GetOrdersAndAppointmentsUseCase_Factory(ordersManagementRepoProvider);
  }

  /**
   * Bypasses the provider entirely, so a caller already holding a repo can build the use case
   * directly.
   */
  public static GetOrdersAndAppointmentsUseCase newInstance(
      OrdersManagementRepo ordersManagementRepo) {
    return new GetOrdersAndAppointmentsUseCase(ordersManagementRepo);
  }
}
