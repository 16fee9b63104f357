/*
 * Starts stoma creation: buildUseCaseObservable passes the JSON text and patient id held in Params
 * straight to StomaRepo.createStoma and returns its Observable unchanged. Params can only be built
 * through forCreateStoma.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateStomaUseCase @Inject constructor(private val repo: StomaRepo)
  : AbsUseCase<Unit, CreateStomaUseCase.Params>() {
  override fun buildUseCaseObservable(params: Params): Observable<Unit>
      = repo.createStoma(params.json, params.patientId)

  class Params private constructor(
      val json: String,
      val patientId: Long) {
    companion object {
      fun forCreateStoma(json: String, patientId: Long) = Params(json, patientId)
    }
  }
}
