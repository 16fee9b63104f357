/*
 * Gets from the assessments repository a MutableLiveData<Boolean> for one assessment's upload
 * state, wrapped in an Observable, so callers receive the LiveData holder itself and must then
 * observe it to see later changes.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image

import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetUploadingStatusUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo) :
    AbsUseCase<MutableLiveData<Boolean>, GetUploadingStatusUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<MutableLiveData<Boolean>> {
        return assessmentsRepo.getUploadStateLiveData(params.assessmentId)
    }

    /**
     * The assessment id is a Long and is passed to getUploadStateLiveData unchanged; only
     * forGetUploadingStatus can build this.
     */
    class Params private constructor(val assessmentId: Long) {
        companion object {
            fun forGetUploadingStatus(assessmentId: Long): Params {
                return Params(assessmentId)
            }
        }
    }
}
