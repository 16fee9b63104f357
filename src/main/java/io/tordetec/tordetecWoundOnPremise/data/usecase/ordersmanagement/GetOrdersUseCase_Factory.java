/*
 * Produces GetOrdersUseCase instances for Dagger, each taking the OrdersManagementRepo that its
 * provider returns at the moment get() is called.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo;

import javax.inject.Provider;

public final class GetOrdersUseCase_Factory implements Factory<GetOrdersUseCase> {
  private final Provider<OrdersManagementRepo> ordersManagementRepoProvider;

  public GetOrdersUseCase_Factory(Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    this.ordersManagementRepoProvider = ordersManagementRepoProvider;
  }

  /**
   * No caching happens here: two calls give two distinct use cases.
   */
  @Override
  public GetOrdersUseCase get() {
    return newInstance(ordersManagementRepoProvider.get());
  }

  public static GetOrdersUseCase_Factory create(
      Provider<OrdersManagementRepo> ordersManagementRepoProvider) {
    return new GetOrdersUseCase_Factory(ordersManagementRepoProvider);
  }

  /**
   * Construction path that get() ends in; passes the repo straight to the constructor.
   */
  public static GetOrdersUseCase newInstance(OrdersManagementRepo ordersManagementRepo) {
    return new GetOrdersUseCase(ordersManagementRepo);
  }
}
