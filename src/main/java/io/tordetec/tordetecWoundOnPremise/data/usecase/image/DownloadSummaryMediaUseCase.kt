/*
 * Downloads the images of a draft assessment through the image repository and emits Unit, so
 * callers learn only whether the download completed or failed, not what was fetched.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.reactivex.Observable
import javax.inject.Inject

class DownloadSummaryMediaUseCase @Inject constructor(private val imageRepo: ImageRepo) :
    AbsUseCase<Unit, DownloadSummaryMediaUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return imageRepo.downloadImagesForDraftAssessment(params.assessmentEntity, params.isOriginal)
    }

    /**
     * isOriginal is forwarded untouched as downloadImagesForDraftAssessment's second argument, and
     * its effect is decided in the repo; the factory is named forLoadImage, the same name
     * LoadImageUseCase uses.
     */
    class Params private constructor(val assessmentEntity: AssessmentEntity, val isOriginal: Boolean) {
        companion object {
            fun forLoadImage(assessmentEntity: AssessmentEntity, isOriginal: Boolean): Params {
                return Params(assessmentEntity, isOriginal)
            }
        }
    }
}
