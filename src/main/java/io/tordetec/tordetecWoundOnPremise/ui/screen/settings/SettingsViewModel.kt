/*
 * Exposes profile, group, logout and pre-fill preference results as read-only LiveData. Each
 * public method subscribes to one use case's stream, registers the subscription through the base
 * class's add, and posts the result into a private MutableLiveData. Because postValue is used,
 * results can be delivered from any thread. Profile, group and logout failures go to handleError.
 * Preference failures are only logged.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.patients.UserModel
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListToRepresentUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile.GetMeProfileUseCase
import timber.log.Timber
import javax.inject.Inject

/**
 * logoutUseCase is passed to AbsViewModel along with the last three parameters, and is also kept
 * here for logout().
 */
class SettingsViewModel @Inject constructor(
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val getAuthResponseUseCase: GetAuthResponseUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val getGroupsListToRepresentUseCase: GetGroupsListToRepresentUseCase,
    private val saveIsPreFillAssessmentInfoUseCase: SaveIsPreFillAssessmentInfoUseCase,
    private val getIsPreFillAssessmentInfoUseCase: GetIsPreFillAssessmentInfoUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {


    private val _getMeResponse = MutableLiveData<UserModel>()
    /**
     * Nullable, so whatever the groups use case emits, including null, reaches observers
     * unchanged.
     */
    private val _getGroupsList = MutableLiveData<String?>()
    /**
     * Only getMe() writes this flag. It is true from subscription until the stream succeeds, fails
     * or is disposed.
     */
    private val _getMeProgress = MutableLiveData<Boolean>()
    private val _logoutResponse = MutableLiveData<Unit>()
    /**
     * The save and the read both write this one LiveData, so observers always see the latest known
     * preference.
     */
    private val _isPreFillAssessmentInfoLD = MutableLiveData<Boolean>()

    val getMeResponse: LiveData<UserModel>
        get() = _getMeResponse

    val getGroupsList: LiveData<String?>
        get() = _getGroupsList

    val getMeProgressBar: LiveData<Boolean>
        get() = _getMeProgress

    val logOutResponse: LiveData<Unit>
        get() = _logoutResponse

    val isPreFillAssessmentInfoLD: LiveData<Boolean>
        get() = _isPreFillAssessmentInfoLD

    fun getMe() {
        // The progress flag is set in doOnSubscribe and cleared in doFinally, so it also resets
        // after an error.
        add(
            getAuthResponseUseCase.execute(GetAuthResponseUseCase.Params.forGetAuthResponse())
                .doOnSubscribe { _getMeProgress.postValue(true) }
                .doFinally { _getMeProgress.postValue(false) }
                .subscribe({
                    // Only the user part of the auth response is exposed. A null response or user
                    // is posted as null.
                    _getMeResponse.postValue(it?.user)
                }, ::handleError)
        )
    }

    /**
     * Observers get no progress signal for this request.
     */
    fun getGroupsList() {
        add(
            getGroupsListToRepresentUseCase.execute(GetGroupsListToRepresentUseCase.Params.forGetGroupsListToRepresent())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    _getGroupsList.postValue(it)
                }, ::handleError)
        )
    }

    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean) {
        add(
            saveIsPreFillAssessmentInfoUseCase.execute(
                SaveIsPreFillAssessmentInfoUseCase.Params.forSaveIsPreFillAssessmentInfo(
                    isPreFillAssessmentInfo
                )
            ).subscribe({
                // Posts the argument only after the save completes. For example, saving false
                // posts false on success, but a failed save posts nothing and is only logged.
                _isPreFillAssessmentInfoLD.postValue(isPreFillAssessmentInfo)
            }, { Timber.e(it) })
        )
    }

    fun getIsPreFillAssessmentInfo() {
        add(
            getIsPreFillAssessmentInfoUseCase.execute(
                GetIsPreFillAssessmentInfoUseCase.Params.forGetIsPreFillAssessmentInfo()
            ).subscribe({
                // Errors here leave the LiveData's previous value in place.
                _isPreFillAssessmentInfoLD.postValue(it)
            }, { Timber.e(it) })
        )
    }

    fun logout() {
        add(
            logoutUseCase.execute(LogoutUseCase.Params.forLogout())
                .subscribe({
                    // Unit acts as a plain "logout finished" signal with no data attached.
                    _logoutResponse.postValue(Unit)
                }, ::handleError)
        )
    }

}
