/*
 * Shows the splash layout for at least MIN_SCREEN_DURATION, then opens the login screen and
 * finishes. onCreate asks the view model whether a token is stored. When the answer arrives, it is
 * handed to a DelayedData together with whatever wait is still needed to reach the minimum. The
 * subscriber opens LoginActivity whatever the Boolean value is.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import io.tordetec.tordetecWoundOnPremise.utils.DelayedData
import kotlin.reflect.KClass

class SplashActivity : AbsActivity<SplashViewModel>() {

    companion object {
        private const val MIN_SCREEN_DURATION = 2000L

        private const val REQUEST_CODE_SUBSCRIPTION = 0
    }

    private var startTime: Long = 0L

    private val nextScreenDelayedData: DelayedData<Boolean> = DelayedData()



    override fun provideViewModelClass(): KClass<SplashViewModel> {
        return SplashViewModel::class
    }

    override fun provideLayoutId(): Int? {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViewModel()?.checkIfAlreadyLoggedIn()
        nextScreenDelayedData.subscribe(this) {
            LoginActivity.open(this)
            finish()
        }

        getViewModel()?.isAccessTokenPresent()?.observe(this, Observer {
            // Despite its name, this is the time elapsed since startTime. An answer after 500 ms
            // gives a delay of 1500 ms; one after 2500 ms gives 0.
            val remainingTime = System.currentTimeMillis() - startTime
            nextScreenDelayedData.postData(
                it,
                if (remainingTime < MIN_SCREEN_DURATION) MIN_SCREEN_DURATION - remainingTime
                else 0
            )
        })
        // This is set after observe is called. LiveData delivers only once the activity is
        // started, so startTime is in place before the observer runs.
        startTime = System.currentTimeMillis()
    }

    override fun initListeners() {
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun showNoInternetError() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 0 leads on to login; any other result leaves the
        // splash screen open.
        when (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SUBSCRIPTION) {
            true -> {
                LoginActivity.open(this)
                finish()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nextScreenDelayedData.clear()
    }

}
