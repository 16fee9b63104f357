/*
 * Asks the orders-management repository for the order list of one group and returns its Observable
 * as is, with no mapping or filtering.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetOrdersUseCase @Inject constructor(
    private val ordersManagementRepo: OrdersManagementRepo
) : AbsUseCase<List<OrderModel>, GetOrdersUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<OrderModel>> {
        return ordersManagementRepo.getOrders(params.groupName)
    }

    /**
     * The private constructor forces creation through forGetOrders. A null groupName is passed on
     * to the repository unchanged.
     */
    class Params private constructor(val groupName: String?) {
        companion object {
            fun forGetOrders(
                groupName: String?
            ) = Params(
                groupName = groupName
            )
        }
    }
}
