/*
 * Contract for network availability: a Boolean query, hooks for resume and state changes, and
 * NetworkListener connect and disconnect callbacks that callers add and remove.
 */
package io.tordetec.common.managers.network

interface NetworkAvailabilityManager {
    fun onResume()
    fun onNetworkStateChanged()
    fun addNetworkAvailabilityListener(listener: NetworkListener)
    fun removeNetworkAvailabilityListener(listener: NetworkListener)
    fun isNetworkAvailable(): Boolean

    interface NetworkListener {
        fun onConnected()
        fun onDisconnected()
    }
}
