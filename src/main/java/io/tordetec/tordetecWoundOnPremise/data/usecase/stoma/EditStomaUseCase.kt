/*
 * Edits an existing stoma record by forwarding the four Params values to StomaRepo.editStoma in
 * the order woundId, updateDate, json, patientId, and returning that Observable as is.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditStomaUseCase @Inject constructor(private val repo: StomaRepo)
  : AbsUseCase<Unit, EditStomaUseCase.Params>() {
  override fun buildUseCaseObservable(params: Params): Observable<Unit>
      = repo.editStoma(params.woundId, params.updateDate, params.json, params.patientId)

  /**
   * The private constructor forces callers through forEditStoma, whose arguments keep the same
   * order as the repo call.
   */
  class Params private constructor(
      val woundId: Long,
      val updateDate: Long,
      val json: String,
      val patientId: Long) {
    companion object {
      fun forEditStoma(woundId: Long, updateDate: Long, json: String, patientId: Long) =
          Params(woundId, updateDate, json, patientId)
    }
  }
}
