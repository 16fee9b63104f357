package io.tordetec.tordetecWoundOnPremise.ui.screen.todo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.todo.DraftAssessmentsAdapter
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_todo.*
import kotlin.reflect.KClass

class TodoFragment : AbsFragment<TodoViewModel>() {

    companion object {
        /**
         * Request codes let onActivityResult tell the forms result apart from the summary result.
         */
        private const val REQUEST_CODE_OPEN_FORMS = 1
        private const val OPEN_SUMMARY_REQUEST_CODE = 2

        fun newInstance(): TodoFragment = TodoFragment()
    }

    /**
     * Set only when a non-empty draft list arrives. Delete callbacks come only from this adapter,
     * so the delete observer runs after it is set.
     */
    private lateinit var draftAssessmentsAdapter: DraftAssessmentsAdapter

    override fun provideLayoutId() = R.layout.fragment_todo

    override fun provideViewModelClass(): KClass<TodoViewModel> = TodoViewModel::class

    override fun initListeners() {

    }

    override fun showNoInternetError() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel()?.apply {
            // Every non-empty emission builds a fresh adapter, so no row state survives a reload.
            draftAssessmentsResponse.observe(viewLifecycleOwner, Observer {
                if(it.isNotEmpty()) {
                    todoRV.visibility = View.VISIBLE
                    emptyDraftsListLl.visibility = View.GONE

                    // Drafts whose assessmentId is null are never deleted. The row position is
                    // passed along so the delete response can remove that row.
                    draftAssessmentsAdapter = DraftAssessmentsAdapter(
                        onClickCallback = { item ->
                            this@apply.getAssessmentById(item)
                        },
                        onDraftAssessmentDelete = { item, position->
                            item.assessmentId?.toLong()?.let { assessId ->
                                getViewModel()?.deleteAssessment(assessId, position)
                            }
                        }
                    )
                    draftAssessmentsAdapter.setData(it)
                    todoRV.adapter = draftAssessmentsAdapter
                } else {
                    todoRV.visibility = View.GONE
                    emptyDraftsListLl.visibility = View.VISIBLE
                }
            })

            // An assessment with no observations JSON opens the forms with an empty string. A value
            // already there when the view is created was opened by an earlier view, so it is
            // skipped, as is the summary's below.
            var isFormsReplay = getAssessmentByIdResponse.value != null
            getAssessmentByIdResponse.observe(viewLifecycleOwner, Observer { response ->
                if (isFormsReplay) {
                    isFormsReplay = false
                    return@Observer
                }
                FormsActivity.openForResult(this@TodoFragment, response.first.observationsJson ?: "", null, response.second, true, REQUEST_CODE_OPEN_FORMS)
            })

            var isSummaryReplay = updateAssessmentResponse.value != null
            updateAssessmentResponse.observe(viewLifecycleOwner, Observer {
                if (isSummaryReplay) {
                    isSummaryReplay = false
                    return@Observer
                }
                // With no current assessment id, the summary is not opened.
                val assessId = getViewModel()?.currentAssessmentId?.toLong() ?: return@Observer
                // Falls back to WOUND when no assessment has been selected or its type is null.
                val type = lastSelectedAssessmentLD.value?.getType_2() ?: WoundModel.Type.WOUND
                SummaryActivity.openForResult(this@TodoFragment, assessId, type, OPEN_SUMMARY_REQUEST_CODE)
            })

            // For example, a count of 3 shows "3" followed by the plural string for 3. At zero the
            // whole banner container is hidden.
            getIncompleteAssessmentsLD.observe(viewLifecycleOwner, Observer {count ->
                if(count > 0) {
                    progressUploadingCl.visibility = View.VISIBLE
                    uploadProgressACTV.visibility = View.VISIBLE
                    val text = "${count} ${resources.getQuantityString(R.plurals.count_series_processed, count)}"
                    uploadProgressACTV.text = text
                } else {
                    progressUploadingCl.visibility = View.GONE
                }
            })
            // The pair holds success and row position. The incomplete count is refreshed even when
            // the delete failed.
            deleteAssessmentLD.observe(viewLifecycleOwner, Observer {resp ->
                if(resp.first) {
                    draftAssessmentsAdapter.removeAtPosition(resp.second)
                    draftAssessmentsAdapter.notifyItemChanged(resp.second)
                    draftAssessmentsAdapter.notifyDataSetChanged()
                }
                getIncompleteAssessmentsCount()
            })
            // Both loads start only after every observer is registered, so their responses reach
            // the observers above.
            getDraftAssessments()
            getIncompleteAssessmentsCount()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_OPEN_FORMS -> {
                    // If there is no data or no observation JSON, nothing is updated, so the
                    // summary never opens.
                    data?.let {
                        val observationJson = FormsActivity.getObservationJson(it)
                        observationJson?.let { obsJson->
                            getViewModel()?.updateAssessment(obsJson)
                        }
                    }
                }
                OPEN_SUMMARY_REQUEST_CODE -> {
                    data?.let { resultData ->
                        when(SummaryActivity.getResultType(resultData)) {
                            SummaryActivity.Companion.ResultType.BACK -> {
                                getViewModel()?.notifyAssessmentById(true)
                            }
                            SummaryActivity.Companion.ResultType.DONE -> {
                                getViewModel()?.getDraftAssessments()
                            }
                        }
                    }
                }
            }
        }
    }
}
