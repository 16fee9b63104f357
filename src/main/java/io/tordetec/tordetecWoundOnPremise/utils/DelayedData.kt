package io.tordetec.tordetecWoundOnPremise.utils

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Wrapper the data inside a delayed livedata. This data can be read only when the minimum time is finished.
 *
 * @param T the data will be wrapped
 * @param _delayDuration the delay duration: default = 1000ms
 */
data class DelayedData<T>(
    private val _delayedHandler: Handler = Handler(),
    private val _delayDuration: Long = DEFAULT_DURATION,
    private val _delayedLiveData: MutableLiveData<T> = MutableLiveData()
) {

    companion object {

        /** Default duration value, if no delay is given */
        private const val DEFAULT_DURATION = 1000L
    }

    /**
     * Subscribe to the delayed livedata.
     *
     * @param owner the lifecycle owner
     * @param delayedCallback the callback that will be executed if the delay is finished
     */
    fun subscribe(owner: LifecycleOwner, delayedCallback: (data: T) -> Unit) {

        // LiveData calls back only while the owner is at least STARTED, and a new observer first
        // receives the latest value already set.
        _delayedLiveData.observe(owner, Observer {
            delayedCallback(it)
        })
    }

    /**
     * Post the new data to the livedata.
     *
     * @param data the data that will be posted.
     */
    private fun postValue(data: T) {
        // postValue hands the value to the main thread, so when several posts land before it runs,
        // observers get only the last.
        _delayedLiveData.postValue(data)
    }

    /**
     * Post the new data to the handler.
     *
     * @param data the data that will be posted.
     * @param delayDuration the duration.
     */
    fun postData(data: T, delayDuration: Long? = null) {

        // Passing null removes every pending callback and message on this handler, not only ones
        // posted here, so each call restarts the delay and only the latest data gets delivered.
        _delayedHandler.removeCallbacksAndMessages(null)

        // A null delay falls back to the instance duration, 1000 ms unless another was given.
        _delayedHandler.postDelayed({
            postValue(data)
        }, delayDuration ?: _delayDuration)
    }

    /**
     * Remove all message in the handler queue.
     */
    fun clear() {
        // A value already passed to postValue is not withdrawn.
        _delayedHandler.removeCallbacksAndMessages(null)
    }
}
