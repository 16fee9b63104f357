/*
 * Shows one image full screen. open() puts the image path into an intent extra and starts the
 * activity. onCreate() reads the path back and has Glide decode it as a bitmap into the layout's
 * image view. The base-class hooks for network errors, listeners and keyboard events are left
 * empty.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R

import kotlin.reflect.KClass

class TimelineFullScreenActivity : AbsActivity<TimelineFullScreenViewModel>() {
    companion object {
        const val PATH_KEY = "path_key"

        fun open(
            context: Context,
            path: String
        ) {
            val intent = Intent(context, TimelineFullScreenActivity::class.java)
            intent.putExtra(PATH_KEY, path)
            context.startActivity(intent)
        }
    }

    private val pathKey by lazy {
        // The !! throws if the activity starts without this extra, so it must be launched through
        // open(). The value is read once, on first access in onCreate().
        intent.getStringExtra(PATH_KEY)!!
    }

    override fun provideViewModelClass(): KClass<TimelineFullScreenViewModel> = TimelineFullScreenViewModel::class

    override fun provideLayoutId(): Int? {
        return R.layout.activity_tl_fullscreen
    }

    override fun showNoInternetError() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Glide.with(this)
            .asBitmap()
            .load(pathKey)
            .into(findViewById<AppCompatImageView>(R.id.mainACIV))
    }

    override fun initListeners() {}

    override fun onKeyboardOpen() {}
    override fun onKeyboardClose() {}
}
