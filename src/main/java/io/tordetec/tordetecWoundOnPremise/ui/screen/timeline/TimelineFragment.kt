/*
 * Shows one wound's or stoma's assessment history for a patient: a horizontal assessment list, an
 * image pager and measurements for the selected assessment, status, therapy and info tabs, and a
 * chart of area over time. Data from TimelineViewModel arrives through LiveData. A method asks for
 * it, and an observer registered in onViewCreated applies the answer, often starting the next
 * request. Observers write the shared fields woundSelected, assessmentSelected, listEntry,
 * observations and translationsMap, which click handlers read, some only after an isInitialized
 * check. Screens opened for a result report back through onActivityResult, which routes them by
 * the companion's request codes.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.AssessmentAdapter
import io.tordetec.tordetecWoundOnPremise.ui.adapters.AssessmentImagesPagerAdapter
import io.tordetec.tordetecWoundOnPremise.ui.dialog.ActionsDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.NoAssessmentsActionsDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainBridge
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.tordetecWoundOnPremise.ui.view.TitleValueView
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils
import io.tordetec.tordetecWoundOnPremise.utils.ObservationUtils
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.ChartRangeCalculator
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.ChartRangeType
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData
import io.tordetec.tordetecWoundOnPremise.utils.recycler.CenterLayoutManager
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import java.io.Serializable
import java.util.Locale
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The base class gets its layout and view-model class from provideLayoutId and
 * provideViewModelClass. getViewModel() can return null, so every call on it in this class is
 * null-safe and does nothing when no view model is present.
 */
