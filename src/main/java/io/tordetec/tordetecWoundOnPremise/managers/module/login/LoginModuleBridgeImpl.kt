/*
 * Implements the shared login bridge by passing the caller's context to LoginActivity.open, which
 * starts this app's login screen.
 */
package io.tordetec.tordetecWoundOnPremise.managers.module.login

import android.content.Context
import io.tordetec.common.managers.module.login.LoginModuleBridge
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity

class LoginModuleBridgeImpl : LoginModuleBridge {

    override fun openLogin(context: Context) {
        LoginActivity.open(context)
    }
}
