/*
 * The receiver object and the context are shared by registerReceiver and unRegisterReceiver, so
 * the two must be called as a pair on the same instance, register first. Both the register call
 * and every broadcast go through applyRestrictions, which reads the current restriction bundle and
 * starts a save use case only for keys that are present. Save results are not awaited; failures
 * are only logged through Timber.
 */
package io.tordetec.tordetecWoundOnPremise.managers.mdm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase
import io.tordetec.common.managers.mdm.MDMManager
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase
import timber.log.Timber

/**
 * Applies the managed app restrictions (server URL, full keyboard) on register and whenever the
 * device admin changes them.
 */
class MDMManagerImpl(
    private val context: Context,
    private val saveServerUrlUseCase: SaveServerUrlUseCase,
    private val saveFullKeyboardUsageUseCase: SaveFullKeyboardUsageUseCase
) : MDMManager {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = applyRestrictions()
    }

    override fun registerReceiver() {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
        applyRestrictions()
    }

    override fun unRegisterReceiver() {
        // Calling this without a prior registerReceiver makes Android throw
        // IllegalArgumentException.
        context.unregisterReceiver(receiver)
    }

    private fun applyRestrictions() {
        // Returns without saving anything when the service is unavailable or no restrictions
        // bundle is set.
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager ?: return
        val restrictions = manager.applicationRestrictions ?: return
        // A missing or blank URL leaves the saved server URL untouched.
        restrictions.getString(KEY_SERVER_URL)?.takeIf { it.isNotBlank() }?.let {
            saveServerUrlUseCase.execute(SaveServerUrlUseCase.Params.forSaveServerUrl(it), null)
                .subscribe({}, Timber::e)
        }
        // The flag is written only when the key exists, because getBoolean on an absent key would
        // return false and overwrite the setting.
        if (restrictions.containsKey(KEY_FULL_KEYBOARD)) {
            saveFullKeyboardUsageUseCase.execute(
                SaveFullKeyboardUsageUseCase.Params.forSaveUseFullKeyboard(restrictions.getBoolean(KEY_FULL_KEYBOARD)), null
            ).subscribe({}, Timber::e)
        }
    }

    private companion object {
        const val KEY_SERVER_URL = "server_url"
        const val KEY_FULL_KEYBOARD = "use_full_keyboard"
    }
}