class TimelineFragment() : AbsFragment<TimelineViewModel>() {
    /**
     * Looks each view up again from requireView() on every call, with nothing cached. requireView
     * throws IllegalStateException when the fragment has no view, so this must not run before the
     * view exists or after it is destroyed.
     */
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Wires the header buttons, the add button, the three tab selectors and the multi-measurement
     * panel.
     */
    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.closeButtonACTV).setOnClickListener {
            activity?.onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.actionsButtonACTV).setOnClickListener {
            // A new AssessmentsClickListener is built for this fragment on every click and handed
            // the clicked view.
            AssessmentsClickListener(this).onClick(it)
        }
        findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC).setOnClickListener {
            // The camera is not opened here. The isMultipleOutlinesSupportedLD observer in
            // onViewCreated decides between the camera, a pre-fill question and an
            // outdated-backend dialog.
            getViewModel()?.checkIsMultipleOutlinesSupported()
        }
        findViewById<AppCompatTextView>(R.id.statusSelectACTV).setOnClickListener {
            fillStatusTab()
        }
        findViewById<AppCompatTextView>(R.id.therapySelectACTV).setOnClickListener {
            fillTherapyTab()
        }
        findViewById<AppCompatTextView>(R.id.infoSelectACIV).setOnClickListener {
            // Switching to the info tab clears the rows that fillStatusTab or fillTherapyTab
            // added, then shows the static info block.
            findViewById<LinearLayout>(R.id.statusTherapyLL).removeAllViews()
            findViewById<LinearLayout>(R.id.statusTherapyLL).visibility = View.GONE
            findViewById<LinearLayout>(R.id.infoLL).visibility = View.VISIBLE
            moveSelectorTo(R.id.infoSelectACIV)
        }
        findViewById<ConstraintLayout>(R.id.multiMeasurementDataLl).setOnClickListener {
            // The pager's current index is used directly as an index into the selected
            // assessment's draftMedia. The loadImageResponse observer then opens the loaded image.
            val indexSelected = findViewById<ViewPager2>(R.id.imagesPagerVP2).currentItem
            assessmentSelected?.draftMedia?.get(indexSelected)?.let {
                getViewModel()?.getAssessmentImage(it)
            }
        }
    }

    /**
     * Opens the camera only when the wound has an id and the arguments carry a patient; otherwise
     * it does nothing. The optional JSON is passed through unchanged, and the result returns under
     * CREATE_ASSESSMENT_REQUEST_CODE. woundSelected must already be set.
     */
    fun openMeasureCamera(preFillObservationsJson: String? = null) {
        woundSelected.id?.let { woundId ->
            args?.patient?.let {
                MeasureCameraActivity.openForResult(
                    this,
                    it,
                    woundId,
                    woundSelected.typeId?.toString(),
                    woundSelected.getTypeEnum(),
                    CREATE_ASSESSMENT_REQUEST_CODE,
                    preFillObservationsJson
                )
            }
        }
    }

    /**
     * A wound opens its edit screen directly. A stoma first fetches its form JSON, and the
     * stomaJsonLD observer in onViewCreated then opens the form.
     */
    fun onEditWoundClick() {
        // Without a patient in the arguments, neither branch runs.
        args?.patient?.let { patient ->
            when (woundSelected.getTypeEnum()) {
                WoundModel.Type.WOUND -> {
                    // The edit screen reports back to onActivityResult under
                    // EDIT_WOUND_REQUEST_CODE.
                    AddEditWoundActivity.openEditMode(
                        fragment = this,
                        requestCode = EDIT_WOUND_REQUEST_CODE,
                        patient = patient,
                        wound = woundSelected
                    )
                }
                WoundModel.Type.STOMA -> {
                    getViewModel()?.getStomaJson(woundSelected)
                }
            }
        }
    }

    /**
     * Chart points in ascending x order. Only setDataTo assigns them, and moveGraphToAssessment
     * reads them to find the point of a clicked assessment.
     */
    internal lateinit var listEntry: ArrayList<Entry>

    override fun provideLayoutId(): Int {
        return R.layout.fragment_timeline
    }

    override fun provideViewModelClass() = TimelineViewModel::class

    /**
     * Fills the info tab from one assessment. The group name is requested here and written later
     * by the getGroupNameByIdResponse observer.
     */
    private fun fillInfoUI(assessmentItem: AssessmentModel) {
        assessmentItem.groupId?.let { groupId ->
            getViewModel()?.getGroupNameById(groupId)
        }
        val assessmentCreatedBy = "${assessmentItem.createdByUser?.givenName} ${assessmentItem.createdByUser?.familyName}"
        val dateTime = "${assessmentItem.date?.let { DateTimeUtils.convertToDateFormat(it) }}, ${assessmentItem.date?.let { DateTimeUtils.convertToTimeFormat(it) }}"
        findViewById<AppCompatTextView>(R.id.assessmentCreatedByACTV).text = assessmentCreatedBy
        findViewById<AppCompatTextView>(R.id.createdOnACTV).text = dateTime
        // Any value of isPublic other than true, null included, shows the group-only label.
        findViewById<AppCompatTextView>(R.id.visibilityACTV).text = if (assessmentItem.isPublic == true) getString(R.string.ALL_TORDETEC_USERS) else getString(R.string.GROUP_ONLY)
    }

    /**
     * Written by the observationsResponse observer. fillStatusTab and fillTherapyTab do nothing
     * until both this field and translationsMap are set.
     */
    internal lateinit var observations: Observations
    /**
     * Written by the translationMapResponse observer and used to turn observation titles and
     * descriptions into display text.
     */
    internal lateinit var translationsMap: Map<String, String>

    /**
     * Pins all four edges of selectorPositionCV to the tab with the given id, so the selector
     * takes that tab's bounds. The transition must begin before applyTo, or the change is applied
     * without animation.
     */
    private fun moveSelectorTo(id: Int) {
        val constraintSet = ConstraintSet()

        // Clone the existing constraint layout
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))

        // Align the selector with the given view
        constraintSet.connect(
            R.id.selectorPositionCV,
            ConstraintSet.START,
            id,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.selectorPositionCV,
            ConstraintSet.END,
            id,
            ConstraintSet.END
        )
        constraintSet.connect(
            R.id.selectorPositionCV,
            ConstraintSet.TOP,
            id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.selectorPositionCV,
            ConstraintSet.BOTTOM,
            id,
            ConstraintSet.BOTTOM
        )

        // Begin a delayed transition on the constraint layout for animation
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))

        // Apply the modified constraints
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.selectModeLayoutCL))
    }

    /**
     * Must run after woundSelected is assigned, because openMeasureCamera reads it.
     */
    private fun checkIsOpenCameraAutomatically() {
        if (args?.toOpenCameraDirectly == true) {
            openMeasureCamera()
        }
    }

    /**
     * The notes block is shown only for a non-empty note. A null or empty note hides it.
     */
    private fun checkWoundNotesVisibility() {
        if (woundSelected?.note?.isNotEmpty() == true) {
            findViewById<ConstraintLayout>(R.id.notesCL).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.notesValueACTV).text = woundSelected?.note
        } else {
            findViewById<ConstraintLayout>(R.id.notesCL).visibility = View.GONE
        }
    }

    /**
     * woundSelected is lateinit and is set only from the arguments at the start of onViewCreated.
     * Every later step reads it, so the arguments must carry a wound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answer arrives in the translationMapResponse observer, which also reveals the tab
        // selector layout.
        getViewModel()?.getTranslationMap()

        // Must precede every call below, since each reads woundSelected.
        args?.wound?.let {
            woundSelected = it
        }

        checkIsOpenCameraAutomatically()
        checkWoundNotesVisibility()

        getViewModel()?.apply {
            // The chart row's visibility follows this flag. selectAssessment sets the row again
            // per wound type, and performAssessmentCountCheck hides it for an empty wound.
            toShowGraph.observe(viewLifecycleOwner) {
                if (it) {
                    findViewById<LinearLayout>(R.id.llChart).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llChart).visibility = View.GONE
                }
            }
            // The last assessment in the list becomes the selection. An empty list leaves
            // assessmentSelected null.
            getAssessmentsForWound.observe(viewLifecycleOwner) { assessmentList ->
                assessmentSelected = assessmentList.lastOrNull()

                assessmentAdapter.setData(assessmentList)
                // Must follow setData, because the empty-state check reads the adapter's
                // itemCount.
                performAssessmentCountCheck()
                // The view model computes the chart points, and the getChartData observer draws
                // them.
                setAssessmentChartData(assessmentList)
                setupPeekHeight()
            }

            // Every parse result redraws the status tab by clicking it. Selecting or editing an
            // assessment therefore always lands on the status tab.
            observationsResponse.observe(viewLifecycleOwner) {
                observations = it
                findViewById<AppCompatTextView>(R.id.statusSelectACTV).performClick()
            }

            // The freshly fetched wound replaces the one from the arguments, the header is redrawn
            // and the assessments are requested again.
            getWoundByIdResponse.observe(viewLifecycleOwner) { woundDocument ->
                woundSelected = woundDocument
                fillWoundViews(woundSelected)
                getAssessmentForWound()
                checkWoundNotesVisibility()
            }

            // Same refresh as above, but the empty-state check runs at once on the new
            // assessmentCount, before the assessment list reloads.
            getWoundByIdForUpdateAssessmentsCount.observe(viewLifecycleOwner) { woundDocument ->
                woundSelected = woundDocument
                performAssessmentCountCheck()
                getAssessmentForWound()
            }

            deleteAssessmentResponse.observe(viewLifecycleOwner) {
                // The row removed is the adapter's current selection. This assumes it is the
                // assessment whose id the delete action sent.
                assessmentAdapter.getSelectedPosition().let {
                    assessmentAdapter.deleteAssessment(it)
                    assessmentImagesPagerAdapter.deleteAssessmentImages()
                }

                // Once the last assessment is removed, the screen closes through the close
                // button's back press.
                if (assessmentAdapter.itemCount == 0) {
                    findViewById<AppCompatTextView>(R.id.closeButtonACTV).performClick()
                }
            }

            deleteAssessmentProgress.observe(viewLifecycleOwner) {
                findViewById<ProgressBar>(R.id.deleteAssessmentProgressB).visibility = if (it) View.VISIBLE else View.GONE
            }

            getChartData.observe(viewLifecycleOwner) {
                // The chart is always drawn with the year range.
                createLineChart(it, ChartRangeType.year)
            }

            getGroupNameByIdResponse.observe(viewLifecycleOwner) {
                findViewById<AppCompatTextView>(R.id.groupACTV).text = it
            }

            translationMapResponse.observe(viewLifecycleOwner) {
                // The status, therapy and info selector stays hidden until translations have
                // arrived.
                findViewById<ConstraintLayout>(R.id.selectModeLayoutCL).visibility = View.VISIBLE
                translationsMap = it
            }

            editAssessmentResponse.observe(viewLifecycleOwner) {
                // The edited JSON is stored on the local selection and parsed again. That triggers
                // observationsResponse and so redraws the status tab.
                assessmentSelected?.observationsJson = it

                assessmentSelected?.let {
                    updateAssessmentInfoAfterEdit(it)
                }
            }

            isAuthorOfAnAssessmentLD.observe(viewLifecycleOwner) {
                // The edit entry in the actions dialog depends on whether the current user is the
                // author.
                onActionButtonClick(it)
            }

            isMultipleOutlinesSupportedLD.observe(viewLifecycleOwner) { isSupported ->
                if (isSupported) {
                    // assessmentCount comes from the latest wound fetch. With count 0 or null the
                    // camera opens directly. With count 2, the view model is asked whether to
                    // offer pre-filling.
                    if ((woundSelected.assessmentCount ?: 0) > 0) {
                        getViewModel()?.checkIsNeedAskPreFillAssessmentInfo()
                    } else {
                        openMeasureCamera()
                    }
                } else {
                    // The dialog gets an empty callback, so closing it only dismisses it.
                    val backendIsOutdatedDialog = TordetecDialog.getBackendIsOutdatedDialog {}
                    backendIsOutdatedDialog.show(parentFragmentManager, backendIsOutdatedDialog.tag)
                }
            }
            
            // The pre-fill answer is handled by PreFillObserver, which is bound to this fragment.
            isNeedAskPreFillAssessmentInfoLD.observe(viewLifecycleOwner, PreFillObserver(this@TimelineFragment))

            // The pair's second value is the image metadata. openFull reads the first value, a
            // file, back from this LiveData's current value.
            loadImageResponse.observe(viewLifecycleOwner) { pair ->
                context?.let { context ->
                    pair.second?.let {
                        openFull(context, it)
                    }
                }
            }

            // Stalled pop-ups are handled by StalledPopupObserver, which is bound to this
            // fragment.
            stalledShowPopupLD.observe(viewLifecycleOwner, StalledPopupObserver(this@TimelineFragment))

            // The pair holds the stoma form JSON and its observations. The form's result returns
            // under EDIT_STOMA_REQUEST_CODE.
            stomaJsonLD.observe(viewLifecycleOwner) { stomaJson ->
                stomaJson?.let { (stomaJson, observations) ->
                    FormsActivity.openForResult(
                        this@TimelineFragment,
                        stomaJson,
                        observations,
                        false,
                        false,
                        EDIT_STOMA_REQUEST_CODE
                    )
                }
            }

            checkIsStalledSupportedByBackendLD.observe(viewLifecycleOwner) {
                // Applies the same rule as fillWoundViews: the banner shows only when the wound is
                // stalled and the backend check has posted true.
                findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility = if (woundSelected.isStalled == true) {
                    if (getViewModel()?.checkIsStalledSupportedByBackendLD?.value == true) View.VISIBLE else View.GONE
                } else View.GONE
            }
        }

        // The layout manager is set only when an activity is attached; the adapter is set
        // regardless.
        activity?.let {
            findViewById<RecyclerView>(R.id.assessmentsRv).layoutManager = CenterLayoutManager(
                it,
                LinearLayout.HORIZONTAL,
                false
            )
        }
        findViewById<RecyclerView>(R.id.assessmentsRv).adapter = assessmentAdapter

        setupPatient()
        // At this point the adapter is still empty, so the empty state depends only on the
        // arguments' assessmentCount.
        performAssessmentCountCheck()
        woundSelected.id?.let {
            // The wound observer also requests the assessments once the fresh wound arrives, so a
            // successful fetch loads them a second time after the call below.
            getViewModel()?.getWoundById(it)
        }
        fillWoundViews(woundSelected)
        getAssessmentForWound()
    }

    /**
     * Posts to the bottom sheet so the peek height is read after layout. The content's bottom
     * margin becomes the peek height minus assessment_background_radius. For example, 300 px minus
     * 24 px gives 276 px. getDimension's float is truncated by toInt, and with no context nothing
     * is subtracted.
     */
    private fun setupPeekHeight() {
        findViewById<CoordinatorLayout>(R.id.bottomSheetV).post {
            findViewById<CoordinatorLayout>(R.id.bottomSheetV).let {
                val bottomSheet = BottomSheetBehavior.from(
                    findViewById<CoordinatorLayout>(R.id.bottomSheetV)
                )

                findViewById<ConstraintLayout>(R.id.contentLayoutCL).apply {
                    val layoutParams = findViewById<ConstraintLayout>(R.id.contentLayoutCL).layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.bottomMargin = bottomSheet.peekHeight - (context?.resources?.getDimension(R.dimen.assessment_background_radius)?.toInt() ?: 0)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again whenever this screen
        // returns to the front.
        mainBridge.hideBottomNavigation(true)
    }

    /**
     * Metadata with measurement data opens the measurement result screen, and any other metadata
     * opens the plain full-screen viewer. Both read the image file from loadImageResponse's
     * current value, so nothing opens while that value is null.
     */
    private fun openFull(context: Context, metadata: MediaModel.Metadata) {
        if (metadata.measurementData != null) {
            getViewModel()?.loadImageResponse?.value?.let { (file, _) ->
                MeasurementResultHolderActivity.open(
                    context = context,
                    metadata = metadata,
                    type = woundSelected.getTypeEnum(),
                    photoPath = file.absolutePath
                )
            }
        } else {
            getViewModel()?.loadImageResponse?.value?.let { (file, _) ->
                TimelineFullScreenActivity.open(
                    context = context,
                    path = file.absolutePath
                )
            }
        }
    }

    /**
     * Rebuilds the image pager for the given drafts. Child 0 of a ViewPager2 is its internal
     * RecyclerView. Turning off prefetch and caching one view limits how many off-screen pages
     * stay built.
     */
    private fun setUpAssessmentImagePager(drafts: List<DraftMediaModel>) {
        (findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)?.layoutManager?.isItemPrefetchEnabled = false
        (findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)?.setItemViewCacheSize(1)

        // A new adapter is made on each selection, working on a fresh ArrayList copy. Later
        // deletions through it leave the assessment's own list untouched.
        assessmentImagesPagerAdapter = AssessmentImagesPagerAdapter(
            this,
            ArrayList(drafts),
            woundSelected.getTypeEnum()
        )

        findViewById<ViewPager2>(R.id.imagesPagerVP2).adapter = assessmentImagesPagerAdapter

        findViewById<ScrollingPagerIndicator>(R.id.indicatorSPI).attachToPager(
            findViewById<ViewPager2>(R.id.imagesPagerVP2)
        )

        // Invalidating and reattaching makes the indicator redraw its dots for the new adapter's
        // page count.
        findViewById<ScrollingPagerIndicator>(R.id.indicatorSPI).apply {
            invalidate()
            reattach()
        }

        // Jumps to the first image only when there is one.
        if (drafts.isNotEmpty()) {
            findViewById<ViewPager2>(R.id.imagesPagerVP2).setCurrentItem(
                0,
                true
            )
        }
        // A fake drag of 150 px is started, applied and ended at once. Positive offsets drag
        // toward the previous page in a left-to-right layout, and endFakeDrag lets the pager
        // settle onto a page again. This runs even when drafts is empty.
        findViewById<ViewPager2>(R.id.imagesPagerVP2).beginFakeDrag()
        findViewById<ViewPager2>(R.id.imagesPagerVP2).fakeDragBy(150f)
        findViewById<ViewPager2>(R.id.imagesPagerVP2).endFakeDrag()
    }

    /**
     * Set to the last item by the assessments observer and replaced on each click. The actions
     * dialog, edits, deletes and the image panel all act on it.
     */
    internal var assessmentSelected: AssessmentModel? = null
    /**
     * Built on first use, which is in onViewCreated. A click updates the selection, the pager and
     * measurements, and the info tab. The chart point is highlighted only once listEntry has been
     * set by a non-empty chart.
     */
    private val assessmentAdapter by lazy {
        AssessmentAdapter(
            scrollToPosition = { assessmentPosition ->
                scrollToAssessment(assessmentPosition)
            },
            onAssessmentClick = { assessmentItem ->
                assessmentSelected = assessmentItem
                selectAssessment(assessmentItem)
                fillInfoUI(assessmentItem)
                if (this::listEntry.isInitialized) {
                    assessmentItem.date?.let {
                        moveGraphToAssessment(it, listEntry)
                    }
                }
            }
        )
    }

    /**
     * Replaced by setUpAssessmentImagePager. The delete observer uses it, so an assessment must
     * have been selected with images before a delete result arrives.
     */
    private lateinit var assessmentImagesPagerAdapter: AssessmentImagesPagerAdapter

    /**
     * Assigned from the arguments, then replaced by each wound fetch the observers receive.
     */
    internal lateinit var woundSelected: WoundModel

    /**
     * Read once from the arguments. It is null when the key is missing or holds another type,
     * because as? does not throw.
     */
    private val args: Args? by lazy {
        arguments?.getSerializable(KEY_ARGS) as? Args
    }

    /**
     * Stored in the Bundle as a Serializable. Its wound and patient must serialize too, or writing
     * the Bundle fails at runtime.
     */
    private data class Args(
        val wound: WoundModel,
        val patient: PatientModel,
        val toOpenCameraDirectly: Boolean
    ) : Serializable

    /**
     * The cast runs on first use and throws ClassCastException if the host activity does not
     * implement MainBridge.
     */
    private val mainBridge by lazy {
        (activity as MainBridge)
    }

    /**
     * On this screen, a reported lack of internet shows nothing.
     */
    override fun showNoInternetError() { }

    /**
     * With at least one assessment, the full actions dialog opens, and edit is shown only to the
     * author. Otherwise a reduced dialog offers only wound editing. Edits and deletes act on
     * assessmentSelected; with no selection or no id, those actions do nothing.
     */
    private fun onActionButtonClick(isAuthor: Boolean) {
        if (::woundSelected.isInitialized && (woundSelected.assessmentCount ?: 0) > 0) {
            val assessmentsActionsDialog = ActionsDialog.getAssessmentsActionsDialog(
                type = woundSelected.getTypeEnum(),
                onDiscardClick = {},
                onEditAssessmentClick = {
                    assessmentSelected?.observationsJson?.let {
                        // The selected assessment's JSON opens in the form, and the result returns
                        // under EDIT_ASSESSMENT_REQUEST_CODE.
                        FormsActivity.openForResult(
                            this,
                            it,
                            null,
                            false,
                            true,
                            EDIT_ASSESSMENT_REQUEST_CODE
                        )
                    }
                },
                onEditWoundClick = {
                    onEditWoundClick()
                },
                onDeleteAssessmentClick = {
                    assessmentSelected?.id?.let { assessmentRemoteId ->
                        getViewModel()?.deleteAssessment(assessmentRemoteId)
                    }
                },
                isShowEdit = isAuthor)
            assessmentsActionsDialog.show(
                parentFragmentManager,
                assessmentsActionsDialog.tag
            )
        } else {
            val noAssessmentsActionsDialog = NoAssessmentsActionsDialog.getNoAssessmentsActionsDialog(
                onDiscardClick = {},
                onEditWoundClick = {
                    onEditWoundClick()
                },
                type = woundSelected.getTypeEnum()
            )
            noAssessmentsActionsDialog.show(
                parentFragmentManager,
                noAssessmentsActionsDialog.tag
            )
        }
    }

    /**
     * Every call in this class uses the default false. The list arrives in the
     * getAssessmentsForWound observer.
     */
    private fun getAssessmentForWound(withVerifyStalled: Boolean = false) {
        getViewModel()?.getAssessments(withVerifyStalled)
    }

    private fun setupPatient() {
        args?.patient?.let {
            findViewById<AppCompatTextView>(R.id.patientNameACTV).text = it.fullName
            findViewById<AppCompatTextView>(R.id.patientInfoACTV).text = it.getPatientInfo()
        }
    }

    private fun setAssessmentChartData(assessmentList: List<AssessmentModel>) {
        getViewModel()?.getChartData(assessmentList)
    }

    private fun performAssessmentCountCheck() {
        // The empty state appears only when the wound reports 0 or null assessments and the
        // adapter is also empty. A count of 0 with 2 rows loaded still shows the list.
        if ((woundSelected.assessmentCount == 0 || woundSelected.assessmentCount == null) && assessmentAdapter.itemCount == 0) {
            findViewById<AppCompatImageView>(R.id.emptyAssessmentPlaceholderIv).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.addNewWoundLblTv).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.addWoundDescriptionTv).visibility = View.VISIBLE

            findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility = View.GONE
            findViewById<CoordinatorLayout>(R.id.bottomSheetV).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.contentLayoutCL).apply {
                val layoutParams = findViewById<ConstraintLayout>(R.id.contentLayoutCL).layoutParams as CoordinatorLayout.LayoutParams
                // The bottom sheet is hidden, so the content needs no space kept for its peek
                // height.
                layoutParams.bottomMargin = 0
                this.layoutParams = layoutParams
            }
            findViewById<LinearLayout>(R.id.llChart).visibility = View.GONE
        } else {
            findViewById<AppCompatImageView>(R.id.emptyAssessmentPlaceholderIv).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.addNewWoundLblTv).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.addWoundDescriptionTv).visibility = View.GONE
            findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility = View.VISIBLE
            findViewById<CoordinatorLayout>(R.id.bottomSheetV).visibility = View.VISIBLE

            findViewById<CoordinatorLayout>(R.id.bottomSheetV).post { // the peek height is known only after layout
                findViewById<ConstraintLayout>(R.id.contentLayoutCL).apply {
                    val layoutParams = findViewById<ConstraintLayout>(R.id.contentLayoutCL).layoutParams as CoordinatorLayout.LayoutParams
                    val bottomSheet = BottomSheetBehavior.from(this@TimelineFragment.findViewById<CoordinatorLayout>(R.id.bottomSheetV))
                    layoutParams.bottomMargin = bottomSheet.peekHeight - (this@TimelineFragment.context?.resources?.getDimension(R.dimen.assessment_background_radius)?.toInt() ?: 0)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    private fun fillWoundViews(woundDocumentItem: WoundModel) {
        // A wound without woundTypeUi text shows the NO_WOUND_TYPE string.
        findViewById<AppCompatTextView>(R.id.woundNameTv).text = woundDocumentItem.woundTypeUi?.text ?: context?.getString(R.string.NO_WOUND_TYPE)
        findViewById<AppCompatTextView>(R.id.bodyPartTv).text = woundDocumentItem.getGeneralInfo(resources)
        // If the backend-support check has not posted yet, the banner stays hidden until its
        // observer runs.
        findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility = if (woundDocumentItem.isStalled == true) {
            if (getViewModel()?.checkIsStalledSupportedByBackendLD?.value == true) View.VISIBLE else View.GONE
        } else View.GONE
    }

    /**
     * Posted so the scroll and selection run after the pending layout pass of the list.
     */
    private fun scrollToAssessment(assessmentPosition: Int) {
        findViewById<RecyclerView>(R.id.assessmentsRv)?.post {
            findViewById<RecyclerView>(R.id.assessmentsRv)?.smoothScrollToPosition(assessmentPosition)
            assessmentAdapter.selectItem(assessmentPosition)
        }
    }

    /**
     * Parsing happens in the view model, and the observationsResponse observer redraws the status
     * tab.
     */
    private fun updateAssessmentInfoAfterEdit(assessmentItem: AssessmentModel) {
        assessmentItem.observationsJson?.let {
            getViewModel()?.parseObservations(it)
        }
    }

    /**
     * Updates the image pager, measurement panel and detail blocks for one assessment, then asks
     * for its observations. Null draft entries are dropped before the pager is built.
     */
    private fun selectAssessment(assessmentItem: AssessmentModel) {
        if (!assessmentItem.draftMedia.isNullOrEmpty()) {
            findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility = View.VISIBLE
            findViewById<ScrollingPagerIndicator>(R.id.indicatorSPI).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.emptyAssessmentsLL).visibility = View.GONE

            setUpAssessmentImagePager(assessmentItem.draftMedia.orEmpty().filterNotNull())
        } else {
            findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility = View.GONE
            findViewById<ScrollingPagerIndicator>(R.id.indicatorSPI).visibility = View.GONE
            findViewById<LinearLayout>(R.id.emptyAssessmentsLL).visibility = View.VISIBLE
        }

        // Only the first draft that carries measurement data is used. Later drafts are ignored
        // here.
        val measurementData = assessmentItem.draftMedia?.firstOrNull { it?.metadata?.measurementData != null }?.metadata?.measurementData
        // The type is taken from the arguments' wound, not from woundSelected. A null type leaves
        // every panel as it was.
        when (args?.wound?.getTypeEnum()) {
            WoundModel.Type.WOUND -> {
                findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llChart).visibility = if (getViewModel()?.toShowGraph?.value == true) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.woundDetailsLL).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.stomaDetailsLL).visibility = View.GONE
                // Each list gets one entry per measured outline. The "area" annotation, with width
                // from the "line" prefixed "width" and length from the one prefixed "length", is
                // one outline. Each "outline" annotation adds another.
                val allArea = arrayListOf<Double?>()
                val allDepth = arrayListOf<Double?>()
                val allCircumference = arrayListOf<Double?>()
                val allWidth = arrayListOf<Double?>()
                val allLength = arrayListOf<Double?>()

                val allAnnotations = measurementData?.annotationList
                val firstArea = allAnnotations?.firstOrNull { it?.type == "area" }
                if (allAnnotations != null && firstArea != null) {
                    allArea.add(firstArea.area)
                    allDepth.add(firstArea.depth)
                    allCircumference.add(firstArea.circumference)

                    val firstLine = allAnnotations.filter { it?.type == "line" }
                    val horizontal = firstLine.firstOrNull { it?.prefix == "width" }
                    val vertical = firstLine.firstOrNull { it?.prefix == "length" }

                    allWidth.add(horizontal?.length)
                    allLength.add(vertical?.length)
                }

                measurementData?.annotationList?.filter { it?.type == "outline" }?.forEach {
                    allArea.add(it?.area)
                    allDepth.add(it?.depth)
                    allCircumference.add(it?.circumference)
                    allWidth.add(it?.width)
                    allLength.add(it?.length)
                }

                // One area entry uses the single panel. An area annotation plus one outline gives
                // 2 entries, and no annotations give 0; both use the totals panel, the latter with
                // totals of 0.
                if (allArea.size == 1) {
                    findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.lengthRl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.widthRl).visibility = View.VISIBLE
                    findViewById<View>(R.id.lwDividerV).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.multiMeasurementDataLl).visibility = View.GONE

                    findViewById<AppCompatTextView>(R.id.areaValueTv).text = allArea[0]?.let { getString(R.string.cm_square, getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString()) } ?: getString(
                        R.string.not_a_number)
                    findViewById<AppCompatTextView>(R.id.circumferenceValueTv).text = allCircumference[0]?.let { getString(R.string.cm, getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString()) } ?: getString(
                        R.string.not_a_number)
                    // Depth is multiplied by 10 for the mm label. For example, 0.35 becomes 3.5
                    // before formatting.
                    findViewById<AppCompatTextView>(R.id.depthValueTv).text = allDepth[0]?.let {
                        (it * 10).let {
                            getString(R.string.mm, getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString())
                        }
                    } ?: getString(
                        R.string.not_a_number)
                    // Length and width are shown as bare numbers, without a unit string.
                    findViewById<AppCompatTextView>(R.id.lengthValueTv).text = allLength[0]?.let { getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString() } ?: getString(
                        R.string.not_a_number)
                    findViewById<AppCompatTextView>(R.id.widthValueTv).text = allWidth[0]?.let { getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString() } ?: getString(
                        R.string.not_a_number)
                } else {
                    findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.lengthRl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.widthRl).visibility = View.GONE
                    findViewById<View>(R.id.lwDividerV).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.multiMeasurementDataLl).visibility = View.VISIBLE
                    // Null values are skipped in the sums. Outlines with area 2.5 and 1.25 and
                    // depths 0.3 and 0.2 show a total area of 3.75 and a total depth of 0.5 × 10 =
                    // 5.0 mm.
                    val totalArea = allArea.filterNotNull().sum()
                    val totalDepth = allDepth.filterNotNull().sum()

                    findViewById<AppCompatTextView>(R.id.totalAreaValueTv).text = getString(R.string.cm_square, getString(R.string.float_format_two_points).format(Locale.UK, totalArea).toDouble().toString())
                    findViewById<AppCompatTextView>(R.id.totalDepthValueTv).text = (totalDepth*10).let { getString(R.string.mm, getString(R.string.float_format_two_points).format(Locale.UK, it).toDouble().toString()) }
                }
            }
            WoundModel.Type.STOMA -> {
                findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llChart).visibility = View.GONE
                findViewById<LinearLayout>(R.id.woundDetailsLL).visibility = View.GONE
                findViewById<LinearLayout>(R.id.stomaDetailsLL).visibility = View.VISIBLE

                // Stoma values come from the first annotation of the measurement, whatever its
                // type. Its length and depth are multiplied by 10 for the mm label.
                findViewById<AppCompatTextView>(R.id.diameterStomaValueTv).text = measurementData?.annotationList?.firstOrNull()?.length?.let {
                    (it * 10.0).let { getString(R.string.mm, getString(R.string.float_format_two_points).format(Locale.UK, (it)).toDouble().toString()) }
                } ?: getString(R.string.not_a_number)
                findViewById<AppCompatTextView>(R.id.heightStomaValueTv).text = measurementData?.annotationList?.firstOrNull()?.depth?.let {
                    (it * 10.0).let { getString(R.string.mm, getString(R.string.float_format_two_points).format(Locale.UK, (it)).toDouble().toString()) }
                } ?: getString(R.string.not_a_number)

                // Each optional stoma row is hidden first and shown again only when the wound has
                // that value. A row therefore never keeps text from an earlier call.
                findViewById<ConstraintLayout>(R.id.stomaSystemCL).visibility = View.GONE
                woundSelected.extendedProperties?.stomaSystemUi?.let {
                    findViewById<ConstraintLayout>(R.id.stomaSystemCL).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.stomaSystemValueACTV).text = it
                }

                findViewById<ConstraintLayout>(R.id.stomaShapeCL).visibility = View.GONE
                // A non-null shape list is joined with commas, so ["a", "b"] shows as "a, b".
                woundSelected.extendedProperties?.stomaShapeUi?.joinToString(", ")?.let {
                    findViewById<ConstraintLayout>(R.id.stomaShapeCL).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.stomaShapeValueACTV).text = it
                }

                findViewById<ConstraintLayout>(R.id.stomaIndicationCL).visibility = View.GONE
                woundSelected.extendedProperties?.indicationUi?.let {
                    findViewById<ConstraintLayout>(R.id.stomaIndicationCL).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.stomaIndicationValueACTV).text = it
                }

                findViewById<ConstraintLayout>(R.id.stomaRecommendedCL).visibility = View.GONE
                woundSelected.extendedProperties?.replacementIntervalUi?.let {
                    findViewById<ConstraintLayout>(R.id.stomaRecommendedCL).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.stomaRecommendedValueACTV).text = it
                }

                findViewById<ConstraintLayout>(R.id.stomaNotesCL).visibility = View.GONE
                woundSelected.note?.let {
                    findViewById<ConstraintLayout>(R.id.stomaNotesCL).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.stomaNotesValueACTV).text = it
                }
            }
            null -> {}
        }

        // Runs for both types after the panels are filled. Each selection therefore also refreshes
        // the status tab.
        assessmentItem.observationsJson?.let {
            getViewModel()?.parseObservations(it)
        }
    }

    private fun moveGraphToAssessment(timestampSelected: Long, entriesList: ArrayList<Entry>) {
        // Entries are built with the same toFloat in setDataTo, so equal timestamps compare equal.
        // Float keeps 24 significant bits, so values between 2^40 and 2^41 round to multiples of
        // 131072, and timestamps that close share one x.
        val ts = timestampSelected.toFloat()
        if (entriesList.isNotEmpty()) {
            for (i in 0 until entriesList.size) {
                if (entriesList[i].x == ts) {
                    // Data set index 0 and data index 0 point at the single LineDataSet in the
                    // chart's single LineData.
                    val h = Highlight(entriesList[i].x, entriesList[i].y, 0)
                    h.dataIndex = 0
                    // Passing false stops the chart from calling its value-selected listener.
                    // Without that, highlighting would reselect the adapter item and loop back
                    // here.
                    findViewById<LineChart>(R.id.lineChart).highlightValue(h, false)
                    findViewById<LineChart>(R.id.lineChart).zoomToCenter(0f, 0f)
                }
            }
        } else {
            // Shown when the stored entry list is empty.
            Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reconfigures the chart's axes, gestures and selection listener on every call, then replaces
     * its data. The observer always passes the year range.
     */
    private fun createLineChart(chartLineData: List<LineChartData>, type: ChartRangeType) {

        // Old values are cleared, so points from an earlier assessment list do not remain while
        // the new data is built.
        if (findViewById<LineChart>(R.id.lineChart).data != null) {
            (findViewById<LineChart>(R.id.lineChart).data as LineData).clearValues()
            (findViewById<LineChart>(R.id.lineChart).data as LineData).notifyDataChanged()
            findViewById<LineChart>(R.id.lineChart).notifyDataSetChanged()
            findViewById<LineChart>(R.id.lineChart).invalidate()
            findViewById<LineChart>(R.id.lineChart).zoomToCenter(0f, 0f)
        }

        // disable the right axis and the description text
        findViewById<LineChart>(R.id.lineChart).axisRight.isEnabled = false
        findViewById<LineChart>(R.id.lineChart).description.isEnabled = false

        findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)

        findViewById<LineChart>(R.id.lineChart).legend.apply {
            isEnabled = false
        }

        findViewById<LineChart>(R.id.lineChart).xAxis.apply {
            isEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            isGranularityEnabled = true
            // The axis labels come from a formatter chosen by the range type.
            valueFormatter = ChartRangeCalculator.getGraphAxisFormatter(type)
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setTextSize(12f) // set the text size
            enableGridDashedLine(10f, 10f, 0f)
        }

        findViewById<LineChart>(R.id.lineChart).axisLeft.apply {
            isEnabled = true
            isGranularityEnabled = true
            setDrawTopYLabelEntry(true)
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(true)
            setDrawGridLinesBehindData(false)
            setTextSize(12f) // set the text size
        }

        findViewById<LineChart>(R.id.lineChart).apply {
            // enable touch gestures
            setTouchEnabled(true)

            onChartGestureListener

            // scale along the x axis only
            setScaleXEnabled(true)
            setScaleYEnabled(false)
            // enable pinch zoom
            setPinchZoom(true)
            setDoubleTapToZoomEnabled(true)
            setDragDecelerationEnabled(false)
            setExtraOffsets(5f, 5f, 5f, 5f)
        }

        // A tapped point carries its assessment's timestamp as entry data, set in setDataTo, and
        // the adapter selects the item by that timestamp.
        findViewById<LineChart>(R.id.lineChart).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(
                e: com.github.mikephil.charting.data.Entry?,
                h: com.github.mikephil.charting.highlight.Highlight?,
            ) {
                val timestamp = (e?.data as Long?)
                timestamp?.let {
                    assessmentAdapter.selectItem(it)
                }
            }

            override fun onNothingSelected() {}
        })

        // Builds a single line of area against timestamp, or sets empty data when there are no
        // points.
        fun setDataTo(chartLineData: List<LineChartData>) {
            if (chartLineData.isNotEmpty()) {
                val yValues = ArrayList<Entry>()
                // Entries are sorted ascending by timestamp, so first() and last() below are the
                // x-range bounds. Items with a null timestamp are skipped. If every timestamp is
                // null, yValues stays empty and first() throws NoSuchElementException.
                val list = chartLineData.sortedWith(compareBy { it.timeStamp })

                list.forEach {
                    if (it.timeStamp != null) {
                        val x = it.timeStamp.toFloat()
                        // The y value is the assessment's area.
                        val y = it.area.toFloat()
                        val current = Entry(x, y, it.timeStamp)
                        yValues.add(current)
                    }
                }
                // Assigned only here, when chart data is non-empty. Until then, the isInitialized
                // check in onAssessmentClick keeps moveGraphToAssessment from running.
                listEntry = yValues
                val firstX = yValues.first().x
                val lastX = yValues.last().x
                // The x-axis bounds come from the first and last timestamps and the range type,
                // not from the data alone.
                val xRangePair = ChartRangeCalculator.minMaxXRange(firstX, lastX, type)

                // The label "A" is never drawn, because the legend is disabled above.
                val set1 = LineDataSet(yValues, "A")
                findViewById<LineChart>(R.id.lineChart).xAxis.axisMaximum = xRangePair.second.toFloat()
                findViewById<LineChart>(R.id.lineChart).xAxis.axisMinimum = xRangePair.first.toFloat()

                set1.apply {
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    enableDashedHighlightLine(10f, 5f, 0f)
                    highLightColor = Color.BLACK
                    color = Color.RED
                    setDrawValues(true)
                    valueTextSize = 10f
                    setDrawCircles(true)
                    setDrawCircleHole(false)
                    setCircleColor(Color.RED)
                    circleRadius = 3f
                    lineWidth = 1.5f
                }

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1)

                val lineData = LineData(dataSets)
                findViewById<LineChart>(R.id.lineChart).data = lineData
                findViewById<LineChart>(R.id.lineChart).invalidate()
            } else {
                // With no points, an empty LineData replaces the old data. listEntry is not
                // assigned in this branch.
                val lineData = LineData()
                findViewById<LineChart>(R.id.lineChart).data = lineData
                findViewById<LineChart>(R.id.lineChart).invalidate()
            }
        }

        setDataTo(chartLineData)
    }

    /**
     * Rebuilds the status rows from the first observation result, but only when its title contains
     * "status". That title and its components are asserted with !!, which throws if either is
     * null. If observations or translations are missing, the click does nothing and the selector
     * does not move.
     */
    private fun fillStatusTab() {
        if (::observations.isInitialized && ::translationsMap.isInitialized) {
            findViewById<LinearLayout>(R.id.statusTherapyLL).removeAllViews()
            // An empty result list still clears the rows and switches to the tab, which then shows
            // nothing.
            observations.results?.takeIf { it.isNotEmpty() }?.let { resultList ->
                resultList[0].title!!.takeIf { it.contains("status") }?.let {
                    resultList[0].components!!.takeIf { it.isNotEmpty() }?.let { componentList ->
                        for (component in componentList) {
                            val titleValueView = TitleValueView(requireContext())
                            titleValueView.setTitleText(ObservationUtils.getTitle(component.title, translationsMap))
                            titleValueView.setValueText(ObservationUtils.getDescription(component.description, translationsMap))
                            findViewById<LinearLayout>(R.id.statusTherapyLL).addView(titleValueView)
                        }
                    }
                }
            }
            findViewById<LinearLayout>(R.id.statusTherapyLL).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.infoLL).visibility = View.GONE
            moveSelectorTo(R.id.statusSelectACTV)
        }
    }

    /**
     * Same as fillStatusTab, but it reads the second result and needs at least 2 results with a
     * title containing "therapy". With a single result, the therapy tab opens empty.
     */
    private fun fillTherapyTab() {
        if (::observations.isInitialized && ::translationsMap.isInitialized) {
            findViewById<LinearLayout>(R.id.statusTherapyLL).removeAllViews()
            observations.results?.takeIf { it.size > 1 }?.let { resultList ->
                resultList[1].title!!.takeIf { it.contains("therapy") }?.let {
                    resultList[1].components!!.takeIf { it.isNotEmpty() }?.let { componentList ->
                        for (component in componentList) {
                            val titleValueView = TitleValueView(requireContext())
                            titleValueView.setTitleText(ObservationUtils.getTitle(component.title, translationsMap))
                            titleValueView.setValueText(ObservationUtils.getDescription(component.description, translationsMap))
                            findViewById<LinearLayout>(R.id.statusTherapyLL).addView(titleValueView)
                        }
                    }
                }
            }
            findViewById<LinearLayout>(R.id.statusTherapyLL).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.infoLL).visibility = View.GONE
            moveSelectorTo(R.id.therapySelectACTV)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            EDIT_WOUND_REQUEST_CODE -> {
                if (data != null) {
                    // The three checks are independent. A result that reports deletion and also
                    // carries a wound id both opens the wound list and fetches that wound.
                    if (AddEditWoundActivity.getIsDeleted(data)) {
                        args?.patient?.let { mainBridge.openWoundListFragment(it) }
                    }
                    AddEditWoundActivity.getWoundId(data)?.let { woundId ->
                        getViewModel()?.getWoundById(woundId)
                    }
                    if (AddEditWoundActivity.getIsChangeActive(data)) {
                        // A change of the active flag pops this fragment off the back stack.
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            CREATE_ASSESSMENT_REQUEST_CODE -> {
                // After a new assessment, only the stalled-support check runs. Its observer in
                // onViewCreated refreshes the stalled banner.
                getViewModel()?.checkIsStalledSupportedByBackend()
            }
            EDIT_ASSESSMENT_REQUEST_CODE -> {
                // update edited assessment
                data?.let { intent ->
                    FormsActivity.getObservationJson(intent)?.let { observationJson ->
                        assessmentSelected?.id?.let {
                            // The edited JSON goes to the view model under the selected
                            // assessment's id, and editAssessmentResponse brings it back for
                            // display.
                            getViewModel()?.editAssessmentId(it, observationJson)
                        }
                    }
                }
            }
            EDIT_STOMA_REQUEST_CODE -> {
                // Saving the stoma needs the patient's tordetecPatientId and the wound id as
                // numbers. If either is missing, nothing is saved. A wound without updateDate uses
                // the current time.
                data?.let { intent ->
                    FormsActivity.getObservationJson(intent)?.let { observationsJson ->
                        args?.patient?.tordetecPatientId?.let { patientRemoteId ->
                            woundSelected.id?.toLong()?.let { woundLocalId ->
                                observationsJson.let { observationsJson ->
                                    getViewModel()?.editStoma(
                                        woundId = woundLocalId,
                                        updateDate = woundSelected.updateDate
                                            ?: System.currentTimeMillis(),
                                        json = observationsJson,
                                        patientId = patientRemoteId.toLong()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The four request codes are distinct, so onActivityResult can tell the launched screens
         * apart.
         */
        private const val CREATE_ASSESSMENT_REQUEST_CODE = 2

        private const val EDIT_WOUND_REQUEST_CODE = 1
        private const val EDIT_STOMA_REQUEST_CODE = 4

        private const val EDIT_ASSESSMENT_REQUEST_CODE = 3

        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Packs the wound, the patient and the camera flag into Args under KEY_ARGS, so the lazy
         * args property can read them back.
         */
        fun newInstance(
            wound: WoundModel,
            patient: PatientModel,
            toOpenCameraDirectly: Boolean,
        ) = TimelineFragment().apply {
            val args = bundleOf(
                KEY_ARGS to Args(
                    wound = wound,
                    patient = patient,
                    toOpenCameraDirectly = toOpenCameraDirectly
                )
            )
            arguments = args
        }
    }
}
