/*
 * Shows a patient's wounds as one list split into active and inactive sections. The fragment
 * starts either in patient mode or, from an appointment, in direct-assessment mode. Both factory
 * methods store their argument under the same bundle key string, and two lazy safe casts decide
 * which mode applies. onViewCreated asks the view model whether stoma is allowed and whether the
 * backend supports the stalled flag. The stalled answer attaches the adapter and starts the fetch,
 * and the wound-list observer then fills either the list or the empty placeholder. Opening a
 * timeline by tap, adding a wound and creating a stoma use only the patient-mode patient.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundObject
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTitle
import io.tordetec.tordetecWoundOnPremise.ui.adapters.WoundsAdapter
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainBridge
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_wound_list.*
import java.io.Serializable
import kotlin.reflect.KClass

class WoundListFragment : AbsFragment<WoundListViewModel>() {
    /**
     * The cast runs on first use, so the host activity must implement MainBridge; any other host
     * throws ClassCastException at that point.
     */
    private val mainBridge by lazy { activity as MainBridge }

    /**
     * Both modes share one bundle key, so at most one of args and argsDirectAssessment is
     * non-null; the safe cast yields null when the stored object belongs to the other mode.
     */
    private val args: Args? by lazy {
        arguments?.getSerializable(ARGS_KEY) as? Args
    }

    private val argsDirectAssessment: ArgsDirectAssessment? by lazy {
        arguments?.getSerializable(ARGS_KEY) as? ArgsDirectAssessment
    }

    /**
     * Set once the direct-assessment timeline has been opened, so later emissions of the wound
     * list after a refresh or a return to this screen do not open it again.
     */
    private var isDirectTimelineOpened = false

    override fun provideViewModelClass(): KClass<WoundListViewModel> = WoundListViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_wound_list

    /**
     * A tap opens the timeline only in patient mode; in direct-assessment mode args is null and
     * the tap does nothing. The tapped item is cast to WoundModel before navigating.
     */
    private val woundsAdapter =
            WoundsAdapter { wound ->
                val woundModel = wound as WoundModel
                args?.let {
                    it.patient?.let { patient ->
                        mainBridge.openTimelineFragment(woundModel, patient, false)
                    }
                }
            }

    override fun initListeners() {
        backButtonACTV.setOnClickListener { mainBridge.openMyPatientsFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two calls start the setup chain; their answers come back through the LiveData
        // observers registered below.
        viewModel?.isStomaAllowed()
        viewModel?.checkIsStalledSupportedByBackend()
        viewModel?.let { model ->
            model.checkIsStalledSupportedByBackendLD.observe(viewLifecycleOwner, Observer {
                woundsAdapter.setIsStalled(it == true)
                woundsListRv.adapter = woundsAdapter
                woundsListRv.layoutManager = LinearLayoutManager(activity)
                viewModel?.refresh()
                getWoundList()
            })

            model.getWoundsList.observe(viewLifecycleOwner, Observer { response ->
                if (response.isNotEmpty()) {
                    // A direct assessment with a wound id opens that wound's timeline straight away
                    if (!isDirectTimelineOpened && argsDirectAssessment != null && argsDirectAssessment?.appointmentModel?.woundId != null && (argsDirectAssessment?.appointmentModel?.woundId ?: 0) > 0) {
                        isDirectTimelineOpened = true
                        // The wound is looked up by id. For example, woundId 7 with loaded ids 3
                        // and 7 opens wound 7. When nothing matches, an empty WoundModel() is
                        // passed. The final true differs from the false passed on an ordinary tap.
                        argsDirectAssessment?.appointmentModel?.let { appointment ->
                            appointment.patient?.let { patient ->
                                mainBridge.openTimelineFragment(
                                        response.firstOrNull { wound ->
                                            wound.id == appointment.woundId
                                        }
                                                ?: WoundModel(), patient, true)
                            }
                        }
                    }

                    nonEmptyWoundListCl.isVisible = true
                    emptyPlacholderLL.isVisible = false
                    headerCl.isVisible = true


                    val activeWoundTitle = WoundTitle(getString(R.string.ACTIVE))
                    // Wounds whose isActive is null match neither filter and appear in neither
                    // section.
                    val activeWoundList = response.filter { it.isActive == true }

                    val inactiveWoundTitle = WoundTitle(getString(R.string.INACTIVE))
                    val inactiveWoundList = response.filter { it.isActive == false }

                    val listOfWoundsObject = mutableListOf<WoundObject>()

                    // A title is added only when its section has wounds, so a list of only
                    // inactive wounds starts with the INACTIVE title.
                    if (activeWoundList.isNotEmpty()) {
                        listOfWoundsObject.add(activeWoundTitle)
                        listOfWoundsObject.addAll(activeWoundList)
                    }
                    if (inactiveWoundList.isNotEmpty()) {
                        listOfWoundsObject.add(inactiveWoundTitle)
                        listOfWoundsObject.addAll(inactiveWoundList)
                    }

                    woundsAdapter.setData(listOfWoundsObject)
                    setupPatientNonEmptyList()
                } else {
                    // In direct-assessment mode the patient name and info fields are left
                    // untouched, because this method fills them only from args.
                    setupPatientForEmptyWoundList()
                    nonEmptyWoundListCl.isVisible = false
                    emptyPlacholderLL.isVisible = true
                    patientInfoLayoutCL.isVisible = true
                }
            })

            model.refreshAdapter.observe(viewLifecycleOwner, Observer {
                // Redraws the items already held by the adapter without fetching new data.
                woundsAdapter.refresh()
            })

            model.stomaJsonLD.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // The pair's first and second values are passed to the form screen, and its
                    // result returns through onActivityResult under REQUEST_CODE_CREATE_STOMA.
                    FormsActivity.openForResult(this, it.first, it.second, openLastPage = false,
                            isVisibleMoreButton = false, requestCode = REQUEST_CODE_CREATE_STOMA)
                }
            })
            model.isStomaAllowedLD.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // The menu is configured only once a non-null answer arrives; until then the
                    // speed dial has no listeners set here.
                    initializeActionMenu(it)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty adapter, including on a first resume before data has arrived, restarts the
        // stalled-support check, and its observer then reloads the list.
        if (woundsAdapter.itemCount == 0) viewModel?.checkIsStalledSupportedByBackend()
        mainBridge.hideBottomNavigation(false)
    }

    /**
     * With stoma allowed, the speed dial expands into two actions, add stoma and add wound;
     * otherwise the main button itself opens the add-wound screen and no action items are added.
     */
    private fun initializeActionMenu(isStomaAllowed: Boolean) {
        if (isStomaAllowed) {
            val stomaIcon = activity?.let {
                AppCompatResources.getDrawable(it, R.drawable.ic_add_stoma)
            }
            addActionMenu.addActionItem(
                    SpeedDialActionItem.Builder(
                            R.id.add_stoma, stomaIcon)
                            .setFabImageTintColor(ResourcesCompat.getColor(resources, R.color.white, activity?.theme))
                            .setFabBackgroundColor(ResourcesCompat.getColor(resources, R.color.add_wound_action_menu_items_color, activity?.theme))
                            .setLabel(R.string.ADD_STOMA)
                            .setLabelColor(Color.BLACK)
                            .setLabelBackgroundColor(Color.TRANSPARENT)
                            .create())

            val woundIcon = activity?.let {
                AppCompatResources.getDrawable(it, R.drawable.ic_add_wound)
            }

            addActionMenu.addActionItem(
                    SpeedDialActionItem.Builder(
                            R.id.add_wound, woundIcon)
                            .setFabImageTintColor(ResourcesCompat.getColor(resources, R.color.white, activity?.theme))
                            .setFabBackgroundColor(ResourcesCompat.getColor(resources, R.color.add_wound_action_menu_items_color, activity?.theme))
                            .setLabel(R.string.ADD_WOUND)
                            .setLabelColor(Color.BLACK)
                            .setLabelBackgroundColor(Color.TRANSPARENT)
                            .create()
            )

            addActionMenu.setOnChangeListener(object : SpeedDialView.OnChangeListener {
                override fun onMainActionSelected(): Boolean {
                    return false
                }

                override fun onToggleChanged(isOpen: Boolean) {}
            })

            addActionMenu.setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
                override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                    // Both known actions close the menu explicitly before returning; unknown ids
                    // are also reported as handled.
                    when (actionItem.id) {
                        R.id.add_stoma -> {
                            // The stoma flow continues asynchronously: stomaJsonLD emits and its
                            // observer opens the form.
                            viewModel?.getStomaJson()
                            addActionMenu.close()
                            return true
                        }
                        R.id.add_wound -> {
                            // Works only in patient mode. A successful result under
                            // ADD_PATIENT_REQUEST_CODE makes onActivityResult reload the list.
                            args?.let {
                                it.patient?.let { patient ->
                                    AddEditWoundActivity.openAddMode(
                                            this@WoundListFragment,
                                            ADD_PATIENT_REQUEST_CODE,
                                            patient
                                    )
                                }
                            }

                            addActionMenu.close()
                            return true
                        }
                        else -> {
                            return true
                        }
                    }
                }
            })
        } else {
            // Without stoma permission the main button acts as a single add-wound button, and only
            // in patient mode.
            addActionMenu.setOnChangeListener(object : SpeedDialView.OnChangeListener {
                override fun onMainActionSelected(): Boolean {
                    args?.let {
                        it.patient?.let { patient ->
                            AddEditWoundActivity.openAddMode(
                                    this@WoundListFragment,
                                    ADD_PATIENT_REQUEST_CODE,
                                    patient
                            )
                        }
                    }
                    return false
                }

                override fun onToggleChanged(isOpen: Boolean) {}
            })
        }

    }

    /**
     * Patient mode wins. Nothing is fetched when the patient has no tordetecPatientId.
     */
    private fun getWoundList() {
        if (args != null) {
            args?.patient?.tordetecPatientId?.let {
                viewModel?.getWoundList(it)
            }
        } else if (argsDirectAssessment != null && argsDirectAssessment?.appointmentModel != null && argsDirectAssessment?.appointmentModel?.patient != null) {
            // The checks above guarantee an appointment with a patient; the fetch still needs a
            // non-null tordetecPatientId.
            argsDirectAssessment?.appointmentModel?.patient?.tordetecPatientId?.let {
                viewModel?.getWoundList(it)
            }
        }
    }

    /**
     * Fills the placeholder's patient fields only in patient mode.
     */
    private fun setupPatientForEmptyWoundList() {
        args?.let {
            it.patient?.let { patient ->
                patientNameACTV.text = patient.fullName
                patientInfoACTV.text = patient.getPatientInfo()
            }
        }

    }

    private fun setupPatientNonEmptyList() {
        // The full patient info block is hidden, and the compact header with initials, gender icon
        // and names is shown instead.
        patientInfoLayoutCL.isVisible = false
        args?.let {
            it.patient?.let { patient ->
                patientInitialsTv.text = patient.initials

                // Sex is compared with the enum's value strings. Any other value, null included,
                // hides the gender layout, while the icon stays invisible but keeps its space.
                if (patient.sex == PatientModel.Sex.MALE.value) {
                    genderIV.isVisible = true
                    genderLayoutRL.isVisible = true
                    genderIV.setImageResource(R.drawable.ic_gender_male_gray)
                } else if (patient.sex == PatientModel.Sex.FEMALE.value) {
                    genderIV.isVisible = true
                    genderLayoutRL.isVisible = true
                    genderIV.setImageResource(R.drawable.ic_gender_female)
                } else {
                    genderIV.isInvisible = true
                    genderLayoutRL.isVisible = false
                }

                patientNonEmptyFirstNameACTV.text = patient.givenName ?: ""
                // Missing or empty name parts are hidden. Nothing in this method makes them
                // visible again once hidden.
                if (patient.givenName.isNullOrEmpty()) {
                    patientNonEmptyFirstNameACTV.isVisible = false
                }
                patientNonEmptyLastNameACTV.text = patient.familyName ?: ""
                if (patient.familyName.isNullOrEmpty()) {
                    patientNonEmptyLastNameACTV.isVisible = false
                }

                patientNonEmptyInfoACTV.text = patient.getPatientInfo()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_PATIENT_REQUEST_CODE -> {
                    viewModel?.refresh()
                    getWoundList()
                }
                EDIT_PATIENT_REQUEST_CODE -> mainBridge.openMyPatientsFragment()
                // A stoma is created only when the intent, its observation, patient mode and a
                // tordetecPatientId are all present; the id is converted with toLong for the view
                // model.
                REQUEST_CODE_CREATE_STOMA -> data?.let { intent ->
                    val observation = FormsActivity.getObservationJson(intent)
                    args?.let {
                        it.patient?.let { patient ->
                            patient.tordetecPatientId?.let { id ->
                                observation?.let { observationEntity ->
                                    viewModel?.createStoma(
                                            observationEntity,
                                            id.toLong()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showNoInternetError() {
    }

    companion object {
        /**
         * Same string as ARGS_KEY, so both factory methods write the same bundle entry and the
         * reading side tells the modes apart by type.
         */
        private const val ARGS_DIRECT_ASS_KEY = "ARGS_KEY"

        private const val ARGS_KEY = "ARGS_KEY"

        private data class Args(val patient: PatientModel) : Serializable
        private data class ArgsDirectAssessment(val appointmentModel: AppointmentModel) : Serializable

        private const val EDIT_PATIENT_REQUEST_CODE = 2
        /**
         * Request code of the add-wound screen; a successful result refreshes and reloads the
         * list.
         */
        const val ADD_PATIENT_REQUEST_CODE = 3
        private const val REQUEST_CODE_CREATE_STOMA = 4

        /**
         * Starts patient mode, enabling taps, the add menu actions and stoma creation.
         */
        fun newInstance(patient: PatientModel): WoundListFragment {
            val fragment = WoundListFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_KEY, Args(patient))
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Starts direct-assessment mode. The wound list is fetched for the appointment's patient,
         * and the appointment's wound timeline opens automatically once the list arrives.
         */
        fun newInstanceDirectAssessment(appointmentModel: AppointmentModel): WoundListFragment {
            val fragment = WoundListFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_DIRECT_ASS_KEY, ArgsDirectAssessment(appointmentModel))
            fragment.arguments = bundle
            return fragment
        }
    }

}
