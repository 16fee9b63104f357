/*
 * Base activity that injects itself with Dagger in onCreate and then, if the subclass names a
 * ViewModel class, gets that ViewModel from ViewModelProvider using the injected factory.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class AbsDaggerActivity<VM : ViewModel> : AppCompatActivity() {

    /**
     * Stays null when provideViewModelClass returns null, and JvmField exposes it to Java directly
     * alongside getViewModel.
     */
    @JvmField var viewModel: VM? = null
    fun getViewModel() = viewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun provideViewModelClass(): KClass<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }


    protected fun initViewModel() {
        AndroidInjection.inject(this)
        provideViewModelClass()?.let {
            viewModel = ViewModelProvider(this, viewModelFactory).get(it.java)
        }
    }
}
