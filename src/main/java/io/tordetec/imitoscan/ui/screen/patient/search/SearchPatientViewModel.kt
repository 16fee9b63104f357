/*
 * Runs patient searches either by free text or by a complete birth date, and publishes results,
 * progress and empty or start states through LiveData for a screen. search validates the input
 * with isNeedToSearch, resets paging for a fresh query, disposes any request still running, and
 * subscribes to the search use case. pagination calls search with isPagination set, and only once
 * the last item is visible and no fetch is running. startIndex, lastLoaded and isDataFetching
 * carry paging state between both entry points. addPatientToMyPatientList posts its outcome
 * through its own LiveData.
 */
package io.tordetec.imitoscan.ui.screen.patient.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddPatientToMyPatientsListUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.SearchPatientUseCase
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SearchPatientViewModel @Inject constructor(
    private val searchPatientUseCase: SearchPatientUseCase,
    private val addPatientToMyPatientsListUseCase: AddPatientToMyPatientsListUseCase,

    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    companion object {
        /**
         * Page size sent with each request, and also the end test: a page with fewer items than
         * this means nothing more is left to load.
         */
        private const val COUNT_SEARCH_RESULT = 20
    }

    /**
     * Offset of the next page: reset to 0 on a fresh search and advanced by 20 after each
     * successful page, so requests go 0, 20, 40.
     */
    private var startIndex = 0

    private val _addPatientToMyList: MutableLiveData<Boolean> = MutableLiveData()
    private val _searchResponse: MutableLiveData<List<PatientModel>> = MutableLiveData()
    private val _searchPaginationResponse: MutableLiveData<List<PatientModel>> = MutableLiveData()
    private val _searchEmptyResponse: MutableLiveData<Boolean> = MutableLiveData()
    private val _searchProgress: MutableLiveData<Boolean> = MutableLiveData()
    private val _searchPaginationProgress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True when a date field is emptied and the search returns to its start state; false once any
     * result or empty result is posted.
     */
    private val _searchStart: MutableLiveData<Boolean> = MutableLiveData()

    val addPatientToMyList: LiveData<Boolean> = _addPatientToMyList
    val searchResponse: LiveData<List<PatientModel>> = _searchResponse
    val searchPaginationResponse: LiveData<List<PatientModel>> = _searchPaginationResponse
    val searchEmptyResponse: LiveData<Boolean> = _searchEmptyResponse
    val searchProgress: LiveData<Boolean> = _searchProgress
    val searchPaginationProgress: LiveData<Boolean> = _searchPaginationProgress
    val searchStart: LiveData<Boolean> = _searchStart

    /**
     * Set before a request starts and cleared in both the success and error callbacks; while true,
     * pagination returns without doing anything.
     */
    private var isDataFetching = false
    /**
     * Becomes true after a short page and stops further page requests until a non-pagination
     * search resets it.
     */
    private var lastLoaded = false

    /**
     * The request in flight, disposed before a new one starts so a late response to an older query
     * cannot overwrite newer results.
     */
    var searchObservable: Disposable? = null

    /**
     * A non-empty text query always searches, whatever the date fields hold. Otherwise all three
     * date parts must be present and full length. For example, year "1985", month "03" and day "7"
     * fails the length check, so an empty result is posted and no request is made.
     */
    private fun isNeedToSearch(searchQuery: String?, dayOfBirth: String?, monthOfBirth: String?, yearOfBirth: String?): Boolean {
        return when {
            !searchQuery.isNullOrEmpty() -> true
            // Because the first branch already took every non-empty query, this branch only
            // catches a null date part, and returns false without posting anything.
            !searchQuery.isNullOrEmpty() || dayOfBirth == null || monthOfBirth == null || yearOfBirth == null -> false
            yearOfBirth.isEmpty() || monthOfBirth.isEmpty() || dayOfBirth.isEmpty() -> {
                searchObservable?.dispose()
                _searchStart.postValue(true)
                false
            }
            yearOfBirth.length < 4 || monthOfBirth.length < 2 || dayOfBirth.length < 2 -> {
                sendSearchEmptyResult()
                false
            }
            else -> true
        }
    }

    /**
     * Clears the list and shows the empty state without contacting the use case.
     */
    private fun sendSearchEmptyResult() {
        _searchResponse.postValue(ArrayList())
        _searchEmptyResponse.postValue(true)
        _searchStart.postValue(false)
    }

    fun pagination(
        searchQuery: String? = null,
        dayOfBirth: String? = null,
        monthOfBirth: String? = null,
        yearOfBirth: String? = null,

        lastItem: Int,
        lastVisibleItem: Int
    ) {
        // Only proceeds at the end of the list, e.g. lastItem 19 and lastVisibleItem 19; any other
        // scroll position or a running fetch is ignored.
        if (isDataFetching || lastVisibleItem != lastItem) return

        isDataFetching = true

        search(searchQuery, dayOfBirth, monthOfBirth, yearOfBirth, true)
    }

    fun search(
        searchQuery: String? = null,
        dayOfBirth: String? = null,
        monthOfBirth: String? = null,
        yearOfBirth: String? = null,
        isPagination: Boolean = false
    ) {
        if (isNeedToSearch(searchQuery, dayOfBirth, monthOfBirth, yearOfBirth)) {
            // A new query starts again from the first page.
            if (!isPagination) {
                lastLoaded = false
                startIndex = 0
            }
            // Once the last page has arrived, no further request is made.
            if (!lastLoaded) {
                isDataFetching = true

                val params = SearchPatientUseCase.Params.forSearchPatient(
                    searchQuery,
                    dayOfBirth,
                    monthOfBirth,
                    yearOfBirth,
                    startIndex,
                    COUNT_SEARCH_RESULT
                )

                searchObservable?.dispose()
                searchObservable = searchPatientUseCase.execute(params)
                    .doOnSubscribe {
                        if (isPagination) {
                            _searchPaginationProgress.postValue(true)
                        } else {
                            _searchProgress.postValue(true)
                        }
                    }
                    .doFinally {
                        if (isPagination) {
                            _searchPaginationProgress.postValue(false)
                        } else {
                            _searchProgress.postValue(false)
                        }
                    }
                    .subscribe(
                        {
                            isDataFetching = false
                            startIndex += COUNT_SEARCH_RESULT

                            // E.g. pages of 20 and then 7: the 7 marks the end.
                            if (it.size < COUNT_SEARCH_RESULT) {
                                lastLoaded = true
                            }

                            // Only an empty first page counts as "no results"; an empty later page
                            // just ends paging.
                            _searchEmptyResponse.postValue(if (it.isEmpty() && !isPagination) true else false)
                            if (!isPagination) {
                                _searchResponse.postValue(it)
                            } else {
                                _searchPaginationResponse.postValue(it)
                            }
                            _searchStart.postValue(false)
                        },
                        {
                            // Cleared on error too, so scrolling to the end again can retry the
                            // same offset.
                            isDataFetching = false
                            handleError(it)
                        }
                    )
            }
            // The current request is handed to add, as addPatientToMyPatientList does with its
            // own.
            searchObservable?.let { add(it) }
        }
    }

    fun addPatientToMyPatientList(
        patientId: Int
    ) {
        val params = AddPatientToMyPatientsListUseCase.Params.forAddPatientToMyList(
            patientId
        )

        val disposable = addPatientToMyPatientsListUseCase.execute(params)
            .subscribe(
                {
                    _addPatientToMyList.postValue(true)
                },
                {
                    // Failure is posted before the error is passed to handleError.
                    _addPatientToMyList.postValue(false)
                    handleError(it)
                }
            )

        add(disposable)
    }

}
