/*
 * Lets the user pick one wound type from a list and returns it to the calling activity as a
 * result. A caller starts the screen with openForResult. The view model loads the types into a
 * LiveData that feeds the adapter. A tap on a row packs the chosen model into the result intent
 * and closes the screen, and the caller reads it back with getWoundType.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.WoundTypeAdapter
import kotlinx.android.synthetic.main.activity_wound_type.*
import java.io.Serializable

class WoundTypeActivity : AbsActivity<WoundTypeViewModel>() {
    override fun provideViewModelClass() = WoundTypeViewModel::class
    override fun provideLayoutId() = R.layout.activity_wound_type

    companion object {
        private const val KEY_RES_ARGS = "KEY_RES_ARGS"
        /**
         * Reads the picked type from a result intent. It gives null when the intent is null, the
         * extra is absent, or the extra holds something other than ResArgs.
         */
        fun getWoundType(intent: Intent?): WoundTypeModel? {
            return (intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs)?.woundType
        }

        fun openForResult(context: Activity, requestCode: Int) {
            context.startActivityForResult(
                Intent(context, WoundTypeActivity::class.java),
                requestCode
            )
        }

        /**
         * Wraps the picked model in one Serializable extra, so WoundTypeModel itself must be
         * serializable for the result to be written.
         */
        private data class ResArgs(
            val woundType: WoundTypeModel
        ) : Serializable
    }


    private val woundTypeAdapter = WoundTypeAdapter(
        onWoundTypeClick = { type ->
            val intent = Intent()
            intent.putExtra(KEY_RES_ARGS, ResArgs(type))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    )

    override fun initListeners() {
        // Finishing without setResult leaves the default cancelled result, so the caller gets no
        // wound type.
        cancelButtonACTV.setOnClickListener {
            finish()
        }
        viewModel?.woundTypeList?.observe(this) {
            woundTypeAdapter.setData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWoundsAdapter()
        viewModel?.fetchWoundTypeList()
    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    override fun showNoInternetError() {

    }

    private fun setupWoundsAdapter() {
        woundTypeRv.layoutManager = LinearLayoutManager(this)
        woundTypeRv.adapter = woundTypeAdapter
    }

}
