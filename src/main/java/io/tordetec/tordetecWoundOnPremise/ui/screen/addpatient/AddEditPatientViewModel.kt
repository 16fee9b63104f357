/*
 * Runs the add, edit and delete patient requests for a patient form and reports each one through
 * its own pair of observable values: a progress flag and a result. Each method builds the use
 * case's params, subscribes, registers the subscription with the base class through add, and
 * passes failures to the inherited handleError. Values are set with postValue, so the callbacks
 * may run on any thread.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddNewPatientUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.EditPatientUseCase

import javax.inject.Inject

class AddEditPatientViewModel @Inject constructor(
    private val addNewPatientUseCase: AddNewPatientUseCase,
    private val editPatientUseCase: EditPatientUseCase,
    private val deletePatientUseCase: DeletePatientUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase
) {

    /**
     * Carries only a signal with no data; as LiveData it keeps the last value and gives it again
     * to an observer that attaches later.
     */
    private val _addNewPatientResponse = MutableLiveData<Unit>()
    private val _addNewPatientProgress = MutableLiveData<Boolean>()
    private val _editPatientResponse = MutableLiveData<AddPatientResponse>()
    private val _editPatientProgress = MutableLiveData<Boolean>()
    private val _deletePatientProgress = MutableLiveData<Boolean>()
    private val _deletePatientResponse = MutableLiveData<Unit>()


    val addNewPatientResponse: LiveData<Unit>
        get() = _addNewPatientResponse

    val addNewPatientProgress: LiveData<Boolean>
        get() = _addNewPatientProgress

    val editPatientResponse: LiveData<AddPatientResponse>
        get() = _editPatientResponse

    val editPatientProgress: LiveData<Boolean>
        get() = _editPatientProgress

    val deletePatientProgress: LiveData<Boolean>
        get() = _deletePatientProgress

    val deletePatientResponse: LiveData<Unit>
        get() = _deletePatientResponse


    fun addNewPatient(fName: String, lName: String, gender: String?, externalId: String, dateOfBirth: Long?) {
        val params = AddNewPatientUseCase.Params.forAddNewPatient(fName, lName, gender,externalId, dateOfBirth)
        // doOnSubscribe sets progress true before the request runs, and doFinally sets it false
        // once the request succeeds, fails or is disposed, so the flag is cleared on every
        // outcome.
        val disposable = addNewPatientUseCase.execute(params)
            .doOnSubscribe { _addNewPatientProgress.postValue(true) }
            .doFinally { _addNewPatientProgress.postValue(false) }
            .subscribe({ response ->
                response.id?.let {
                    // A response whose id is null or empty posts nothing, so the screen sees only
                    // the progress flag drop and no success signal.
                    if (it.isNotEmpty()) {
                        _addNewPatientResponse.postValue(Unit)
                    }
                }
            }, { e ->
                handleError(e)
            })
        add(disposable)
    }

    /**
     * Unlike addNewPatient, dateOfBirth is not nullable here, so an edit always sends a date.
     */
    fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long
    ) {
        val params = EditPatientUseCase.Params.forEditPatient(
            documentId,
            fName,
            lName,
            gender,
            externalId,
            dateOfBirth
        )
        // Posts the response's data field unchanged, with no check like the id check in
        // addNewPatient.
        val disposable = editPatientUseCase.execute(params)
            .doOnSubscribe { _editPatientProgress.postValue(true) }
            .doFinally { _editPatientProgress.postValue(false) }
            .subscribe({ response ->
                _editPatientResponse.postValue(response.data)
            }, { e ->
                handleError(e)
            })
        add(disposable)
    }


    /**
     * Takes the document id as an Int, while editPatient takes it as a String.
     */
    fun  deletePatient(documentId : Int) {
        val params = DeletePatientUseCase.Params.forDeletionOfPatient(documentId)
        val disposable = deletePatientUseCase.execute(params)
            .doOnSubscribe { _deletePatientProgress.postValue(true) }
            .doFinally { _deletePatientProgress.postValue(false) }
            .subscribe({
                // Posts on every success, since this handler ignores whatever the use case emits.
                _deletePatientResponse.postValue(Unit)
            }, { e ->
                handleError(e)
            })
        add(disposable)
    }
}
