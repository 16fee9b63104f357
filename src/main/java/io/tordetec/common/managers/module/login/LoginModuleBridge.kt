/*
 * Opens the login screen from a given Context, and AbsActivity calls it whenever logoutResponse
 * emits.
 */
package io.tordetec.common.managers.module.login

import android.content.Context

interface LoginModuleBridge {
    fun openLogin(context: Context)
}
