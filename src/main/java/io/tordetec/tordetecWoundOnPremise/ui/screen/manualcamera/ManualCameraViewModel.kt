/*
 * Answers the fragment's question of whether the current assessment already has a measurement,
 * using a single Boolean LiveData. The fragment sets the assessment id first. The check then runs
 * the use case and posts its result, or passes failures to the base class's handleError.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase
import javax.inject.Inject

class ManualCameraViewModel @Inject constructor(
	private val checkMeasurementTakenUseCase: CheckMeasurementTakenUseCase,
	networkAvailabilityManager: NetworkAvailabilityManager,
	saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
	getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
	logoutUseCase: LogoutUseCase
) :
		AbsViewModel(
				networkAvailabilityManager,
				saveBackgroundTimeUseCase,
				getBackgroundTimeUseCase,
				logoutUseCase
		) {

	private val _checkIfMeasurementIsTakenResponse: MutableLiveData<Boolean> = MutableLiveData()
	val checkIfMeasurementIsTakenResponse: LiveData<Boolean> = _checkIfMeasurementIsTakenResponse

	/**
	 * Null until setCurrentAssessmentId is called; the check passes it on as it is, null included.
	 */
	private var currentAssessmentId: Long? = null

	fun setCurrentAssessmentId(assessmentId: Long) {
		currentAssessmentId = assessmentId
	}

	/**
	 * postValue lets the result arrive from any thread. On error no value is posted, so the
	 * fragment does not shoot. The subscription is registered with the base class through add.
	 */
	fun checkIfMeasurementIsAlreadyTaken() {
		val disposable = checkMeasurementTakenUseCase.execute(
				CheckMeasurementTakenUseCase.Params.forCheckIfMeasurementIsTaken(currentAssessmentId))
				.subscribe(
						{ isTaken ->
							_checkIfMeasurementIsTakenResponse.postValue(isTaken)
						},
						{ throwable ->
							handleError(throwable)
						}
				)
		add(disposable)
	}
}
