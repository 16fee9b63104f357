/*
 * Fetches the current user's patient list from the patients repository. It takes no input, so
 * Params is empty and buildUseCaseObservable ignores it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetMyPatientsUseCase @Inject constructor(
    private val myPatientsRepo: PatientsRepo
) : AbsUseCase<List<PatientModel>, GetMyPatientsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<PatientModel>> {
        return myPatientsRepo.getMyPatientsList()
    }


    /**
     * forGetMyPatients just returns a fresh empty instance, and the public constructor does the
     * same.
     */
    class Params {
        companion object {
            fun forGetMyPatients() = Params()
        }
    }
}
