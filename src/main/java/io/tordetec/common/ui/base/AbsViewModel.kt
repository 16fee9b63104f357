/*
 * Base view model that passes connectivity changes, error outcomes, background-time checks and
 * logout to the UI as LiveData events, and holds the Rx subscriptions registered through add. A
 * listener registered with the network manager at construction turns connect and disconnect
 * callbacks into overridable hooks plus events. onCleared disposes the subscriptions and
 * unregisters that listener. Errors go through handleError, which logs them and either raises a
 * dialog event or maps an HTTP error body to a known error code. getBackgroundTime compares the
 * saved start time with the allowed timeout and logs out once it is exceeded.
 */
package io.tordetec.common.ui.base

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.tordetec.common.data.pojo.ErrorType
import io.tordetec.common.data.pojo.common.NetErrorResponse
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

abstract class AbsViewModel(
        private val networkAvailableManager: NetworkAvailabilityManager,
        private val saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
        private val getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
        private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Must stay above the init block that registers it, because Kotlin runs property initializers
     * and init blocks in textual order.
     */
    private val networkAvailableListener = object : NetworkAvailabilityManager.NetworkListener {
        override fun onConnected() {
            onInternetConnected()
            // postValue lets the manager call back from any thread, and the event still reaches
            // observers on the main thread.
            _networkOnConnectResponse.postValue(Unit)
        }

        override fun onDisconnected() {
            onInternetDisconnected()
            _networkOnDisconnectResponse.postValue(Unit)
        }
    }

    init {
        networkAvailableManager.addNetworkAvailabilityListener(networkAvailableListener)
    }

    private val disposable = CompositeDisposable()

    //API RESPONSES
    //common
    private val _networkAvailableResponse = MutableLiveData<Boolean>()
    private val _networkOnConnectResponse = MutableLiveData<Unit>()
    private val _networkOnDisconnectResponse = MutableLiveData<Unit>()
    private val _showNoInternetError = MutableLiveData<Unit>()
    private val _showUnknownError = MutableLiveData<Unit>()
    private val _unknownErrorResponse = MutableLiveData<Unit>()
    private val _saveBackgroundTimeResponse = MutableLiveData<Unit>()
    private val _getBackgroundTimeResponse = MutableLiveData<Long>()
    private val _logoutResponse = MutableLiveData<Unit>()



    //LiveData`s
    //Common
    val networkAvailableResponse: LiveData<Boolean>
        get() = _networkAvailableResponse

    val networkOnConnectResponse: LiveData<Unit>
        get() = _networkOnConnectResponse

    val networkOnDisconnectResponse: LiveData<Unit>
        get() = _networkOnDisconnectResponse

    val showNoInternetError: LiveData<Unit>
        get() = _showNoInternetError

    val showUnknownError: LiveData<Unit>
        get() = _showUnknownError

    val unknownErrorResponse: LiveData<Unit>
        get() = _unknownErrorResponse

    val saveBackgroundTimeResponse: LiveData<Unit>
        get() = _saveBackgroundTimeResponse

    val getBackgroundTimeResponse: LiveData<Long>
        get() = _getBackgroundTimeResponse

    val logoutResponse: LiveData<Unit>
        get() = _logoutResponse



    protected open fun onInternetConnected() {}

    protected open fun onInternetDisconnected() {}

    /**
     * Subclasses must call super here, or their subscriptions outlive the view model and the
     * network manager keeps a reference to this listener.
     */
    @CallSuper
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
        networkAvailableManager.removeNetworkAvailabilityListener(networkAvailableListener)
    }

    /**
     * Once onCleared has disposed the container, a new subscription returns here without being
     * tracked by this view model.
     */
    fun add(disposable: Disposable) {
        if (this.disposable.isDisposed) return
        this.disposable.addAll(disposable)
    }


    fun checkInternet() {
        _networkAvailableResponse.postValue(networkAvailableManager.isNetworkAvailable())
    }

    protected fun isNetworkAvailable(): Boolean {
        return networkAvailableManager.isNetworkAvailable()
    }

    /**
     * Guard for subclasses before a network call: when offline it posts the event that AbsFragment
     * routes to showNoInternetError and returns false.
     */
    protected fun checkInternetAvailable(): Boolean {
        if (!isNetworkAvailable()) {
            _showNoInternetError.postValue(Unit)
            return false
        }
        return true
    }

    fun onNetworkStateChanged() {
        networkAvailableManager.onNetworkStateChanged()
    }


    /**
     * Calls with one argument resolve to the other overload, since Kotlin prefers a candidate that
     * needs no default value, so this one is reached only when the flag is passed.
     */
    protected fun handleError(throwable: Throwable, isShowDefaultDialog: Boolean = true): ErrorType {
        Timber.e(throwable)
        val error = parseError(throwable)
        when (error) {
            ErrorType.UNKNOWN -> if (isShowDefaultDialog) {
                // Setting Unit then null delivers the event once to active observers, while
                // observers that attach later only receive null, which AbsFragment ignores;
                // setValue requires the main thread.
                _showUnknownError.value = Unit
                _showUnknownError.value = null
            }
            else -> {}
        }
        return error
    }

    /**
     * Unlike the other overload it posts an event only for an unrecognised error, and it returns
     * the parsed body with the code so callers can read its details.
     */
    @Throws(IOException::class)
    fun handleError(throwable: Throwable): Pair<NetErrorResponse.Error, NetErrorResponse> {
        Timber.e(throwable)
        val tordetecErrorPair = parseTordetecError(throwable)
        val tordetecError = tordetecErrorPair.first
        when (tordetecError) {
            NetErrorResponse.Error.UNKNOWN -> _unknownErrorResponse.postValue(Unit)
            else -> {}
        }
        return tordetecErrorPair
    }


    private fun parseError(throwable: Throwable): ErrorType {

        return ErrorType.UNKNOWN
    }

    @Throws(IOException::class)
    protected fun parseTordetecError(throwable: Throwable): Pair<NetErrorResponse.Error, NetErrorResponse> {
        // An error body that cannot be parsed is reported as an unknown error
        if (throwable is HttpException) {
            // string() reads the body, which can be consumed only once, and its IOException is
            // thrown outside the try, so it reaches the caller as declared.
            throwable.response()?.errorBody()?.string()?.let {
                try {
                    val response = Gson().fromJson<NetErrorResponse>(it, NetErrorResponse::class.java)
                    val errorMessage = response.error ?: ""
                    // For example, a body whose error field equals INVALID_CREDENTIALS.errorId
                    // yields that code with the parsed response; any other value maps to UNKNOWN
                    // but still keeps the response.
                    when (errorMessage) {
                        NetErrorResponse.Error.INVALID_BARCODE_ID.errorId -> return Pair(NetErrorResponse.Error.INVALID_BARCODE_ID, response)
                        NetErrorResponse.Error.RFID_REFRESH_TOKEN_EXPIRED.errorId -> return Pair(NetErrorResponse.Error.RFID_REFRESH_TOKEN_EXPIRED, response)
                        NetErrorResponse.Error.INVALID_CREDENTIALS.errorId -> return Pair(NetErrorResponse.Error.INVALID_CREDENTIALS, response)
                        else -> return Pair(NetErrorResponse.Error.UNKNOWN, response)
                    }
                } catch (exception: Exception) { return Pair(NetErrorResponse.Error.UNKNOWN, NetErrorResponse())

                }
            }
        }
        // Reached for throwables other than HttpException and when the response or its error body
        // is missing, returning an empty NetErrorResponse.
        return Pair(NetErrorResponse.Error.UNKNOWN, NetErrorResponse())
    }


    //region Background time
    fun saveBackgroundTime(beginBackgroundTime: Long) {
        val params = SaveBackgroundTimeUseCase.Params.forSaveBackgroundTime(beginBackgroundTime)
        val saveBackgroundTimeDisposable = saveBackgroundTimeUseCase
                .execute(params)
                .subscribe({
                   _saveBackgroundTimeResponse.postValue(Unit)
                }, {
                    handleError(it)
                })
        add(saveBackgroundTimeDisposable)
    }

    fun getBackgroundTime() {
        val params = GetBackgroundTimeUseCase.Params.forGetBackgroundTime()
        val getBackgroundTimeDisposable = getBackgroundTimeUseCase
                .execute(params)
                .subscribe({
                    // beginBackgroundTime is in milliseconds and autoLogoutTime in seconds; with
                    // no autoLogoutTime the limit is 600 * 1000 = 600000 ms, so a start of 1000000
                    // and a current time of 1700001 give 700001 and trigger logout.
                    val onBackgroundTime = System.currentTimeMillis() - it.beginBackgroundTime
                    // A start time of zero or less counts as no saved time, so no logout is
                    // started.
                    if (onBackgroundTime > (it.autoLogoutTime ?: TEN_MINUTES) * 1000 && it.beginBackgroundTime > 0) {
                        logout()
                    }
                    // The saved start time is posted whether or not logout was started.
                    _getBackgroundTimeResponse.postValue(it.beginBackgroundTime)
                }, {
                    handleError(it)
                })
        add(getBackgroundTimeDisposable)
    }

    private fun logout() {
        val params = LogoutUseCase.Params.forLogout()
        val logoutDisposable = logoutUseCase
                .execute(params)
                .subscribe({
                    _logoutResponse.postValue(Unit)
                }, {
                    handleError(it)
                })
        add(logoutDisposable)
    }

    //endregion



    //region CONSTANTS
    companion object {
        private const val QUANTITY_ERROR_FIRS_PART = "The requested quantity for"

        private const val QUANTITY_ERROR_SECOND_PART = "is not available."

        /**
         * Fallback auto-logout limit in seconds, used when the stored autoLogoutTime is null.
         */
        private const val TEN_MINUTES = 600L
    }
    //endregion
}
