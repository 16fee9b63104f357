/*
 * Settings screen that wires taps to logout, the privacy policy, password reset and a pre-fill
 * switch, and fills the profile, group and switch views from view-model LiveData. onViewCreated
 * registers the observers and then asks for the stored pre-fill flag. onStart asks again for
 * groups and profile data each time the fragment starts. Saving the switch and restoring it from
 * the view model share one SwitchCompat, so its listener and observer interact.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils
import io.tordetec.tordetecWoundOnPremise.utils.VersionUtil

class SettingsFragment : AbsFragment<SettingsViewModel>() {

    override fun provideViewModelClass() = SettingsViewModel::class

    override fun provideLayoutId() = R.layout.fragment_settings

    override fun initListeners() {
        requireView().findViewById<TextView>(R.id.logoutTv).setOnClickListener {
            // The dialog's callback only starts the logout; navigation happens later in the
            // logOutResponse observer.
            TordetecDialog.getLogoutDialog {
                viewModel?.logout()
            }.show(activity?.supportFragmentManager!!, tag)
        }

        requireView().findViewById<TextView>(R.id.privacyPolicyTv).setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.PRIVACY_POLICY_URL))
            )
            startActivity(browserIntent)
        }

        requireView().findViewById<TextView>(R.id.appVerTv).text =
            activity?.let { VersionUtil.getAppVersionName(it) }

        requireView().findViewById<TextView>(R.id.resetPwTv).setOnClickListener {
            activity?.let {
                WebViewActivity.open(
                    it,
                    resources.getString(R.string.reset_password)
                )
            }
        }

        // Tapping anywhere on the row flips the switch, which fires the checked-change listener
        // below, so a row tap is saved just like a direct toggle.
        requireView().findViewById<ConstraintLayout>(R.id.preFillAssessmentLayoutCL)
            .setOnClickListener {
                requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked =
                    requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked != true
            }

        // Runs for every change of isChecked, whether from the user, the row tap or the observer
        // in onViewCreated, and saves that value each time.
        requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel?.saveIsPreFillAssessmentInfo(isChecked)
            }

        requireView().findViewById<LinearLayout>(R.id.manageOrgLl).setOnClickListener {

        }

        // Stoma Documentation
        requireView().findViewById<ConstraintLayout>(R.id.stomaDocumentationLayoutCL).visibility =
            View.GONE

        // The row is set to GONE just above, so this dialog is reached only if the row is made
        // visible again.
        requireView().findViewById<ConstraintLayout>(R.id.stomaDocumentationLayoutCL)
            .setOnClickListener {
                val builder = AlertDialog.Builder(activity as Context)
                builder.setMessage(getString(R.string.TO_ENABLE_CONTACT_SUPPORT))
                    .setCancelable(true)
                    .setNegativeButton(
                        R.string.OK
                    ) { dialog, id -> dialog.dismiss() }
                val alert = builder.create()
                alert.show()
            }

    }

    override fun showNoInternetError() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The timestamp is formatted once, when the view is created, so it does not update while
        // the screen stays open.
        requireView().findViewById<AppCompatTextView>(R.id.nwocInfoACTV).text =
            "tordetecWound 2.0" +
                    " \n" + "App-Version 2.0.1 (35)" +
                    " \n" + DateTimeUtils.convertServerDate(System.currentTimeMillis())

        viewModel?.getMeResponse?.observe(viewLifecycleOwner) {
            // String templates render a null profile or null name part as the text "null", for
            // example "null Smith".
            val name = "${it?.givenName} ${it?.familyName}"
            requireView().findViewById<AppCompatTextView>(R.id.profileNameTv).text = name
            // A blank or null email leaves the email view unchanged rather than clearing it.
            if (!it?.email.isNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.profileEmailTv).text =
                    it?.email ?: ""
            }
        }
        // Any emission opens the login screen; the emitted value itself is not checked.
        viewModel?.logOutResponse?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                LoginActivity.open(activity)
            }
        }
        viewModel?.getGroupsList?.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.groupACTV).text = it
        }
        viewModel?.isPreFillAssessmentInfoLD?.observe(viewLifecycleOwner) {
            // Writing only when the value differs avoids firing the checked-change listener, and
            // its save, when the switch already matches.
            if (requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked != it) {
                requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked = it
            }
        }
        // Called after the observer is registered, so the loaded value reaches the switch.
        viewModel?.getIsPreFillAssessmentInfo()

    }

    override fun onStart() {
        super.onStart()
        // Both requests repeat on every start, so returning to this screen reloads the groups and
        // the profile.
        viewModel?.getGroupsList()
        viewModel?.getMe()
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
