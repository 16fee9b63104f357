/*
 * Exposes AssessmentsRepo.uploadNonUploadedMedia as a use case with no input; Params carries no
 * data and only fills the AbsUseCase type slot, built through forUploadNonUploadedMedia.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class UploadNonUploadedMediaUseCase @Inject constructor(
        private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Unit, UploadNonUploadedMediaUseCase.Params>() {

    class Params private constructor() {
        companion object {
            fun forUploadNonUploadedMedia(): Params {
                return Params()
            }
        }
    }

    /**
     * Params is unused, so which media get uploaded is set entirely inside the repository call.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return assessmentsRepo.uploadNonUploadedMedia()
    }
}
