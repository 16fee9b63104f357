/*
 * Exposes the repository's combined fetch of orders, appointments and patients as a single use
 * case whose result is a Triple in that order. Params carries only the group name, which
 * buildUseCaseObservable forwards without changes.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetOrdersAndAppointmentsUseCase @Inject constructor(
    private val ordersManagementRepo: OrdersManagementRepo
) : AbsUseCase<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>, GetOrdersAndAppointmentsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>> {
        return ordersManagementRepo.getOrdersAndAppointments(params.groupName)
    }

    /**
     * Unlike the orders-only and appointments-only params, groupName here is non-null, so callers
     * must supply a group before they can build this request.
     */
    class Params private constructor(val groupName: String) {
        companion object {
            fun forGetOrdersAndAppointments(
                groupName: String
            ) = Params(
                groupName = groupName
            )
        }
    }
}
