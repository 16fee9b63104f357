/*
 * Shows a measuring help screen with two modes, calibration markers and ruler, switched by two
 * selector icons. Each tap shows that mode's layout, hides the other and animates a highlight card
 * onto the tapped icon. Tapping a mode's preview opens VideoPlayerActivity with a bundled video.
 * Done closes the screen, and open starts it without expecting a result.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.videotutorial.VideoPlayerActivity

class MeasureSupportActivity : AbsActivity<MeasureSupportViewModel>() {

    override fun provideViewModelClass() = MeasureSupportViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_measure_support

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener { finish() }

        findViewById<AppCompatImageView>(R.id.calibrationMarkersSelectACIV).setOnClickListener {
            // Setting one layout VISIBLE and the other GONE keeps exactly one mode on screen, and
            // the hidden one takes no space.
            findViewById<ConstraintLayout>(R.id.calibrationMarkersLayoutCL).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.rulerLayoutCL).visibility = View.GONE
            moveSelectorTo(R.id.calibrationMarkersSelectACIV)
        }

        findViewById<AppCompatImageView>(R.id.rulerSelectACIV).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.calibrationMarkersLayoutCL).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.rulerLayoutCL).visibility = View.VISIBLE
            moveSelectorTo(R.id.rulerSelectACIV)
        }

        findViewById<AppCompatImageView>(R.id.calibrationMarkersVideoPreviewACIV).setOnClickListener {
            // The asset URI is passed to VideoPlayerActivity as a string.
            val uri = Uri.parse("asset:///iwoc-calibi-mode-tutorial.mp4").toString()
            VideoPlayerActivity.start(this, uri)
        }

        // The ruler preview listens on its CardView, while the marker preview listens on its image
        // view.
        findViewById<CardView>(R.id.rulerVideoPreviewCV).setOnClickListener {
            val uri = Uri.parse("asset:///iwoc-manual-mode-tutorial.mp4").toString()
            VideoPlayerActivity.start(this, uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = getViewModel()

    }

    /**
     * Clones the current constraints of selectModeLayoutCL and pins all four edges of the selector
     * card to the same edges of the view with this id, so the card covers it. The id should belong
     * to a child of that same layout.
     */
    private fun moveSelectorTo(id: Int) {

        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.START, id, ConstraintSet.START)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.END, id, ConstraintSet.END)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.selectorPositionCV,
            ConstraintSet.BOTTOM,
            id,
            ConstraintSet.BOTTOM
        )
        // Must come before applyTo so the layout change is animated rather than applied at once.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))
    }


    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    override fun showNoInternetError() {}

    companion object {
        /**
         * Starts the screen without a request code, so the caller gets no result back.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, MeasureSupportActivity::class.java))
        }
    }
}
