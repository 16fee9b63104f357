/*
 * View model for the timeline full-screen screen. It receives the network manager and the
 * background-time and logout use cases by injection and passes them unchanged to AbsViewModel.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel

import javax.inject.Inject

class TimelineFullScreenViewModel @Inject constructor(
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
     * The mutable backing field stays private, so only this class can post to it. In this class
     * nothing ever posts a value.
     */
    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit> = _response
}
