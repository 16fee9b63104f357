/*
 * Searches patients through PatientsRepo using a free-text query, a date-of-birth pattern and
 * paging values. Callers build Params with forSearchPatient. buildUseCaseObservable then joins the
 * three date parts into one string with formDateOfBirth. It passes the query, that string,
 * startIndex and countSearchResult to PatientsRepo.search in that order. The class keeps no state
 * apart from the injected repository.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class SearchPatientUseCase @Inject constructor(
    private val patientsRepo: PatientsRepo
) : AbsUseCase<List<PatientModel>, SearchPatientUseCase.Params>() {

    // Builds "YYYY-MM-DD"; parts that are missing or too short become X placeholders
    private fun formDateOfBirth(
        dayOfBirth: String? = null,
        monthOfBirth: String? = null,
        yearOfBirth: String? = null
    ): String =
        (if ((yearOfBirth?.count() ?: 0) < 4) "XXXX" else yearOfBirth) + "-" +
                (if ((monthOfBirth?.count() ?: 0) < 2) "XX" else monthOfBirth) + "-" +
                if ((dayOfBirth?.count() ?: 0) < 2) "XX" else dayOfBirth

    /**
     * A null searchQuery is sent as an empty string, and the date is always sent as a full
     * pattern. With day "5", month "03" and year "1990", the day is too short, so the repo gets
     * "1990-03-XX". With all three parts null, it gets "XXXX-XX-XX".
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<PatientModel>> =
        patientsRepo.search(
            params.searchQuery ?: "",
            formDateOfBirth(params.dayOfBirth, params.monthOfBirth, params.yearOfBirth),
            params.startIndex,
            params.countSearchResult
        )

    class Params private constructor(
        val searchQuery: String? = null,
        val dayOfBirth: String? = null,
        val monthOfBirth: String? = null,
        val yearOfBirth: String? = null,
        val startIndex: Int,
        val countSearchResult: Int,
    ) {
        companion object {
            /**
             * startIndex and countSearchResult have no defaults and are passed on without range
             * checks. The private constructor makes this factory the only way to build Params.
             */
            fun forSearchPatient(
                searchQuery: String? = null,
                dayOfBirth: String? = null,
                monthOfBirth: String? = null,
                yearOfBirth: String? = null,
                startIndex: Int,
                countSearchResult: Int,
            ): Params = Params(
                searchQuery,
                dayOfBirth,
                monthOfBirth,
                yearOfBirth,
                startIndex,
                countSearchResult
            )
        }
    }
}
