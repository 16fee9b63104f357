/*
 * Map key annotation that lets a provider method register its view model under the given class in
 * the map ViewModelFactory receives.
 */
package io.tordetec.tordetecWoundOnPremise.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ViewModelKey (val value: KClass<out ViewModel>)
