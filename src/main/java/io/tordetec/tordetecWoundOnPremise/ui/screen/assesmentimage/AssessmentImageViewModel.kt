/*
 * Loads an assessment image and then a list of point lists for it, handing results to the UI
 * through read-only LiveData. getAssessmentImage runs LoadImageUseCase and posts the file paired
 * with the draft's metadata. The UI can pass that pair to getVertices, which posts the points.
 * Errors from both calls go to handleError, and each subscription is registered with add.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage

import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetVerticesForTimelineUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase
import java.io.File
import javax.inject.Inject

/**
 * Only the first two dependencies are used here; the other four are passed straight to
 * AbsViewModel.
 */
class AssessmentImageViewModel @Inject constructor(private val loadImageUseCase: LoadImageUseCase,
                                                   private val getVerticesForTimelineUseCase: GetVerticesForTimelineUseCase,
                                                   networkAvailabilityManager: NetworkAvailabilityManager,
                                                   saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
                                                   getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
                                                   logoutUseCase: LogoutUseCase): AbsViewModel(networkAvailabilityManager,
    saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * The mutable holders stay private and the getters below expose them as LiveData, so only this
     * class can publish values.
     */
    private val _loadImageResponse = MutableLiveData<Pair<File, MediaModel.Metadata?>>()
    private val _loadImageProgress = MutableLiveData<Boolean>()
    private val _verticesResponse = MutableLiveData<List<List<Point>>>()
    val loadImageResponse: LiveData<Pair<File, MediaModel.Metadata?>>
        get() = _loadImageResponse
    val loadImageProgress: LiveData<Boolean>
        get() = _loadImageProgress
    val verticesResponse: LiveData<List<List<Point>>>
        get() = _verticesResponse

    /**
     * Progress goes true on subscribe and false in doFinally, which also runs on error or
     * disposal, so the indicator cannot stay on.
     */
    fun getAssessmentImage(draftMedia: DraftMediaModel) {
        // A draft without an tordetecDraftMediaId is requested as id 0L rather than skipped, so the
        // load always runs.
        val disposable =
            loadImageUseCase.execute(
                LoadImageUseCase.Params.forLoadImage(
                    draftMedia.tordetecDraftMediaId ?: 0L
                )
            ).doOnSubscribe { _loadImageProgress.postValue(true) }
                .doFinally { _loadImageProgress.postValue(false) }
                .subscribe({
                    // postValue allows delivery from any thread; the metadata comes from the
                    // passed draft and may be null.
                    _loadImageResponse.postValue(it to draftMedia.metadata)
                }, {
                    handleError(it)
                })
        add(disposable)
    }

    /**
     * Unlike getAssessmentImage, this posts no progress, and width is forwarded unchanged in the
     * params.
     */
    fun getVertices(imageFile: File, metadata: MediaModel.Metadata, width: Int) {
        val disposable =
            getVerticesForTimelineUseCase.execute(GetVerticesForTimelineUseCase.Params.forGetVertices(imageFile, metadata, width))
                .subscribe({
                    _verticesResponse.postValue(it)
                }, {
                    handleError(it)
                })
        add(disposable)
    }
}
