/*
 * Supplies the wizard form's translation map by returning FormsRepo.getTranslationMap() unchanged;
 * its Params carry no data.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

/**
 * UseCase to get translations map (wizard form)
 */
class GetTranslationsMapUseCase @Inject constructor(
        private val formsRepo: FormsRepo
) : AbsUseCase<Map<String, String>, GetTranslationsMapUseCase.Params>() {

    /**
     * params is unused because the repository call takes no arguments.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Map<String, String>> {
        return formsRepo.getTranslationMap()
    }

    class Params private constructor() {
        companion object {
            /**
             * Each call builds a new, empty Params.
             */
            fun forGetTranslationMap() = Params()
        }
    }
}
