/*
 * Shows a short sign-in screen in one of three layouts chosen from intent extras, then either
 * sends a typed password to SimplifiedAuthViewModel or moves straight on to MainActivity. The
 * companion's open functions write the extras. onCreate reads them to pick the layout, hands
 * userInfo to the view model, and observes its progress, error and response streams. A tap on the
 * login button either calls login or leaves the screen, depending on the same need-password flag,
 * and reaching MainActivity always finishes this activity.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity

class SimplifiedAuthActivity : AbsActivity<SimplifiedAuthViewModel>() {

    /**
     * Read from the launching intent on first access; both openWithUserInfo and openWithUserName
     * put this extra.
     */
    private val userInfo by lazy {
        intent.getStringExtra(EXTRA_USER_INFO)
    }

    /**
     * Null when launched through openWithUserInfo, which puts no name, so onCreate then takes the
     * nameless password layout.
     */
    private val userName by lazy {
        intent.getStringExtra(EXTRA_USER_NAME)
    }

    /**
     * Defaults to false when the extra is absent; it decides both the initial layout and what the
     * login button does.
     */
    private val isNeedPassword by lazy {
        intent.getBooleanExtra(EXTRA_NEED_PASSWORD, false)
    }

    override fun provideViewModelClass() = SimplifiedAuthViewModel::class

    override fun provideLayoutId() = R.layout.activity_simplified_auth

    /**
     * The same button serves both modes. With a password it submits the field's current text,
     * possibly empty, which the view model reports as an error; otherwise it acts as a continue
     * button.
     */
    override fun initListeners() {
        findViewById<AppCompatButton>(R.id.loginButtonACB).setOnClickListener {
            if (isNeedPassword) {
                getViewModel()?.login(
                    findViewById<AppCompatEditText>(R.id.passwordInputACET).text.toString()
                )
            } else {
                openIdentifyActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks one of three layouts: password with the name shown, password without a name when
        // the name is null or empty, or welcome back with no password field.
        if (isNeedPassword) {
            if (userName.isNullOrEmpty()) {
                needPasswordWithoutName()
            } else {
                needPassword(userName!!)
            }
        } else {
            welcomeBack(userName!!)
        }
        getViewModel()?.run {
            // Must run before any login call, because the view model's userInfo is lateinit and
            // login reads it.
            setUserInfo(userInfo!!)
            // While a request runs, the button's label is cleared and it stops taking clicks, so
            // the spinner shows in its place and a second tap cannot start another login; false
            // restores the label and clicks.
            loginProgress.observe(this@SimplifiedAuthActivity, Observer {
                if (it) {
                    findViewById<ProgressBar>(R.id.loginProgressPB).visibility = View.VISIBLE
                    findViewById<AppCompatButton>(R.id.loginButtonACB).apply {
                        isClickable = false
                        text = ""
                    }
                } else {
                    findViewById<ProgressBar>(R.id.loginProgressPB).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.loginButtonACB).apply {
                        text = getString(R.string.LOGIN_BUTTON)
                        isClickable = true
                    }
                }
            })
            // Fires both for an empty password and for a failed request, so both cases show the
            // same invalid-login dialog.
            loginError.observe(this@SimplifiedAuthActivity, Observer {
                val invalidLoginOrPasswordDialog = TordetecDialog.getInvalidLoginOrPasswordDialog {

                }
                invalidLoginOrPasswordDialog.show(supportFragmentManager, invalidLoginOrPasswordDialog.tag)
            })
            // The response content is not used; any successful login just moves on.
            loginResponse.observe(this@SimplifiedAuthActivity, Observer {
                openIdentifyActivity()
            })
        }
    }

    /**
     * Shared by the continue tap and a successful login; finish removes this screen, so Back from
     * MainActivity does not return to it.
     */
    private fun openIdentifyActivity() {
        getViewModel()?.clearPages()
        MainActivity.open(this)
        finish()

    }

    override fun showNoInternetError() {
        //not used
    }

    /**
     * Password layout for a launch without a name: the name line is hidden and the greeting stands
     * alone above the password section.
     */
    private fun needPasswordWithoutName() {
        findViewById<AppCompatTextView>(R.id.titleACTV).text = getString(R.string.HELLO)
        findViewById<AppCompatTextView>(R.id.userNameACTV).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.descriptionACTV).text =
            getString(R.string.ENTER_YOUR_PASSWORD_TO_CONTINUE)
        findViewById<ConstraintLayout>(R.id.passwordSectionCL).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.loginButtonACB).text =
            getString(R.string.LOGIN_BUTTON)

        // A vertical bias of 0 moves the button to the start of its vertical constraint range,
        // close to the password section.
        val params = findViewById<AppCompatButton>(R.id.loginButtonACB).layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 0f
    }

    /**
     * Same as needPasswordWithoutName, but the name line is shown with a trailing comma, so a name
     * X displays as "X,".
     */
    private fun needPassword(userName: String) {
        findViewById<AppCompatTextView>(R.id.titleACTV).text = getString(R.string.HELLO)
        findViewById<AppCompatTextView>(R.id.userNameACTV).text = "$userName,"
        findViewById<AppCompatTextView>(R.id.userNameACTV).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.descriptionACTV).text =
            getString(R.string.ENTER_YOUR_PASSWORD_TO_CONTINUE)
        findViewById<ConstraintLayout>(R.id.passwordSectionCL).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.loginButtonACB).text =
            getString(R.string.LOGIN_BUTTON)
        val params = findViewById<AppCompatButton>(R.id.loginButtonACB).layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 0f
    }

    /**
     * No-password layout: the password section is hidden, the button reads as continue, and a bias
     * of 1 pushes the button to the end of its vertical constraint range.
     */
    private fun welcomeBack(userName: String) {
        findViewById<AppCompatTextView>(R.id.titleACTV).text = "Welcome back"
        findViewById<AppCompatTextView>(R.id.userNameACTV).text = "$userName,"
        findViewById<AppCompatTextView>(R.id.userNameACTV).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.descriptionACTV).text =
            "You have been successfully logged in into the app."
        findViewById<ConstraintLayout>(R.id.passwordSectionCL).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.loginButtonACB).text =
            getString(R.string.CONTINUE_BUTTON)
        val params = findViewById<AppCompatButton>(R.id.loginButtonACB).layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 1f
    }

    override fun onKeyboardOpen() {
        //not used
    }

    override fun onKeyboardClose() {
        //not used
    }

    companion object {
        private const val EXTRA_USER_INFO = "extra_user_info"
        private const val EXTRA_USER_NAME = "extra_user_name"
        private const val EXTRA_NEED_PASSWORD = "extra_need_password"
        /**
         * Password-only launch with no name, which lands in the nameless password layout.
         */
        fun openWithUserInfo(
            context: Context,
            userInfo: String
        ) {
            Intent(
                context,
                SimplifiedAuthActivity::class.java
            ).apply {
                putExtra(EXTRA_USER_INFO, userInfo)
                putExtra(EXTRA_NEED_PASSWORD, true)
                context.startActivity(this)
            }
        }

        /**
         * userName may be null; needPassword chooses between the password layouts and the
         * welcome-back one.
         */
        fun openWithUserName(
            context: Context,
            userName: String?,
            userInfo: String,
            needPassword: Boolean
        ) {
            Intent(
                context,
                SimplifiedAuthActivity::class.java
            ).apply {
                putExtra(EXTRA_USER_NAME, userName)
                putExtra(EXTRA_USER_INFO, userInfo)
                putExtra(EXTRA_NEED_PASSWORD, needPassword)
                context.startActivity(this)
            }
        }
    }
}
