/*
 * Wraps the orders-management repository's appointment query as a use case. Callers build Params
 * through the factory, and buildUseCaseObservable passes the group name straight to the repository
 * and returns that Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetAppointmentsUseCase @Inject constructor(
    private val ordersManagementRepo: OrdersManagementRepo
) : AbsUseCase<List<AppointmentModel>, GetAppointmentsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<AppointmentModel>> {
        return ordersManagementRepo.getAppointments(params.groupName)
    }

    /**
     * groupName is nullable and is forwarded as is, so a null group reaches the repository without
     * any check here.
     */
    class Params private constructor(val groupName: String?) {
        companion object {
            fun forGetAppointments(
                groupName: String?
            ) = Params(
                groupName = groupName
            )
        }
    }
}
