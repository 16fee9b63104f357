/*
 * Lets the user pick healing factors from a list and type an optional free-text factor, then
 * returns both to the caller as an activity result. A caller launches it with openForResult, which
 * packs the current choices into a Serializable extra. On return, the caller reads the reply with
 * getSelectedFactors and getOtherFactor, which give null when the reply or its extra is missing.
 * Every edit is written into the view model's live data, and the list and text field redraw from
 * those same values, so the view model holds the state that Done sends back.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HealingFactor
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.adapter.HealingFactorAdapter
import java.io.Serializable
import kotlin.reflect.KClass

class HealingFactorActivity : AbsActivity<HealingFactorViewModel>() {

    companion object {

        private const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_RES_ARGS = "KEY_RES_ARGS"

        private data class Args(
            val selectedFactors: List<HealingFactor>,
            val otherFactor: String?
        ) : Serializable

        /**
         * Same shape as Args but stored under its own key and type; the getters cast with as?, so
         * an intent without this exact extra reads as null.
         */
        private data class ResArgs(
            val selectedFactors: List<HealingFactor>,
            val otherFactor: String?
        ) : Serializable

        fun getSelectedFactors(intent: Intent?): List<HealingFactor>? {
            // Each getter decodes the extra on its own. A null intent, a cancelled result with no
            // data, or an extra of another type all yield null.
            val resArgs = intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs
            return resArgs?.selectedFactors
        }

        fun getOtherFactor(intent: Intent?): String? {
            val resArgs = intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs
            return resArgs?.otherFactor
        }

        fun openForResult(
            context: Activity,
            requestCode: Int,
            selectedFactors: List<HealingFactor>,
            otherFactor: String?
        ) {
            val intent = Intent(context, HealingFactorActivity::class.java).apply {
                putExtra(
                    KEY_ARGS,
                    Args(selectedFactors, otherFactor)
                )
            }
            // The caller must match requestCode in its onActivityResult to know that the reply
            // came from this screen.
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Lazy, so the intent is read on first use in onCreate; it is null when the screen was started
     * without openForResult.
     */
    private val args: Args? by lazy {
        intent.getSerializableExtra(KEY_ARGS) as? Args
    }

    override fun provideViewModelClass(): KClass<HealingFactorViewModel> = HealingFactorViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_healing_factor

    override fun onKeyboardClose() {
        //not use
    }

    override fun onKeyboardOpen() {
        //not use
    }

    override fun showNoInternetError() {
        //not use
    }

    /**
     * Each tap in the list passes the adapter's whole selection to the view model, which sends it
     * back to setSelected through selectedFactorsLD.
     */
    internal val factorsAdapter: HealingFactorAdapter by lazy {
        HealingFactorAdapter { selectedFactors ->
            viewModel?.setSelectedFactors(selectedFactors)
        }
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            // Finishes without setResult, so the caller gets RESULT_CANCELED with no data, and
            // both getters return null.
            finish()
        }
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            // An unset selection is sent as an empty list rather than null, while the other factor
            // is passed as it stands and may be null.
            viewModel?.let { healingFactorViewModel ->
                val resArgs = ResArgs(
                    healingFactorViewModel.selectedFactorsLD.value.orEmpty(),
                    healingFactorViewModel.otherFactorLD.value
                )
                val data = Intent().apply {
                    putExtra(KEY_RES_ARGS, resArgs)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        val otherValueACET = findViewById<AppCompatEditText>(R.id.otherValueACET)
        otherValueACET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //not use
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not use
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank input, such as only spaces, is stored as null, so a whitespace-only entry
                // is never returned as a factor.
                if (s.isNullOrBlank()) {
                    viewModel?.setOtherFactor(null)
                } else {
                    viewModel?.setOtherFactor(s.toString())
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.valuesRV).apply {
            adapter = factorsAdapter
        }
        viewModel?.let { healingFactorViewModel ->
            healingFactorViewModel.healingFactorsLD.observe(
                this,
                Observer {
                    factorsAdapter.setData(it)
                    // Selection is observed only after the full list has arrived, so setSelected
                    // always runs against loaded data.
                    healingFactorViewModel.selectedFactorsLD.observe(
                        this, Observer { selectedFactors ->
                            factorsAdapter.setSelected(selectedFactors)
                        }
                    )
                }
            )
            healingFactorViewModel.otherFactorLD.observe(
                this,
                Observer { otherFactorValue ->
                    val otherValueACET = findViewById<AppCompatEditText>(R.id.otherValueACET)
                    // Both checks stop a feedback loop, since setText fires onTextChanged, which
                    // writes back to the view model. The second test avoids replacing an empty
                    // field with null: text "" and value null differ after toString, yet both are
                    // empty.
                    if (otherValueACET.text?.toString() != otherFactorValue)
                        if (
                            otherValueACET.text.isNullOrEmpty().not()
                            || otherFactorValue.isNullOrEmpty().not()
                        )
                            otherValueACET.setText(otherFactorValue)
                }
            )
            // Runs after the observers are attached, so the launch values reach the list and the
            // text field. A view model kept across recreation keeps the user's changes instead.
            if (healingFactorViewModel.selectedFactorsLD.value == null) args?.apply {
                // The non-null assertions hold because apply runs only when args is not null.
                healingFactorViewModel.setSelectedFactors(args!!.selectedFactors)
                healingFactorViewModel.setOtherFactor(args!!.otherFactor)
            }
        }
    }
}
