/*
 * A placeholder screen with no behaviour of its own: it gives AbsFragment its view model type and
 * layout, and leaves the no-internet and listener hooks empty.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import kotlin.reflect.KClass

class EmptyCameraFragment : AbsFragment<EmptyCameraViewModel>() {

    companion object {
        fun newInstance(): EmptyCameraFragment = EmptyCameraFragment()
    }

    override fun provideViewModelClass(): KClass<EmptyCameraViewModel> = EmptyCameraViewModel::class
    override fun provideLayoutId(): Int = R.layout.fragment_empty_camera

    /**
     * Left empty, so this screen adds no reaction of its own when the base class calls this hook.
     */
    override fun showNoInternetError() {
    }

    override fun initListeners() {
    }
}
