package io.tordetec.tordetecWoundOnPremise.ui.screen.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment
import kotlinx.android.synthetic.main.activity_main.*
import kotlin.reflect.KClass

class MainActivity : AbsActivity<MainViewModel>(), MainBridge {

    override fun provideViewModelClass(): KClass<MainViewModel> = MainViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_main

    override fun initListeners() {
        bottomNavigationV.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            // Positions are matched against BottomTabs ordinals; returning false for any other
            // position tells the bar the selection was not handled.
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                // Runs on every tap, including reselecting the current tab.
                getViewModel()?.fetchTodoCounts()
                val isValid = when {
                    position == BottomTabs.MY_PATIENTS.ordinal -> {
                        when {
                            // Opens My patients when no fragment is shown or the top one is
                            // something else; tapping it while it is already on top does nothing.
                            supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.last() !is MyPatientsFragment ||
                                supportFragmentManager.fragments.isEmpty() -> openMyPatientsFragment()
                        }
                        true
                    }
                    position == BottomTabs.TODO.ordinal -> {
                        // Runs queued commits first so the fragments list, and the top-fragment
                        // check below, reflect the latest transaction.
                        supportFragmentManager.executePendingTransactions()
                        if (supportFragmentManager.fragments.lastOrNull() !is TodoFragment) {
                            supportFragmentManager.popBackStackImmediate(TodoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            openTodoFragment()
                        }
                        true
                    }
                    position == BottomTabs.SETTINGS.ordinal -> {
                        supportFragmentManager.executePendingTransactions()
                        if (supportFragmentManager.fragments.lastOrNull() !is SettingsFragment) {
                            supportFragmentManager.popBackStackImmediate(SettingsFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            openSettingsFragment()
                        }
                        true
                    }
                    else -> false
                }
                return isValid
            }
        })
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                when {
                    supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.last() is MyPatientsFragment -> bottomNavigationV!!.currentItem = BottomTabs.MY_PATIENTS.ordinal
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureBottomMenuUI()
        getViewModel()?.todoCountsLD?.observe(this, object : Observer<Int> {
            override fun onChanged(count: Int?) {
                bottomNavigationV.setNotification(if (count == 0) "" else count.toString(), BottomTabs.TODO.ordinal)
            }
        })
        // These start-up calls run on every onCreate, so also when the activity is recreated.
        getViewModel()?.sendCrashLogs()
        getViewModel()?.uploadAllNonUploadedMedia()
        getViewModel()?.getServerInfo()
    }

    override fun onResume() {
        super.onResume()
        getViewModel()?.fetchTodoCounts()
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task first, so MainActivity starts as
            // its only activity and Back does not return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }


    private fun configureBottomMenuUI() {
        // Tabs are built from the menu in order, so the menu items must stay in the same order as
        // BottomTabs.
        val navigation = AHBottomNavigationAdapter(this, R.menu.bottom_navigation_menu)
        navigation.setupWithBottomNavigation(bottomNavigationV)

        bottomNavigationV.run {
            defaultBackgroundColor = ContextCompat.getColor(this@MainActivity, R.color.colorPrimary)
            setTitleTypeface(Typeface.DEFAULT)
            accentColor = ContextCompat.getColor(this@MainActivity, R.color.colorAccent)
            inactiveColor = ContextCompat.getColor(this@MainActivity, R.color.grey)
            titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE
            setNotificationBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.colorAccent))
            currentItem = BottomTabs.MY_PATIENTS.ordinal
        }
    }

    /**
     * Ordinals are the tab positions used by the listener, the badge and currentItem; reordering
     * entries changes which tab they point to.
     */
    enum class BottomTabs {
        MY_PATIENTS,
        TODO,
        SETTINGS
    }

    override fun openMyPatientsFragment() {
        // popBackStackImmediate pops synchronously, one entry per loop, until the stack is empty,
        // so no earlier screen remains under My patients.
        while (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStackImmediate()
        }
        val frg = MyPatientsFragment.newInstance()
        // Not added to the back stack, so it stays the base screen.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .commit()
    }

    override fun openTodoFragment() {
        val frg = TodoFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .addToBackStack(frg.javaClass.simpleName)
            .commit()
    }

    override fun openSettingsFragment() {
        val frg = SettingsFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .addToBackStack(frg.javaClass.simpleName)
            .commit()
    }

    /**
     * Each call pushes another entry, so opening several patients stacks several lists that Back
     * unwinds one by one.
     */
    override fun openWoundListFragment(patient: PatientModel) {
        val frg = WoundListFragment.newInstance(patient)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .addToBackStack(frg.javaClass.simpleName)
            .commit()
    }

    /**
     * Built by a different WoundListFragment factory, but pushed the same way as
     * openWoundListFragment.
     */
    override fun openDirectlyCreateAssessment(appointmentModel: AppointmentModel) {
        val frg = WoundListFragment.newInstanceDirectAssessment(appointmentModel)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .addToBackStack(frg.javaClass.simpleName)
            .commit()
    }

    override fun openCreateWoundActivity(fragment : MyPatientsFragment, patient: PatientModel, requestCode: Int) {
        // No fragment transaction here; the caller's fragment and requestCode are passed unchanged
        // to AddEditWoundActivity.openAddMode.
        AddEditWoundActivity.openAddMode(fragment, requestCode,patient)
    }

    override fun openTimelineFragment(wound: WoundModel, patient: PatientModel, toOpenCameraDirectly: Boolean) {
        val frg = TimelineFragment.newInstance(wound, patient, toOpenCameraDirectly)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, frg)
            .addToBackStack(frg.javaClass.simpleName)
            .commit()
    }

    override fun hideBottomNavigation(toHide: Boolean) {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        bottomNavigationV.visibility = if (toHide) GONE else VISIBLE
    }

    override fun showNoInternetError() {

    }
}
