/*
 * Reacts to the prefill check result by opening the measure camera. If prefill is available, it
 * first shows a dialog whose choices open the camera with or without the observations JSON.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import androidx.lifecycle.Observer

import io.tordetec.tordetecWoundOnPremise.ui.dialog.PrefillBottomDialog
import io.tordetec.tordetecWoundOnPremise.utils.show

internal class PreFillObserver(private val fragment: TimelineFragment) : Observer<Pair<Boolean, String?>> {

    override fun onChanged(value: Pair<Boolean, String?>?) {

        // A null emission is ignored.
        value?.let {

            val (isPrefillAvailable, observationsJson) = value

            when {

                isPrefillAvailable -> {
                    // The first callback passes the observations JSON, which may itself be null,
                    // and the second opens the camera without it.
                    PrefillBottomDialog.getPreFillAssessmentDialog(
                        {
                            fragment.openMeasureCamera(observationsJson)
                        },
                        {
                            fragment.openMeasureCamera()
                        }
                    ).run {
                        show(fragment.parentFragmentManager)
                    }
                }

                else -> {
                    // With no prefill available, the camera opens at once and no dialog is shown.
                    fragment.openMeasureCamera()
                }

            }

        }

    }

}
