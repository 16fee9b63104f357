/*
 * Creates view models for ViewModelProvider from a Dagger map of classes to providers: an exact
 * class key is tried first, then any registered subclass of the requested type.
 */
package io.tordetec.tordetecWoundOnPremise.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor (
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var vModel = viewModels[modelClass]
        if (vModel == null) {
            // When several registered classes extend the requested type, the first one in map
            // iteration order wins.
            val targetKeyEntry = viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
            vModel = targetKeyEntry?.value
        }

        if (vModel == null) throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return vModel.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
