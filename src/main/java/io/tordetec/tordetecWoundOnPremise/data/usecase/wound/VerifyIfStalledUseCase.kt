/*
 * Asks the repository to judge from a list of assessments whether a wound is stalled, and returns
 * an Observable of StalledStatus; the use case has no logic beyond wrapping that list.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.StalledStatus
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class VerifyIfStalledUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<StalledStatus, VerifyIfStalledUseCase.Params>() {

    // Params keeps a reference to the caller's list rather than a copy, so the caller should not
    // change the list while the use case may still read it.
    class Params private constructor(
        val assessments: List<AssessmentModel>
    ) {
        companion object {
            fun forVerifyIfStalled(assessments: List<AssessmentModel>): Params {
                return Params(assessments)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<StalledStatus> {
        return woundRepo.verifyIfStalled(params.assessments)
    }

}
