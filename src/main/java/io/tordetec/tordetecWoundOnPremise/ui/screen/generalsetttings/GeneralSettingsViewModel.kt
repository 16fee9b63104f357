/*
 * Backs a general-settings screen: it loads and saves the server url, clears stored media and
 * preferences when the url changes, and reads and writes the full-keyboard preference. Each method
 * runs one use case, adds the subscription through the base class's add, and posts the result to a
 * private MutableLiveData exposed as read-only LiveData. The url loaded by getServerUrl is cached
 * in serverUrl and compared in saveData. Most failures go to handleError, but the keyboard methods
 * only log them.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearAllMediaRepoUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearPrefsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase
import timber.log.Timber
import javax.inject.Inject

/**
 * The network, background-time and logout use cases are passed straight to AbsViewModel and are
 * not used directly here.
 */
class GeneralSettingsViewModel @Inject constructor(
    private val getServerUrlUseCase: GetServerUrlUseCase,
    private val saveServerUrlUseCase: SaveServerUrlUseCase,
    private val clearAllMediaRepoUseCase: ClearAllMediaRepoUseCase,
    private val clearPrefsUseCase: ClearPrefsUseCase,
    private val saveFullKeyboardUsageUseCase: SaveFullKeyboardUsageUseCase,
    private val getFullKeyboardUsageUseCase: GetFullKeyboardUsageUseCase,
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailableManager,saveBackgroundTimeUseCase,getBackgroundTimeUseCase, logoutUseCase) {

    private val _getServerUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds true without any write when the url is unchanged; otherwise it holds the save use
     * case's own result.
     */
    private val _saveServerUrl: MutableLiveData<Boolean> = MutableLiveData()
    private val _clearImage: MutableLiveData<Unit> = MutableLiveData()
    private val _clearPrefs: MutableLiveData<Unit> = MutableLiveData()
    private val _saveFullKeyboard: MutableLiveData<Unit> = MutableLiveData()
    private val _getFullKeyboard: MutableLiveData<Boolean> = MutableLiveData()

    val getServerUrl: LiveData<String>
        get() = _getServerUrl

    val saveServerUrl: LiveData<Boolean>
        get() = _saveServerUrl

    val clearImage: LiveData<Unit>
        get() = _clearImage

    val clearPrefs: LiveData<Unit>
        get() = _clearPrefs

    val saveFullKeyboard: LiveData<Unit>
        get() = _saveFullKeyboard

    val getFullKeyboard: LiveData<Boolean>
        get() = _getFullKeyboard
    /**
     * Assigned only by a successful, non-null getServerUrl result and read only by saveData.
     */
    private lateinit var serverUrl: String



    fun isDataValidToBeSaved(url: String): Boolean = url.isNotEmpty() && URLUtil.isValidUrl(url)

    fun getServerUrl() {
        val params = GetServerUrlUseCase.Params.forGetUrl()
        add(
            getServerUrlUseCase.execute(params)
                .subscribe({
                    // A null result leaves serverUrl unset, so saveData treats any url as changed.
                    if (it != null) {
                        serverUrl = it
                        _getServerUrl.postValue(it)
                    }
                }, { throwable -> handleError(throwable) })
        )
    }

    fun saveData(url: String) {
        // Media is cleared only when the url changes, and an url counts as changed when no
        // current server url has been loaded; saveData does not wait for the clearing's result.
        if (!this::serverUrl.isInitialized || url != serverUrl) {
            // Clearing media and clearing prefs start independently, so their order of completion
            // is not fixed.
            clearImage()
            // The url is saved only after the prefs are cleared successfully. If clearing fails,
            // handleError runs and saveServerUrl emits nothing.
            clearPrefs {
                val params = SaveServerUrlUseCase.Params.forSaveServerUrl(url)
                add(
                    saveServerUrlUseCase.execute(params)
                        .subscribe(
                            { result ->
                                _saveServerUrl.postValue(result)
                            },
                            { throwable ->

                                handleError(throwable)
                            }
                        )
                )
            }
        } else {
            _saveServerUrl.postValue(true)
        }
    }

    fun clearImage() {
        val params = ClearAllMediaRepoUseCase.Params.forClearImage()
        add(
            clearAllMediaRepoUseCase.execute(params)
                .subscribe({
                    // Observers of clearImage are told only when clearing succeeds; a failure goes
                    // to handleError instead.
                    _clearImage.postValue(it)
                }, { throwable -> handleError(throwable) })
        )


    }

    /**
     * The callback runs only on success, on whatever thread the use case delivers its result, so
     * it must not assume the main thread.
     */
    fun clearPrefs(callback: () -> Unit) {
        val params = ClearPrefsUseCase.Params.forClearPrefs()
        add(
            clearPrefsUseCase.execute(params)
                .subscribe({
                    callback.invoke()
                }, { throwable -> handleError(throwable) })
        )

    }

    fun saveFullKeyboard(useFullKeyboard: Boolean) {
        val params = SaveFullKeyboardUsageUseCase.Params.forSaveUseFullKeyboard(useFullKeyboard)
        add(
            saveFullKeyboardUsageUseCase.execute(params)
                .subscribe({
                    // On failure the error is only logged, so saveFullKeyboard emits nothing and
                    // the screen gets no signal.
                    _saveFullKeyboard.postValue(it)
                }, { throwable ->
                    Timber.e(throwable)

                })
        )


    }

    fun getFullKeyboard() {
        val params = GetFullKeyboardUsageUseCase.Params.forGetFullKeyboard()
        add(
            getFullKeyboardUsageUseCase.execute(params)
                .subscribe({
                    // As in saveFullKeyboard, a read failure is only logged, and getFullKeyboard
                    // keeps its previous value, if any.
                    _getFullKeyboard.postValue(it)
                }, { throwable -> Timber.e(throwable) })
        )
    }

}
