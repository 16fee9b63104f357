/*
 * Exposes the intro list as a use case: buildUseCaseObservable ignores its Params and returns
 * IntroducingRepo.getIntroList unchanged, so the repository decides how and when items are
 * emitted.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.introducing.IntroModel
import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetIntroListUseCase @Inject constructor(
	private val introducingRepo: IntroducingRepo
) : AbsUseCase<List<IntroModel>, GetIntroListUseCase.Params>() {
	override fun buildUseCaseObservable(params: Params): Observable<List<IntroModel>> {
		return introducingRepo.getIntroList()
	}

	/**
	 * Params carries no data, and its private constructor leaves forGetIntroList as the only way
	 * to create one.
	 */
	class Params private constructor() {
		companion object {
			fun forGetIntroList(): Params {
				return Params()
			}
		}
	}
}
