/*
 * Login screen that sends the typed credentials to the view model, watches its LiveData outputs
 * and moves on to the main screen, barcode identification or general settings. onCreate asks the
 * view model for the server URL, then subscribe attaches every observer and requests the last user
 * name. An empty URL shows a blocking dialog that leads to settings. When settings return
 * RESULT_OK, the view model store is cleared and initViewModel and subscribe run again, so
 * observers attach to the view model built after the clear. Each sign-in attempt swaps the login
 * label for a progress bar until one of three observers swaps them back.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import io.tordetec.common.managers.module.login.LoginModuleBridge
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity
import kotlinx.android.synthetic.main.activity_login.*
import kotlin.reflect.KClass

class LoginActivity : AbsActivity<LoginViewModel>(), LoginModuleBridge {

    /**
     * Assigned only by the getMeResponse observer, and only for non-null values; reading it before
     * that throws because it is lateinit.
     */
    private lateinit var userMe: UserMe

    companion object {
        /**
         * Matched in onRequestPermissionsResult, while REQUEST_CODE_SETTINGS is matched in
         * onActivityResult.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        private const val REQUEST_CODE_SETTINGS = 0

        fun open(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and with CLEAR_TASK the
            // existing task is emptied, so login becomes the root and back cannot return to
            // earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun provideViewModelClass(): KClass<LoginViewModel> = LoginViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_login

    override fun initListeners() {
        signInBtn.setOnClickListener {
            loginTv.visibility = View.GONE
            // The spinner is hidden again by loginProgress, by a true loginResponse or by
            // getTokenResponseError.
            loginProgressBar.visibility = View.VISIBLE
            viewModel?.getToken(loginEt.text.toString(), passwordEt.text.toString())
        }
        signInWithBarcodeBtn.setOnClickListener {
            // Without camera permission the click only requests it and returns;
            // IdentifyUserActivity is then opened from onRequestPermissionsResult if the user
            // grants it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                !=  PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
                return@setOnClickListener
            }
            IdentifyUserActivity.open(this)
        }

        //init general settings
        settingsButton.setOnClickListener {
            GeneralSettingsActivity.openWithResult(this, REQUEST_CODE_SETTINGS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled settings screen, leaves the current view model in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTINGS) {
            // The order matters: clearing discards the old view model, initViewModel provides a
            // new one, and subscribe re-attaches observers to it.
            viewModelStore.clear()
            initViewModel()
            subscribe()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appVersionACTV.text = "2.0"
        // Requested before observers exist; LiveData hands its latest value to an observer once it
        // becomes active, so the empty-URL check still runs.
        viewModel?.getServerUrl()
        subscribe()
    }

    private fun subscribe() {
        viewModel?.apply {
            getServerUrlResponse.observe(this@LoginActivity, Observer { url ->
                if (url.isEmpty()) {
                    showEmptyURLDialog()
                }
            })

            loginProgress.observe(this@LoginActivity, Observer {
                loginTv.visibility = View.VISIBLE
                loginProgressBar.visibility = View.GONE
            })
            loginResponse.observe(this@LoginActivity, Observer {
                // A false value changes nothing here, so the spinner stays until loginProgress or
                // the error observer fires.
                if (it) {
                    loginTv.visibility = View.VISIBLE
                    loginProgressBar.visibility = View.GONE
                    MainActivity.open(this@LoginActivity)
                    finish()
                }
            })
            getMeResponse.observe(this@LoginActivity, Observer {
                it?.let { userMe = it }
            })
            getTokenResponseError.observe(this@LoginActivity, Observer {
                TordetecDialog.getInvalidLoginOrPasswordDialog {
                }.apply {
                    show(
                        this@LoginActivity.supportFragmentManager,
                        tag
                    )
                }
                loginTv.visibility = View.VISIBLE
                loginProgressBar.visibility = View.GONE
            })
            lastUserNameResponse.observe(this@LoginActivity, Observer {userName ->
                loginEt.setText(userName)
                // Puts the cursor after the restored name, e.g. a five-letter name sets the
                // selection to 5.
                if(userName.isNotEmpty()) {
                    loginEt.setSelection(userName.length)
                }
            })
            // Called after the lastUserNameResponse observer is attached, so the result reaches
            // the login field.
            getLastUserName()
        }
    }

    private fun showEmptyURLDialog() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so the dialog closes only through its buttons: the negative one opens
        // settings for a result, and the one labelled CANCEL closes this screen.
        builder.setMessage(getString(R.string.NO_MDM_CONFIGURATION_FOUND))
            .setCancelable(false)
            .setNegativeButton(R.string.GENERAL_SETTINGS) { _, _ ->
                GeneralSettingsActivity.openWithResult(this, REQUEST_CODE_SETTINGS)
            }
            .setPositiveButton(R.string.CANCEL) { dialog, _ ->
                dialog.cancel()
                finish()
            }

        val alert = builder.create()
        alert.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // grantResults can be empty when the request is interrupted, so size is checked before
        // index 0.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            IdentifyUserActivity.open(this)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {
        // Hides logos and info texts while the keyboard is open; onKeyboardClose shows the same
        // views again.
        tordetecLogoIv.visibility = View.GONE
        appVersionACTV.visibility = View.GONE
        ceMarkACIV.visibility = View.GONE
        herstellerACIV.visibility = View.GONE
        tordetecAboutInfoACTV.visibility = View.GONE
        iWoundACTV.visibility = View.GONE
        tordetecWoundACIV.visibility = View.GONE
    }

    override fun onKeyboardClose() {
        tordetecLogoIv.visibility = View.VISIBLE
        appVersionACTV.visibility = View.VISIBLE
        ceMarkACIV.visibility = View.VISIBLE
        herstellerACIV.visibility = View.VISIBLE
        tordetecAboutInfoACTV.visibility = View.VISIBLE
        tordetecAboutInfoACTV.visibility = View.VISIBLE
        iWoundACTV.visibility = View.VISIBLE
        tordetecWoundACIV.visibility = View.VISIBLE

    }

    /**
     * Lets code that only knows LoginModuleBridge reopen login with the task-clearing flags of
     * open.
     */
    override fun openLogin(context: Context) {
        LoginActivity.open(context)
    }

}
