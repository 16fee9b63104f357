/*
 * Fetches stoma JSON from StomaRepo.getStomaJson as a string paired with a string-to-string map.
 * The Params carry no data and buildUseCaseObservable never reads them.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetStomaJsonUseCase @Inject constructor(private val repo: StomaRepo)
  : AbsUseCase<Pair<String, Map<String, String>>, GetStomaJsonUseCase.Params>() {

  override fun buildUseCaseObservable(params: Params): Observable<Pair<String, Map<String, String>>> =
      repo.getStomaJson()

  /**
   * Empty class that only fills the Params type argument of AbsUseCase.
   */
  class Params private constructor() {
    companion object {
      fun forGetStomaJson() = Params()
    }
  }
}
