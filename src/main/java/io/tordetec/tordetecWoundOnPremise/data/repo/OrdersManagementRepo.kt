/*
 * Declares reads of orders and appointments filtered by group name, each as an Observable.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.reactivex.Observable

interface OrdersManagementRepo {
    fun getOrders(groupName: String?): Observable<List<OrderModel>>
    fun getAppointments(groupName: String?): Observable<List<AppointmentModel>>
    /**
     * Unlike the two single getters, groupName is non-null here. The result bundles orders,
     * appointments and patients into one Triple, in that order.
     */
    fun getOrdersAndAppointments(groupName: String): Observable<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>>
}
