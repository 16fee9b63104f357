/*
 * Loads a clinician's patients, orders and appointments through injected use cases and exposes
 * each result as read-only LiveData for the patients screen. getOrders starts a chain into
 * getAppointments and then getPatients. The patients step reads the order and appointment lists
 * stored by the earlier steps, combines all three into getFullListResponse, and can also build a
 * category filter list. Each Rx subscription's disposable is handed to add from AbsViewModel.
 * Failures go either to the base class's handleError or only to the Timber log.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.User
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListRemoteUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetAppointmentsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersAndAppointmentsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.GetMyPatientsUseCase
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import javax.inject.Inject
import timber.log.Timber

class MyPatientsViewModel @Inject constructor(
    private val getMyPatientsUseCase: GetMyPatientsUseCase,
    private val deletePatientUseCase: DeletePatientUseCase,
    private val getGroupsListUseCaseRemote: GetGroupsListRemoteUseCase,
    private val getTranslationsMapUseCase: GetTranslationsMapUseCase,
    private val getOrdersAndAppointmentsUseCase: GetOrdersAndAppointmentsUseCase,
    private val getAppointmentsUseCase: GetAppointmentsUseCase,
    private val getOrdersUseCase: GetOrdersUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase,
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    private val _getMyPatientsResponse = MutableLiveData<List<PatientModel>>()
    /**
     * Orders and appointments are written with value, not postValue, so getPatients can read the
     * new lists right away when it builds the triple.
     */
    private val _getOrdersResponse = MutableLiveData<List<OrderModel>>()
    private val _getAppointmentsResponse = MutableLiveData<List<AppointmentModel>>()

    /**
     * True while a patient request is subscribed and false once it ends, whether it succeeds,
     * fails or is disposed.
     */
    private val _patientsPaginationProgress = MutableLiveData<Boolean>()
    /**
     * Carries the list position the caller passed in, not the patient id, so the screen knows
     * which row to remove.
     */
    private val _deletePatientResponse = MutableLiveData<Int>()
    private val _getUserResponse = MutableLiveData<User>()
    private val _refreshAdapter = MutableLiveData<Unit>()
    private val _translationMapResponse = MutableLiveData<Map<String, String>>()
    /**
     * Has two producers: getAppointmentsAndOrders posts the use case's triple directly, and
     * getPatients assembles one from the stored lists.
     */
    private val _getFullListResponse =
        MutableLiveData<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>>()
    private val _getOrdersFilterListLD = MutableLiveData<ArrayList<String>>()


    val getMyPatients: LiveData<List<PatientModel>> get() = _getMyPatientsResponse
    val getOrdersResponse: LiveData<List<OrderModel>> get() = _getOrdersResponse
    val getAppointmentsResponse: LiveData<List<AppointmentModel>> get() = _getAppointmentsResponse
    val patientsPaginationProgress: LiveData<Boolean> get() = _patientsPaginationProgress
    val deletePatientResponse: LiveData<Int> get() = _deletePatientResponse
    val getUserResponse: LiveData<User> get() = _getUserResponse
    val refreshAdapter: LiveData<Unit> get() = _refreshAdapter
    val translationMapResponse: LiveData<Map<String, String>> get() = _translationMapResponse
    val getFullListResponse: LiveData<Triple<List<OrderModel>, List<AppointmentModel>, List<PatientModel>>> get() = _getFullListResponse
    val getOrdersFilterListLD: LiveData<ArrayList<String>> get() = _getOrdersFilterListLD

    companion object {
        private const val PATIENTS_LOAD_COUNT = 25
    }

    /**
     * Only patientId reaches the use case; position is echoed back on success, and failures go to
     * handleError without posting anything.
     */
    fun deletePatient(patientId: Int, position: Int) {
        val disposable = deletePatientUseCase.execute(
            DeletePatientUseCase
                .Params
                .forDeletionOfPatient(patientId)
        ).doOnSubscribe {

        }
            .doFinally {

            }
            .subscribe({
                _deletePatientResponse.postValue(position)
            }, {
                handleError(it)
            })
        add(disposable)
    }

    /**
     * Errors are surfaced through handleError; the success value is not stored in any LiveData
     * here.
     */
    fun getGroupsWithSettingsFromServer() {
        val disposable = getGroupsListUseCaseRemote.execute(
            GetGroupsListRemoteUseCase
                .Params
                .forGetGroupsWithSettings()
        ).doOnSubscribe {

        }
            .doFinally {

            }
            .subscribe({

            }, {
                handleError(it)
            })
        add(disposable)
    }

    /**
     * Failures are only logged, so translationMapResponse keeps its previous value and observers
     * get no error signal.
     */
    fun getAndSaveLocaliseTranslations() {
        val disposable =
            getTranslationsMapUseCase.execute(GetTranslationsMapUseCase.Params.forGetTranslationMap())
                .subscribe({ result ->
                    _translationMapResponse.postValue(result)
                }, {
                    Timber.e(it)
                })
        add(disposable)
    }

    /**
     * Fetches all three lists in one use case call, independent of the getOrders chain; errors are
     * logged only, with no handleError call.
     */
    fun getAppointmentsAndOrders(groupName: String) {
        add(
            getOrdersAndAppointmentsUseCase
                .execute(
                    GetOrdersAndAppointmentsUseCase.Params.forGetOrdersAndAppointments(
                        groupName
                    )
                )
                .subscribe({
                    _getFullListResponse.postValue(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * A failure does not clear _getAppointmentsResponse, so getPatients then combines whatever
     * list an earlier call stored, or an empty list if none was stored.
     */
    private fun getAppointments(groupName: String?, isUpdateFilter: Boolean, resources: Resources) {
        add(
            getAppointmentsUseCase
                .execute(
                    GetAppointmentsUseCase.Params.forGetAppointments(
                        groupName
                    )
                )
                .subscribe({
                    // Stored before getPatients starts so the triple and the filter list see this
                    // response.
                    _getAppointmentsResponse.value = it
                    getPatients(
                        isUpdateFilter,
                        resources
                    )

                }, {
                    getPatients(isUpdateFilter, resources)
                    Timber.e(it)
                })
        )
    }

    // Loads orders, then appointments, then patients; each step runs even if the previous one failed.
    fun getOrders(
        groupName: String?,
        isUpdateFilter: Boolean,
        resources: Resources
    ) {
        add(getOrdersUseCase
            .execute(
                GetOrdersUseCase.Params.forGetOrders(
                    groupName
                )
            )
            .subscribe({
                // As with appointments, a failed request leaves any earlier orders list in place
                // for the later steps.
                _getOrdersResponse.value = it
                getAppointments(
                    groupName,
                    isUpdateFilter,
                    resources
                )

            }, {
                // The chain goes on to appointments before the error is reported, so one failed
                // step does not stop the screen from loading the rest.
                getAppointments(
                    groupName,
                    isUpdateFilter,
                    resources
                )
                handleError(it)
            })
        )
    }

    private fun getPatients(
        isUpdateFilter: Boolean,
        resources: Resources
    ) {
        // groupName is not passed here; the patients request takes no group parameter.
        add(getMyPatientsUseCase
            .execute(
                GetMyPatientsUseCase.Params.forGetMyPatients()
            )
            .doOnSubscribe {
                _patientsPaginationProgress.postValue(true)
            }.doFinally {
                _patientsPaginationProgress.postValue(false)
            }
            .subscribe({
                // Null entries are dropped. The list is sorted ascending by lastWoundActivityDate,
                // then familyName, and the result is reversed, so the latest activity comes first
                // and ties are ordered by familyName descending. For example, values 2, 5 and null
                // sort to null, 2, 5 and end up as 5, 2, null, since compareBy puts nulls first
                // before the reversal. The value is set synchronously because it is read again on
                // the next line.
                _getMyPatientsResponse.value =
                    it.filterNotNull().sortedWith(
                        compareBy({ it.lastWoundActivityDate },
                            { it.familyName })
                    ).reversed()
                // Each slot falls back to an empty list when nothing has been stored yet, so
                // observers never receive a null list inside the triple.
                _getFullListResponse.postValue(
                    Triple(
                        _getOrdersResponse.value ?: listOf(),
                        _getAppointmentsResponse.value ?: listOf(),
                        _getMyPatientsResponse.value ?: listOf()
                    )
                )

                // The filter is rebuilt only on request, using the same stored orders and
                // appointments that went into the triple.
                if (isUpdateFilter) {
                    getOrdersFilterList(
                        _getOrdersResponse.value ?: listOf(),
                        _getAppointmentsResponse.value ?: listOf(),
                        resources
                    )
                }
            }, {
                handleError(it)
            }))
    }

    private fun getOrdersFilterList(
        ordersList: List<OrderModel>,
        appointmentsList: List<AppointmentModel>,
        resources: Resources
    ) {
        // A set in insertion order, so the all-groups label stays first (the spinner's default) and
        // category groups shared by several orders or appointments appear once.
        val ordersFilterList = LinkedHashSet<String>()

        // Added first, so it is always the first entry, even when no order or appointment has a
        // group.
        ordersFilterList.add(resources.getString(R.string.ORDER_ALL_GROUPS))

        for (order in ordersList) {
            // Entries with a null categoryGroup contribute nothing to the filter.
            if (order.categoryGroup != null)
                ordersFilterList.add(order.categoryGroup!!)
        }
        for (appointment in appointmentsList) {
            if (appointment.categoryGroup != null)
                ordersFilterList.add(appointment.categoryGroup!!)
        }

        // For example, order groups X, Y, X and appointment groups Y, Z give the label followed by
        // X, Y, Z; the set is copied into an ArrayList to match the LiveData type.
        _getOrdersFilterListLD.postValue(
            ArrayList(
                ordersFilterList
            )
        )
    }
}
