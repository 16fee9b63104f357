/*
 * Fragment counterpart of AbsDaggerActivity: onCreate injects through AndroidSupportInjection and
 * then gets the named ViewModel, scoped to this fragment.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class AbsDaggerFragment<VM : ViewModel> : Fragment() {
    @JvmField var viewModel: VM? = null
    fun getViewModel() = viewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun provideViewModelClass(): KClass<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Injection has to come before the ViewModelProvider call, because it fills the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)

        // A null class leaves viewModel null, so subclasses must handle that case.
        provideViewModelClass()?.let {
            viewModel = ViewModelProvider(this, viewModelFactory).get(it.java)
        }
    }
}
