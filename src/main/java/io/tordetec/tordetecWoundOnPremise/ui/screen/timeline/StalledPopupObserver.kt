/*
 * Shows a stalled-wound dialog for each popup value emitted and sends the user's answer back
 * through changeWoundStalled.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import androidx.lifecycle.Observer

import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog

internal class StalledPopupObserver(private val fragment: TimelineFragment) : Observer<TimelineViewModel.StalledPopup> {

    override fun onChanged(value: TimelineViewModel.StalledPopup?) {

        // Null values show nothing. The first callback reports false and the second reports true,
        // and both answers are dropped if the view model is null.
        value?.let { stalledPopup ->
            TordetecBottomDialog.getStalledDialog(
                stalledPopup,
                { fragment.viewModel?.changeWoundStalled(false) },
                { fragment.viewModel?.changeWoundStalled(true) }
            ).run {
                show(fragment.parentFragmentManager, tag)
            }
        }

    }

}
