/*
 * Shows a screen with two buttons: one opens the calibration-markers download page in a Custom
 * Tab, and the other closes the screen and returns to the one beneath it. The companion open() is
 * the entry point and starts it from a given Context. The view model type is supplied to
 * AbsActivity through provideViewModelClass, but onCreate attaches no observers to it.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import kotlin.reflect.KClass

class GetCalibrationMarkersActivity :
    AbsActivity<GetCalibrationMarkersViewModel>() {

    override fun provideViewModelClass(): KClass<GetCalibrationMarkersViewModel>
            = GetCalibrationMarkersViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_get_calibration_markers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
        }
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.downloadButtonACTV).setOnClickListener {

            // The URL is read from a string resource, so changing the link needs no code change.
            CustomTabsIntent.Builder().build()
                .launchUrl(this, Uri.parse(getString(R.string.GET_CALIBRATION_MARKERS_URL)))
        }

        findViewById<AppCompatTextView>(R.id.alreadyHaveButtonACTV).setOnClickListener {
            // Only this screen is finished, and no result is sent back to the caller.
            this.finish()
        }
    }

    override fun showNoInternetError() {

    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    companion object {

        fun open(context: Context) {
            val intent = Intent(context, GetCalibrationMarkersActivity::class.java)
            context.startActivity(intent)
        }
    }

}
