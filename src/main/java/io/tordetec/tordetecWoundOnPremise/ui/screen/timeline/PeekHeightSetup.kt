/*
 * Sizes the timeline bottom sheet so that its collapsed height reaches the top of the peekHeightV
 * view. It then sets the content layout's bottom margin from that height.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.tordetec.tordetecWoundOnPremise.R

/**
 * @see [TimelineFragment.setupPeekHeight]
 * */
internal class PeekHeightSetup(private val fragment: TimelineFragment) : Runnable {

    override fun run() {

        // Both this line and the posted block need the fragment's view to exist, because view!!
        // throws otherwise.
        val sheetBehavior = BottomSheetBehavior.from(fragment.view!!.findViewById<CoordinatorLayout>(R.id.bottomSheetV))

        // The sizing runs later on the UI thread, after this call returns.
        fragment.view!!.findViewById<ConstraintLayout>(R.id.measurementDataLl).post {

            // A missing peekHeightV gives a peek height of 0. For example, a top of 300 px and a
            // radius of 24 px give a bottom margin of 276 px, so the content reaches 24 px into
            // the sheet.
            sheetBehavior.peekHeight = fragment.view!!.findViewById<View>(R.id.peekHeightV)?.top ?: 0

            (fragment.view!!.findViewById<ConstraintLayout>(R.id.contentLayoutCL)?.layoutParams as? CoordinatorLayout.LayoutParams)?.bottomMargin =
                sheetBehavior.peekHeight - (fragment.resources.getDimensionPixelOffset(R.dimen.assessment_background_radius))

        }

    }

}
