/*
 * Keeps the assessment id that PhotoFragment forwards for the current photo session, and passes
 * its four injected dependencies unchanged to AbsViewModel.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.photo

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel

import javax.inject.Inject

class PhotoViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Stays null until setCurrentAssessmentId is called, and each later call overwrites it;
     * nothing in this class reads it.
     */
    private var currentAssessmentId: Long? = null

    fun setCurrentAssessmentId(assessmentId: Long) {
        this.currentAssessmentId = assessmentId
    }

}
