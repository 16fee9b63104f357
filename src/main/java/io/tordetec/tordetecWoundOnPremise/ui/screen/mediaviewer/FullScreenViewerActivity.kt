/*
 * Pages through an assessment's media full screen. open() packs the assessment, the starting page
 * and a drawing mode into one serializable extra. onCreate() builds the pager from the
 * assessment's media list, then asks the view model to download originals. It also swaps in a
 * newer media list whenever actualMediaListLD changes. The delete button removes the page now
 * shown and closes the screen once deleteDraftMediaResponse fires.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.ui.adapters.FullScreenViewPagerAdapter
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView

import java.io.Serializable

import kotlin.reflect.KClass

class FullScreenViewerActivity : AbsActivity<FullScreenViewerViewModel>() {
    companion object {
        private const val ARGS_KEY = "ARGS_KEY"

        fun open(
            context: Context,
            assessmentEntity: AssessmentEntity,
            position: Int,
            mode: StrokeScalableImageView.Mode
        ) {
            val intent = Intent(context, FullScreenViewerActivity::class.java)
            intent.putExtra(ARGS_KEY, Args(assessmentEntity, position, mode))
            context.startActivity(intent)
        }

        /**
         * Bundling the three values lets them travel as one Serializable extra. So
         * AssessmentEntity and Mode must also be serializable for the put and get to succeed.
         */
        private data class Args(
            val assessmentEntity: AssessmentEntity,
            val position: Int,
            val mode: StrokeScalableImageView.Mode
        ) : Serializable
    }

    /**
     * This is null when the extra is missing or of another type. Every use goes through ?., so the
     * screen then shows an empty pager instead of crashing.
     */
    private val args by lazy {
        (intent.getSerializableExtra(ARGS_KEY) as? Args)
    }

    private val fullScreenViewPagerAdapter by lazy {
        // If args is missing, the adapter falls back to ViewMeasurement mode.
        FullScreenViewPagerAdapter(this, args?.mode ?: StrokeScalableImageView.Mode.ViewMeasurement)
    }

    override fun provideViewModelClass(): KClass<FullScreenViewerViewModel> = FullScreenViewerViewModel::class

    override fun provideLayoutId(): Int? {
        return R.layout.activity_full_screen_viewer
    }

    override fun showNoInternetError() {}

    override fun initListeners() {
        findViewById<AppCompatImageView>(R.id.closeACIV).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.deleteACIV).setOnClickListener {
            // Nothing happens unless the assessment has a remoteId. The media item comes from the
            // pager's current index in the latest list, or in the original list if none has
            // arrived yet. For example, page 1 of three items deletes the second item.
            args?.let { args ->
                args.assessmentEntity.remoteId?.let { assessmentId ->
                    viewModel?.let { viewModel ->
                        viewModel.deleteDraftMedia(
                            assessmentId,
                            (viewModel.actualMediaListLD.value?.mediaList ?: args.assessmentEntity.mediaList)[findViewById<ViewPager2>(R.id.imagesPagerVP2).currentItem]
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        // Runs after setupViewPager(), so the adapter already holds the initial list before any
        // updates arrive.
        args?.let { args ->
            viewModel?.subscribeOnDownloadingOriginals(args.assessmentEntity)
        }

        viewModel?.let {
            // Any emission closes the viewer; the payload is ignored.
            it.deleteDraftMediaResponse.observe(this) {
                finish()
            }

            // Replaces the adapter contents, so page indices used by delete follow this list.
            it.actualMediaListLD.observe(this) {
                fullScreenViewPagerAdapter.setData(it.mediaList)
            }
        }
    }

    private fun setupViewPager() {
        // ViewPager2 hosts its pages in a RecyclerView child. Turning off prefetch and caching one
        // view keeps few pages bound besides the visible one.
        args?.let { args ->
            (findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView).layoutManager?.setItemPrefetchEnabled(
                false
            )
            (findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView).setItemViewCacheSize(1)
            findViewById<ViewPager2>(R.id.imagesPagerVP2).adapter = fullScreenViewPagerAdapter
            fullScreenViewPagerAdapter.setData(args.assessmentEntity.mediaList)
            // With media [a, b, c] and position 2, the pager scrolls smoothly to c.
            if (args.assessmentEntity.mediaList.isNotEmpty()) {
                findViewById<ViewPager2>(R.id.imagesPagerVP2).setCurrentItem(
                    args.position,
                    true
                )
            }
        }
    }

    override fun onKeyboardOpen() {}
    override fun onKeyboardClose() {}
}
