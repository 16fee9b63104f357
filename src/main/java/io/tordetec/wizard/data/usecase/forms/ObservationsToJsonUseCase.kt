/*
 * Serializes an Observations object to JSON for the wizard form by handing the Observations and
 * translation map held in Params to FormsRepo.observationsToJson and returning its Observable.
 * Params bundles both inputs so they travel as the single params argument of
 * buildUseCaseObservable.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

/**
 * UseCase to convert observations to json (wizard form)
 */
class ObservationsToJsonUseCase @Inject constructor(
        private val formsRepo: FormsRepo
) : AbsUseCase<String, ObservationsToJsonUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return formsRepo.observationsToJson(params.observations, params.translationMap)
    }

    /**
     * Only forObservationsToJson can build this, and both fields are non-null.
     */
    class Params private constructor(
            val observations: Observations,
            val translationMap: Map<String, String>
    ) {
        companion object {
            fun forObservationsToJson(observations: Observations, translationMap: Map<String, String>): Params {
                return Params(observations, translationMap)
            }
        }
    }
}
