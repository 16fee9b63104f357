/*
 * Contract for a receiver that AbsActivity registers in onResume and unregisters in onPause.
 */
package io.tordetec.common.managers.mdm

interface MDMManager {
    fun registerReceiver()
    fun unRegisterReceiver()
}
