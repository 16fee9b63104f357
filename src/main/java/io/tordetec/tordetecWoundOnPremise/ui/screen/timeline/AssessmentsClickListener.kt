/*
 * Handles a click on the assessments control: when the selected wound has at least one assessment,
 * it passes the selected assessment's creator id to the view model. Otherwise it shows a dialog
 * whose second action opens the wound editor.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import android.view.View

import io.tordetec.tordetecWoundOnPremise.ui.dialog.NoAssessmentsActionsDialog

/**
 * Click listener set up in [TimelineFragment.initListeners].
 * */
internal class AssessmentsClickListener (private val fragment: TimelineFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        when {

            // The elvis binds before the comparison, so a null assessmentCount counts as 0 and
            // sends the click to the dialog branch.
            fragment.woundSelected.assessmentCount ?: 0 > 0 -> {
                // Does nothing when no assessment is selected, when its creator or creator id is
                // null, or when the view model is null.
                fragment.assessmentSelected?.createdByUser?.tordetecUserId?.let { createdByTordetecUserId ->
                    fragment.viewModel?.isCreatedByAuthorOfAnAssessment(createdByTordetecUserId)
                }
            }

            else -> {
                // The first callback is empty, so that choice only closes the dialog.
                NoAssessmentsActionsDialog.getNoAssessmentsActionsDialog(
                    { },
                    { fragment.onEditWoundClick() },
                    fragment.woundSelected.getTypeEnum()
                ).run {
                    show(fragment.parentFragmentManager, tag)
                }
            }

        }

    }

}
