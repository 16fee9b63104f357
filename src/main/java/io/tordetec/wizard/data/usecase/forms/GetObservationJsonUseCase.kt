/*
 * Fetches the wizard form's observation JSON by passing the Params' woundTypeId and type straight
 * to FormsRepo.getObservationJson; the Observable that call returns is the use case's result.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

/**
 * UseCase to get observation json (wizard form)
 */
class GetObservationJsonUseCase @Inject constructor(
        private val formsRepo: FormsRepo
) : AbsUseCase<String, GetObservationJsonUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return formsRepo.getObservationJson(params.woundTypeId, params.type)
    }

    /**
     * The private constructor forces callers through forGetObservation; woundTypeId may stay null
     * while type is required.
     */
    class Params private constructor(
            val woundTypeId: String? = null,
            val type: String
    ) {
        companion object {
            fun forGetObservation(woundTypeId: String? = null, type: String): Params {
                return Params(woundTypeId, type)
            }
        }
    }
}
