package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

/**
 * UseCase to check showing save in todo button in wizard form
 */
class ToShowSaveTodoButtonUseCase @Inject constructor(
        private val formsRepo: FormsRepo
) : AbsUseCase<Boolean, ToShowSaveTodoButtonUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return formsRepo.showSaveInTodoButton()
    }

    /**
     * Unlike the other Params classes here, this one has a public constructor, so Params() and
     * forToShowTodoButton() are interchangeable.
     */
    class Params {
        companion object {
            fun forToShowTodoButton() = Params()
        }
    }
}
