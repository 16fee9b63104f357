/*
 * Holds the pixels-per-centimetre scale for the wound boundary flow. WoundBoundaryActivity writes
 * it in onCreate and setCountPxInCm and reads it when it opens the boundary-drawing screen.
 * Everything else comes from AbsViewModel.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel

import javax.inject.Inject

class WoundBoundaryViewModel @Inject constructor(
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
     * This stays 0 until one of those writers sets it, and openDrawBoundary passes it on
     * unchanged.
     */
    var countPxInCm: Int = 0
}
