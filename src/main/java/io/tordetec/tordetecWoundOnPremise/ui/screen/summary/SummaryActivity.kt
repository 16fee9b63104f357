/*
 * Shows the summary of one saved assessment and lets the user archive it: patient details, visit
 * choice, media thumbnails, and group and series-visibility settings. Callers start it through
 * open or openForResult, passing an Args with the assessment id and wound type. onCreate registers
 * every observer on SummaryViewModel before asking it to load the assessment from the database.
 * Each loaded assessment fills in the patient and visits and reloads server settings, and the
 * groups that arrive are matched against the assessment's group id. A successful archive or
 * finished upload closes the screen with a DONE result, and back navigation reports BACK.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.GroupsAdapter
import io.tordetec.tordetecWoundOnPremise.ui.adapters.SeriesVisibilityAdapter
import io.tordetec.tordetecWoundOnPremise.ui.adapters.SummaryMediaAdapter
import io.tordetec.tordetecWoundOnPremise.ui.adapters.VisitAdapter
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import java.io.Serializable
import kotlin.reflect.KClass

class SummaryActivity : AbsActivity<SummaryViewModel>() {

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val EXTRA_RES_ARGS = "EXTRA_RES_ARGS"

        /**
         * Both result helpers use RESULT_OK, so callers must read getResultType to tell DONE from
         * BACK.
         */
        fun setResultDone(activity: SummaryActivity) {
            val intent = Intent().apply {
                putExtra(EXTRA_RES_ARGS, ResArgs(resultType = ResultType.DONE))
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }

        fun setResultBack(activity: SummaryActivity) {
            val intent = Intent().apply {
                putExtra(EXTRA_RES_ARGS, ResArgs(resultType = ResultType.BACK))
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }

        fun getResultType(intent: Intent): ResultType {
            // The cast is unchecked, so this throws unless the intent was filled by setResultDone
            // or setResultBack.
            return (intent.getSerializableExtra(EXTRA_RES_ARGS) as ResArgs).resultType
        }

        fun open(context: Context, assessmentId: Long, type: WoundModel.Type) {
            val intent = Intent(context, SummaryActivity::class.java).apply {
                putExtra(EXTRA_ARGS, Args(assessmentId = assessmentId, type = type))
            }
            context.startActivity(intent)
        }

        fun openForResult(
            activity: Activity,
            assessmentId: Long,
            type: WoundModel.Type,
            requestCode: Int
        ) {
            val intent = Intent(activity, SummaryActivity::class.java).apply {
                putExtra(EXTRA_ARGS, Args(assessmentId = assessmentId, type = type))
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun openForResult(
            fragment: Fragment,
            assessmentId: Long,
            type: WoundModel.Type,
            requestCode: Int
        ) {
            val intent = Intent(fragment.context, SummaryActivity::class.java).apply {
                putExtra(EXTRA_ARGS, Args(assessmentId = assessmentId, type = type))
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Serializable so it can travel as an intent extra and be read back with
         * getSerializableExtra.
         */
        data class Args(val assessmentId: Long, val type: WoundModel.Type) : Serializable

        private data class ResArgs(val resultType: ResultType) : Serializable

        enum class ResultType {
            BACK, DONE
        }
    }

    /**
     * The safe cast yields null when the extra is missing or of another type. In that case
     * onCreate sets no media mode and loads no assessment, and only fetches server settings.
     */
    internal val args by lazy { intent.getSerializableExtra(EXTRA_ARGS) as? Args }

    /**
     * Tapping a thumbnail opens the full-screen viewer with the current media list and the tapped
     * position. WOUND opens it in ViewMeasurement mode and STOMA in ViewStoma mode. Nothing opens
     * if the media list or args is null.
     */
    private val mediaAdapter: SummaryMediaAdapter by lazy {
        SummaryMediaAdapter(
            onSelect = { mediaPosition ->
                viewModel?.actualMediaListLD?.value?.let { mediaList ->
                    args?.type?.let { type ->
                        FullScreenViewerActivity.open(
                            this,
                            mediaList,
                            mediaPosition,
                            when(type) {
                                WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                                WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                            }
                        )
                    }
                }
            },
            onRecalculateVertices = { mediaEntity, newOrientation ->
                viewModel?.recalculateVertices(mediaEntity, newOrientation)
            }
        )
    }

    override fun provideViewModelClass(): KClass<SummaryViewModel> = SummaryViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_summary

    override fun initListeners() {
        // The progress bar is shown, the button hidden and the overlay raised before
        // archiveAssessment runs. This blocks repeat taps until the archiveAssessmentResponse
        // observer restores the views.
        findViewById<AppCompatTextView>(R.id.archiveButtonACTV).setOnClickListener {
            findViewById<ProgressBar>(R.id.archivationPB).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.archiveButtonACTV).visibility = View.INVISIBLE
            findViewById<View>(R.id.prohibitClickerView).visibility = View.VISIBLE
            viewModel?.archiveAssessment()
        }

        findViewById<AppCompatImageView>(R.id.moreButtonACTV).setOnClickListener {
            // no action
        }

        findViewById<View>(R.id.prohibitClickerView).setOnClickListener {
            // need to override click events on elements making them non clickable
        }

        // Routed through onBackPressed so the BACK result is set before the activity closes.
        findViewById<AppCompatImageView>(R.id.backButtonACTV).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is attached before any observer is registered, so the first media or
        // vertices update already has a target.
        findViewById<RecyclerView>(R.id.imageRV).apply {
            adapter = mediaAdapter
        }

        viewModel?.run {

            getAssessmentResponse.observe(this@SummaryActivity) { assessment ->
                getServerSettings()
                assessment?.patient?.let { setUpPatient(it) }
            }

            actualMediaListLD.observe(this@SummaryActivity) { mediaList ->
                setupMedia(mediaList)
            }

            verticesForMediaLD.observe(this@SummaryActivity) {
                // The pair's first and second values are passed unchanged to the adapter.
                mediaAdapter.updateMedia(it.first, it.second)
            }

            getGroupsList.observe(this@SummaryActivity) { settingsResponse ->
                // needs to find position of selected group in adapter next to set that to start selected position
                val selectedGroupId = getAssessmentResponse.value?.tordetecGroupId
                // If the assessment has not loaded yet, selectedGroupId is null. setupGroups then
                // matches the first group whose id is null, or falls back to position 0.
                setupGroups(settingsResponse, selectedGroupId)
            }

            selectedGroupResponse.observe(this@SummaryActivity) {
                // The explicit == true treats a null flag as false, so the visibility row stays
                // visible when the server omits it.
                if(it.disablePrivatePublicSeriesSwitch == true)
                    findViewById<LinearLayout>(R.id.seriesVisibilityLL).visibility = View.GONE
                else
                    findViewById<LinearLayout>(R.id.seriesVisibilityLL).visibility = View.VISIBLE



                // A new two-option adapter is built on every emission. The option the user picks
                // is passed to saveSelectedSeriesVisibility.
                findViewById<RecyclerView>(R.id.selectBoxValuesRV).adapter =
                    SeriesVisibilityAdapter(listOf(resources.getString(R.string.GROUP_ONLY),
                    resources.getString(R.string.ALL_TORDETEC_USERS)), false){
                            saveSelectedSeriesVisibility(it)
                        }
            }

            archiveAssessmentResponse.observe(this@SummaryActivity) {
                // On success the DONE result is set and the activity finishes; on failure only a
                // toast appears. In both cases the button, progress bar and overlay are restored
                // afterwards.
                if (it)  {
                    setResultDone(this@SummaryActivity); finish()
                }
                else Toast.makeText(this@SummaryActivity,"Error archiving",Toast.LENGTH_SHORT).show()

                findViewById<AppCompatTextView>(R.id.archiveButtonACTV).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.archivationPB).visibility = View.GONE
                findViewById<View>(R.id.prohibitClickerView).visibility = View.GONE
            }

            uploadingStatusResponse.observe(this@SummaryActivity) {
                // A false status puts the screen into the same blocked state as an archive in
                // progress, and this observer never restores it. Only a later true value leaves
                // the screen, with DONE.
                if (it){
                    setResultDone(this@SummaryActivity); finish()
                } else {
                    findViewById<ProgressBar>(R.id.archivationPB).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.archiveButtonACTV).visibility =
                        View.INVISIBLE
                    findViewById<View>(R.id.prohibitClickerView).visibility = View.VISIBLE

                }
            }


            // needs to be here to trigger assessment operations after set all observes
            args?.let { argsModel ->
                mediaAdapter.setMode(when(argsModel.type) {
                    WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                    WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                })
                // Loading runs last so that every observer above is already registered when the
                // view model publishes the assessment.
                getAssessmentFromDB(argsModel.assessmentId)
            }
            // Runs even when args is null, so settings are fetched without an assessment.
            getServerSettings()
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResultBack(this)
        super.onBackPressed()
    }

    override fun onKeyboardOpen() {
        // not used in this screen
    }

    override fun onKeyboardClose() {
        // not used in this screen
    }

    override fun showNoInternetError() {
        // not handled in this screen
    }

    private fun setupMedia(assessmentEntity: AssessmentEntity) {
        // Only the entity's media list is used; the adapter replaces its data with it.
        mediaAdapter.setData(assessmentEntity.mediaList)
    }

    /**
     * Does nothing when groups is null. The preselected position is the index of the assessment's
     * group, or 0 when it is not found: with group ids [5, 7, 9], id 7 selects position 1 and id 3
     * selects position 0. Picking a group saves its id only when that id is non-null.
     */
    internal fun setupGroups(settings: SettingsModel, selectedGroupId: Int? = null) {
        settings.groups?.let { groups ->
            val position = groups.indexOfFirst { it.group?.tordetecGroupId == selectedGroupId }
            findViewById<RecyclerView>(R.id.groupsRV).apply {
                adapter = GroupsAdapter(
                    groups,
                    if (position == -1) 0 else position,
                    onSelect = {
                        it.group?.tordetecGroupId?.let { groupId ->
                            viewModel?.saveSelectedGroup(groupId) }
                    }
                )
            }
        }
    }

    internal fun setUpPatient(patient: PatientModel) {
        findViewById<AppCompatTextView>(R.id.nameACTV).text = patient.nameAndFamily
        findViewById<AppCompatTextView>(R.id.phoneAndDateBornACTV).apply {
            // Joins the internal patient id and getPatientInfo with a single space.
            text = "${patient.intPatientId} ${patient.getPatientInfo()}"
        }
        setupVisits(patient)
    }

    /**
     * Visits are shown newest-first by reversing the list, so [A, B, C] becomes [C, B, A]. The
     * only caller passes no selectedVisit, so indexOf returns -1 and C is preselected at position
     * 0. When visits is null, none of the branches run.
     */
    private fun setupVisits(patient: PatientModel, selectedVisit: VisitModel? = null) {
        patient.visits?.let { visits ->
            when {
                visits.size == 1 -> {
                    // A single visit is saved as the selection automatically and the picker is
                    // hidden.
                    viewModel?.saveSelectedVisit(visits[0])
                    findViewById<ConstraintLayout>(R.id.selectVisitCL).visibility = View.GONE
                }
                visits.size > 1 -> {
                    val reversedVisits = visits.reversed()
                    findViewById<ConstraintLayout>(R.id.selectVisitCL).visibility = View.VISIBLE
                    val visitPosition = reversedVisits.indexOf(selectedVisit)
                    findViewById<RecyclerView>(R.id.selectVisitRV).apply {
                        adapter = VisitAdapter(
                            reversedVisits,
                            if (visitPosition == -1) 0 else visitPosition,
                            onSelect = {
                                viewModel?.saveSelectedVisit(it)
                            }
                        )
                    }
                }
                else -> {
                    // With an empty visit list, archiving is disabled and a visit-required dialog
                    // is shown. Its callback is empty, so the button stays disabled until the
                    // patient is set up again with visits.
                    findViewById<AppCompatTextView>(R.id.archiveButtonACTV).apply {
                        isEnabled = false
                    }
                    //Visit Required popup
                    val dialog = TordetecDialog.getUnfilledListVisitsDialog{
                    }
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }
        }
    }
}
