/*
 * Base activity that connects the ViewModel's logout and error LiveData to screen actions and ties
 * receivers and keyboard listening to the lifecycle. onStart and onStop pair the connectivity
 * receiver with the keyboard subscription, and onResume and onPause pair the MDM receiver. onPause
 * also records the current time through the ViewModel. Subclasses supply the layout, the
 * listeners, the keyboard handlers and the no-internet handler.
 */
package io.tordetec.common.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Observer
import io.tordetec.common.managers.mdm.MDMManager
import io.tordetec.common.managers.module.login.LoginModuleBridge
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.common.utils.KeyboardListener
import io.tordetec.common.utils.KeyboardOpenManager
import javax.inject.Inject

abstract class AbsActivity<VM : AbsViewModel> : AbsDaggerActivity<VM>() {

    abstract fun provideLayoutId(): Int?
    abstract fun initListeners()

    @Inject
    lateinit var loginModuleBridge: LoginModuleBridge

    @Inject
    @JvmField
    var mdmManager: MDMManager? = null

    private val keyboardManager: KeyboardOpenManager by lazy { KeyboardOpenManager(this) }
    private val keyboardListener: KeyboardListener by lazy { KeyboardListener(this) }

    protected abstract fun onKeyboardOpen()
    protected abstract fun onKeyboardClose()

    /**
     * This call must run first, because AbsDaggerActivity injects the fields and creates viewModel
     * there, before the observers below use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = provideLayoutId()
        // A null layout id skips setContentView, and initListeners runs afterwards, once any
        // layout is in place.
        layoutId?.let { setContentView(it) }
        initListeners()
        viewModel?.apply {
            logoutResponse.observe(this@AbsActivity, Observer {
                loginModuleBridge.openLogin(this@AbsActivity)
            })
            showNoInternetError.observe(this@AbsActivity, Observer {
                showNoInternetError()
            })
            showUnknownError.observe(this@AbsActivity, Observer {
                // Only non-null values show the dialog, which comes from getNoInternetDialog with
                // an empty click handler.
                it?.apply {
                    val networkDialog = TordetecDialog.getNoInternetDialog {}
                    networkDialog.show(supportFragmentManager, networkDialog.tag)
                }
            })

        }
    }

    override fun onStart() {
        super.onStart()
        // Skips reading the background time when this activity itself implements
        // LoginModuleBridge.
        if (!(this is LoginModuleBridge)) {
            viewModel?.getBackgroundTime()
        }
        keyboardListener.subscribe({ onKeyboardOpen() }, { onKeyboardClose() })
        // The receiver is registered here and unregistered in onStop, so it is live only while the
        // activity is started, and each connectivity broadcast goes to
        // viewModel.onNetworkStateChanged.
        registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onResume() {
        super.onResume()
        mdmManager?.registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        mdmManager?.unRegisterReceiver()
        // Records the moment of pausing, in epoch milliseconds, through the ViewModel.
        viewModel?.saveBackgroundTime(System.currentTimeMillis())
    }

    override fun onStop() {
        super.onStop()
        keyboardListener.unsubscribe()
        unregisterReceiver(networkReceiver)
    }

    abstract fun showNoInternetError()

    protected fun showKeyboard() {
        keyboardManager.showKeyboard()
    }

    protected fun hideKeyboard() {
        keyboardManager.hideKeyboard()
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel?.onNetworkStateChanged()
        }
    }

}
