/*
 * Hands the WoundModel held in Params to StomaRepo.prepareStomaForEdit and returns the resulting
 * Observable unchanged. It yields the same result shape as GetStomaJsonUseCase, a string paired
 * with a string-to-string map.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrepareStomaForEditUseCase @Inject constructor(private val repo: StomaRepo) :
    AbsUseCase<Pair<String, Map<String, String>>, PrepareStomaForEditUseCase.Params>() {

  override fun buildUseCaseObservable(params: Params): Observable<Pair<String, Map<String, String>>> =
      repo.prepareStomaForEdit(params.wound)

  /**
   * Outside this class, forPrepareStomaForEdit is the only way to build Params.
   */
  class Params private constructor(val wound: WoundModel) {
    companion object {
      fun forPrepareStomaForEdit(wound: WoundModel) = Params(wound)
    }
  }
}
