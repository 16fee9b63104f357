/*
 * Assembles the orders, appointments and patient list for a group by chaining RxJava observables
 * from the API and the patients repository. The combined call nests each request inside the
 * previous one's emission. Orders come first, then appointments, then patients, so the requests
 * run one after another rather than in parallel. Subscription happens on the IO scheduler.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrdersManagementRepoImpl(private val api: API, private val patientsRepo: PatientsRepo) :
    OrdersManagementRepo {


    override fun getOrdersAndAppointments(groupName: String): Observable<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>> {

        // Each orders emission starts its own appointments and patients requests, and an error
        // from any of the three sources ends the combined stream with that error.
        return api.getOrders(groupName).flatMap { orders ->
            Observable.fromCallable { orders }
                .flatMap { ordersList ->
                    api.getAppointments(groupName)
                        .map { appointments ->
                            Pair(ordersList.toList(), appointments.toList())
                        }
                }.flatMap { ordersAndAppointments ->
                    patientsRepo.getMyPatientsList().map {
                        Triple(ordersAndAppointments.first, ordersAndAppointments.second, it)
                    }
                }
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getOrders(groupName: String?): Observable<List<OrderModel>> {
        // These single-list calls accept a null group name and pass it to the API unchanged, while
        // the combined call requires a non-null name.
        return api.getOrders(groupName).subscribeOn(Schedulers.io())
    }

    override fun getAppointments(groupName: String?): Observable<List<AppointmentModel>> {
        return api.getAppointments(groupName).subscribeOn(Schedulers.io())
    }


}
