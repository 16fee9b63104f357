/*
 * Base fragment that inflates the subclass layout, runs its listener setup once the view exists,
 * and routes the view model's no-internet and unknown-error events to a subclass callback and a
 * dialog.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.common.utils.KeyboardOpenManager

abstract class AbsFragment<VM : AbsViewModel> : AbsDaggerFragment<VM>() {

    abstract fun provideLayoutId(): Int

    abstract fun initListeners()

    abstract fun showNoInternetError()

    /**
     * Lazy caches its first result, so if the fragment has no activity on the first keyboard call,
     * the helper stays null and every later keyboard call does nothing.
     */
    private val keyboardManager by lazy {
        activity?.let { KeyboardOpenManager(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.let { vm ->
            vm.showNoInternetError.observe(this) {
                showNoInternetError()
            }
            vm.showUnknownError.observe(this) { unit ->
                if (unit == null) return@observe
                val dialog = TordetecDialog.getNoInternetDialog { }
                context ?: return@observe
                dialog.show(parentFragmentManager, dialog.tag)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(provideLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    //region KEYBOARD

    protected fun showKeyboard() = keyboardManager?.showKeyboard()

    protected fun hideKeyboard() = keyboardManager?.hideKeyboard()

    //endregion
}
