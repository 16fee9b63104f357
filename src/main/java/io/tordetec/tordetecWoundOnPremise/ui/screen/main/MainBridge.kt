/*
 * Declares the navigation calls fragments make on their host; MainActivity implements each by
 * swapping fragments in its container or, for wound creation, by starting another activity.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.main

import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment

interface MainBridge {
    fun openMyPatientsFragment()
    fun openTodoFragment()
    fun openWoundListFragment(patient : PatientModel)
    fun openDirectlyCreateAssessment(appointmentModel: AppointmentModel)
    fun openCreateWoundActivity(fragment : MyPatientsFragment ,patient : PatientModel, requestCode: Int)
    fun openTimelineFragment(wound : WoundModel, patient : PatientModel, toOpenCameraDirectly : Boolean)
    fun openSettingsFragment()
    /**
     * true hides the bottom bar and false shows it again.
     */
    fun hideBottomNavigation(toHide : Boolean)
}
