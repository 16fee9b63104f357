/*
 * Tracks connectivity through the active network of a ConnectivityManager and notifies registered
 * listeners only when the state changes between connected and disconnected. onNetworkStateChanged
 * compares the stored state with a fresh check and fires the matching callback. onResume refreshes
 * the stored state without notifying anyone, so a change that happened before it is never
 * reported.
 */
package io.tordetec.tordetecWoundOnPremise.managers.network

import android.net.ConnectivityManager
import io.tordetec.common.managers.network.NetworkAvailabilityManager

class NetworkAvailabilityHolder(private val manager: ConnectivityManager) : NetworkAvailabilityManager {

    private var listener: MutableList<NetworkAvailabilityManager.NetworkListener> = mutableListOf()
    /**
     * Starts as false, so the first call to onNetworkStateChanged while connected fires
     * onConnected unless onResume ran before it.
     */
    private var currentNetworkState: Boolean = false

    override fun isNetworkAvailable(): Boolean {
        val activeNetworkInfo = manager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    override fun onNetworkStateChanged() {
        val prevState = currentNetworkState
        currentNetworkState = isNetworkAvailable()
        if (currentNetworkState && !prevState) {
            listener.forEach { it.onConnected() }
        } else if (!currentNetworkState && prevState) {
            listener.forEach { it.onDisconnected() }
        }
    }

    override fun onResume() {
        currentNetworkState = isNetworkAvailable()
    }

    override fun addNetworkAvailabilityListener(listener: NetworkAvailabilityManager.NetworkListener) {
        this.listener.add(listener)
    }

    override fun removeNetworkAvailabilityListener(listener: NetworkAvailabilityManager.NetworkListener) {
        this.listener.remove(listener)
    }
}
