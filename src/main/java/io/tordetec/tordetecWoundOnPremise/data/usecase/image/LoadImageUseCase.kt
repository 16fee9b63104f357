/*
 * Resolves a media id to a File through the image repository and emits that File without changes.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class LoadImageUseCase @Inject constructor(private val imageRepo: ImageRepo) :
    AbsUseCase<File, LoadImageUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<File> {
        return imageRepo.loadImage(params.mediaId)
    }

    /**
     * Takes a Long media id; forLoadImage is the only way to build it, the same factory name
     * DownloadSummaryMediaUseCase uses for different inputs.
     */
    class Params private constructor(val mediaId: Long) {
        companion object {
            fun forLoadImage(mediaId: Long): Params {
                return Params(mediaId)
            }
        }
    }
}
