/*
 * Turns observation JSON into an Observations object by forwarding the Params' string to
 * FormsRepo.parseObservations, adding no logic of its own.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

/**
 * UseCase to parse observations from json (wizard form)
 */
class ParseObservationsUseCase @Inject constructor(
        private val formsRepo: FormsRepo
) : AbsUseCase<Observations, ParseObservationsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Observations> {
        return formsRepo.parseObservations(params.observationsJson)
    }

    /**
     * Holds the raw JSON; the private constructor leaves forParseObservations as the only way to
     * build it.
     */
    class Params private constructor(
            val observationsJson: String
    ) {
        companion object {
            fun forParseObservations(observationsJson: String): Params {
                return Params(observationsJson)
            }
        }
    }
}
