/*
 * Shows orders, appointments and patients loaded by the view model, and sends row taps to the
 * hosting activity, which must implement MainBridge. onViewCreated restores any saved selected
 * patient, starts the loads, observes the LiveData streams and attaches the adapter last.
 * getFullListResponse chooses between the empty placeholder and the list. Patient search, patient
 * identification and wound creation are started for a result, and onActivityResult opens the wound
 * list for the returned or remembered patient. patientSelected carries the patient from the
 * wound-creation launch to its result and is kept across recreation through the saved state
 * bundle.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.PatientsAdapter
import io.tordetec.tordetecWoundOnPremise.ui.adapters.ordersmanagement.OrdersFilterAdapter
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainBridge
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity
import kotlinx.android.synthetic.main.fragment_my_patients.*
import kotlin.reflect.KClass

class MyPatientsFragment : AbsFragment<MyPatientsViewModel>() {

    /**
     * The cast runs on first access, not at attach time, so a host that does not implement
     * MainBridge fails only when a tap or result first needs it.
     */
    private val mainBridge: MainBridge by lazy { activity as MainBridge  }

    /**
     * Written just before wound creation is launched with request code 3 and read when that result
     * arrives. It is saved and restored so the result still finds it after the fragment is
     * recreated.
     */
    private lateinit var patientSelected: PatientModel

    /**
     * Lazy keeps whatever the first access returns, so if the fragment has no context then, this
     * stays null for the fragment's lifetime and every use goes through a safe call.
     */
    private val ordersFilterAdapter by lazy {
        context?.let {
            OrdersFilterAdapter(it)
        }
    }

    private val patientsAdapter: PatientsAdapter by lazy {
        PatientsAdapter(
            ordersFilterAdapter,
            {
                mainBridge.openWoundListFragment(it)
            },
            { patient, color ->

            },
            { patient, position ->
                val builder = AlertDialog.Builder(activity)
                // Asks for confirmation first. The row itself is removed later by the
                // deletePatientResponse observer, using the position it emits.
                builder
                    .setMessage(getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_REMOVE_PATIENT))
                    .setCancelable(true)
                    .setPositiveButton(
                        R.string.YES
                    ) { dialog, id ->
                        patient.tordetecPatientId?.let { tordetecPatientId ->
                            viewModel?.deletePatient(tordetecPatientId, position)
                        }
                        // Closes the dialog even when the patient has no tordetecPatientId, in which
                        // case nothing is deleted.
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        R.string.NO
                    ) { dialog, id -> dialog.dismiss() }
                builder.create().show()
            },
            {
                val patient = it.patient
                // Rows without a patient do nothing here, so patientSelected keeps its previous
                // value.
                if (patient != null) {
                    patientSelected = patient
                    // request code 3: the wound list of the selected patient opens on return
                    mainBridge.openCreateWoundActivity(
                        this,
                        patient,
                        3
                    )
                }
            },
            {
                if (it.patient != null ) {
                    mainBridge.openDirectlyCreateAssessment(it)
                }
            }
        ) {
            // Receives a filter label. The all-groups label reloads with no group and true, any
            // other label is passed through as the group with false, and a null label triggers no
            // reload.
            if (it == getString(R.string.ORDER_ALL_GROUPS)) {
                viewModel?.getOrders(null, true, resources)
            } else if (it != null) {
                viewModel?.getOrders(it, false, resources)
            }
        }
    }

    override fun provideViewModelClass(): KClass<MyPatientsViewModel> =
        MyPatientsViewModel::class

    override fun initListeners() {
        searchPatientIv.setOnClickListener {
            SearchPatientActivity.openForResult(this, SEARCH_PATIENT_REQUEST_CODE)
        }
        addPatientBtn.setOnClickListener {
            IdentifyPatientActivity.openForResult(this, IDENTIFY_PATIENTS_REQUEST_CODE)
        }
        myPatientsHeaderTv.setOnClickListener {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::patientSelected.isInitialized) {
            outState.putSerializable(SELECTED_PATIENT_KEY, patientSelected)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (savedInstanceState?.getSerializable(SELECTED_PATIENT_KEY) as? PatientModel)?.let {
            patientSelected = it
        }

        viewModel?.getAndSaveLocaliseTranslations()
        // The first load uses the same arguments as choosing the all-groups filter.
        viewModel?.getOrders(null, true, resources)
        viewModel?.getGroupsWithSettingsFromServer()

        viewModel?.apply {
            getOrdersFilterListLD.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    ordersFilterAdapter?.setData(it)
                }
            })

            patientsPaginationProgress.observe(viewLifecycleOwner, Observer {
            })

            getFullListResponse.observe(viewLifecycleOwner, Observer {
                // The placeholder shows only when all three parts are empty. Otherwise the adapter
                // is filled from the three separate LiveData values rather than from the triple,
                // and any null value becomes an empty list.
                if (it.first.isEmpty() && it.second.isEmpty() && it.third.isEmpty()) {
                    emptyPatientsListLl.visibility = View.VISIBLE
                    patientsRv.visibility = View.GONE
                } else {
                    patientsRv.visibility = View.VISIBLE
                    emptyPatientsListLl.visibility = View.GONE
                    patientsAdapter.setData(
                        getOrdersResponse.value ?: emptyList(),
                        getAppointmentsResponse.value ?: emptyList(),
                        getMyPatients.value ?: emptyList()
                    )
                }
            })

            deletePatientResponse.observe(viewLifecycleOwner, Observer {
                // The emitted value is used as the adapter position of the removed row.
                patientsAdapter.removeAtPosition(it)
                patientsAdapter.notifyItemChanged(it)
                patientsAdapter.notifyDataSetChanged()
            })
        }

        // Attaching here, after the observers are registered, is the first access that builds the
        // lazy adapter unless an observer has already touched it.
        patientsRv.adapter = patientsAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SEARCH_PATIENT_REQUEST_CODE) {
                val patient = data?.extras?.getSerializable(
                    PATIENT_KEY
                ) as PatientModel
                mainBridge.openWoundListFragment(patient)
            } else if (requestCode == IDENTIFY_PATIENTS_REQUEST_CODE) {
                val patient = data?.let {
                    IdentifyPatientActivity.getPatient(it)
                }
                // A result with no data or no identified patient opens nothing.
                if (patient != null) {
                    mainBridge.openWoundListFragment(patient)
                }
            } else if (requestCode == 3) {
                // Uses the patient remembered when wound creation was launched, or the one
                // restored from saved state.
                mainBridge.openWoundListFragment(patientSelected)
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_my_patients

    override fun showNoInternetError() {
    }

    companion object {
        fun newInstance(): MyPatientsFragment {
            return MyPatientsFragment()
        }

        /**
         * The key under which the search result's extras carry the chosen patient.
         */
        const val PATIENT_KEY = "patient_key"
        private const val SEARCH_PATIENT_REQUEST_CODE = 1
        private const val IDENTIFY_PATIENTS_REQUEST_CODE = 2
        private const val SELECTED_PATIENT_KEY = "selected_patient_key"
    }
}
