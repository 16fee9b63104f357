/*
 * Keeps the media item currently shown full screen and recomputes its vertices for a given display
 * width. saveCurrentMedia stores the item synchronously. recalculateVertices runs the use case in
 * the background and posts the result paired with the media it was computed for, so an observer
 * can tell which item the vertices belong to.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia

import android.graphics.Point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.RecalculateVerticesUseCase

import java.io.File

import javax.inject.Inject

class FullScreenMediaViewModel @Inject constructor(
    private val recalculateVerticesUseCase: RecalculateVerticesUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    /**
     * Set with setValue, so saveCurrentMedia must be called on the main thread.
     */
    private val _currentMediaLD = MutableLiveData<MediaEntity>()
    val currentMediaLD: LiveData<MediaEntity>
        get() = _currentMediaLD

    /**
     * Each emission pairs one media item with the lists of points computed for it.
     */
    private val _verticesForMediaLD = MutableLiveData<Pair<MediaEntity, List<List<Point>>>>()
    val verticesForMediaLD: LiveData<Pair<MediaEntity, List<List<Point>>>>
        get() = _verticesForMediaLD

    fun saveCurrentMedia(media: MediaEntity) {
        _currentMediaLD.value = media
    }

    fun recalculateVertices(media: MediaEntity, resizedWidth: Int) {
        // Media without metadata cause no use-case call and no emission at all.
        val metadata = media.metadata ?: return
        // The file path, metadata and resizedWidth pass through unchanged; on failure handleError
        // runs and no vertices are posted.
        add(
            recalculateVerticesUseCase
                .execute(
                    RecalculateVerticesUseCase.Params.forRecalculateVertices(
                        File(media.localPath.orEmpty()),
                        metadata,
                        resizedWidth
                    )
                )
                .subscribe({ vertices ->
                    _verticesForMediaLD.postValue(Pair(media, vertices))
                }, { throwable ->
                    handleError(throwable)
                })
        )
    }
}
