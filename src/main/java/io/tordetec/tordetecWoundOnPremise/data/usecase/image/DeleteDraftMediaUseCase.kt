/*
 * Removes one media item from a draft assessment through the image repository, emitting Unit, so
 * subscribers learn only of completion or failure and receive no useful value.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteDraftMediaUseCase @Inject constructor(private val imageRepo: ImageRepo) :
    AbsUseCase<Unit, DeleteDraftMediaUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return imageRepo.deleteDraftMedia(params.assessmentId, params.mediaEntity)
    }

    /**
     * Both values reach deleteDraftMedia as given, the assessment id first and the MediaEntity
     * second; the private constructor leaves forDeleteDraftMedia as the only way to build this.
     */
    class Params private constructor(val assessmentId: Long, val mediaEntity: MediaEntity) {
        companion object {
            fun forDeleteDraftMedia(assessmentId: Long, mediaEntity: MediaEntity): Params {
                return Params(assessmentId, mediaEntity)
            }
        }
    }
}
