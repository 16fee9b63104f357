/*
 * Shows a bottom sheet with four rows: edit assessment data, edit wound or stoma, delete the
 * assessment, and cancel. The companion factory fills a new instance's private fields with string
 * resource ids, click callbacks and the edit-row flag before the caller shows it. When the view is
 * built, onViewCreated applies the labels, hides the edit-assessment row unless the flag is set,
 * and attaches click listeners. Each listener runs its row's callback and then dismisses the
 * sheet.
 */
package io.tordetec.tordetecWoundOnPremise.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel

class ActionsDialog : BottomSheetDialogFragment() {

    /**
     * Row callbacks are set only by the factory; if one is null, clicking that row just dismisses
     * the sheet.
     */
    private var onEditAssessmentButtonClick: (() -> Unit)? = null
    private var onEditWoundButtonClick: (() -> Unit)? = null
    private var onDeleteAssessmentButtonClick: (() -> Unit)? = null
    private var onCancelButtonClick: (() -> Unit)? = null

    /**
     * String resource ids for the row labels; a null id leaves the label that the layout already
     * has.
     */
    private var buttonEditAssessment: Int? = null
    private var buttonEditWound: Int? = null
    private var buttonDeleteAssessment: Int? = null
    private var buttonCancel: Int? = null

    /**
     * Defaults to false, so the edit-assessment row stays hidden unless the factory passes true.
     */
    private var toShowEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by the factory are not kept across recreation, so a restored dialog
        // without its click callbacks is closed instead of shown half set up.
        if (savedInstanceState != null && onEditWoundButtonClick == null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Make the bottom sheet container transparent
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_actions_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label is replaced only when its id was set, so a partly configured instance still
        // shows the layout defaults.
        buttonEditAssessment?.let {
            requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV).setText(it)
        }

        buttonEditWound?.let {
            requireView().findViewById<AppCompatTextView>(R.id.editWoundACTV).setText(it)
        }

        buttonDeleteAssessment?.let {
            requireView().findViewById<AppCompatTextView>(R.id.deleteAssessmentACTV).setText(it)
        }

        buttonCancel?.let {
            requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setText(it)
        }

        // Visibility is GONE rather than INVISIBLE, so the row takes no space and cannot be
        // clicked, even though it gets a listener below.
        if (!toShowEdit) {
            requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV).visibility =
                View.GONE
        }
        // Each listener runs the callback before dismiss(), so the sheet closes even when no
        // callback was given.
        requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV)
            .setOnClickListener {
                onEditAssessmentButtonClick?.let {
                    it()
                }
                dismiss()
            }
        requireView().findViewById<AppCompatTextView>(R.id.editWoundACTV)
            .setOnClickListener {
                onEditWoundButtonClick?.let {
                    it()
                }
                dismiss()
            }
        requireView().findViewById<AppCompatTextView>(R.id.deleteAssessmentACTV)
            .setOnClickListener {
                onDeleteAssessmentButtonClick?.let {
                    it()
                }
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV)
            .setOnClickListener {
                onCancelButtonClick?.let {
                    it()
                }
                dismiss()
            }
    }

    companion object {

        /**
         * The delete row runs onDeleteAssessmentClick, and the cancel row runs onDiscardClick.
         */
        fun getAssessmentsActionsDialog(
            type: WoundModel.Type,
            onDiscardClick: () -> Unit,
            onEditAssessmentClick: () -> Unit,
            onEditWoundClick: () -> Unit,
            onDeleteAssessmentClick: () -> Unit,
            isShowEdit: Boolean
        ): ActionsDialog {
            return ActionsDialog().apply {
                // Back or an outside tap also closes the sheet, but that path goes through no row
                // listener, so onCancelButtonClick does not run.
                isCancelable = true
                buttonEditAssessment = R.string.EDIT_ASSESSMENT_DATA
                // The when covers both Type values without an else, so a new constant would need
                // its own label branch here.
                buttonEditWound = when (type) {
                    WoundModel.Type.WOUND -> {
                        R.string.EDIT_WOUND
                    }
                    WoundModel.Type.STOMA -> {
                        R.string.EDIT_STOMA
                    }
                }
                buttonDeleteAssessment = R.string.DELETE_THE_ASSESSMENT
                buttonCancel = R.string.CANCEL_BUTTON

                // The caller's discard action is bound to the cancel row, as the KDoc above says.
                onCancelButtonClick = onDiscardClick
                onEditAssessmentButtonClick = onEditAssessmentClick
                onEditWoundButtonClick = onEditWoundClick
                onDeleteAssessmentButtonClick = onDeleteAssessmentClick
                // This flag only controls whether the edit-assessment row is visible; its callback
                // is stored either way.
                toShowEdit = isShowEdit
            }
        }

    }

}
