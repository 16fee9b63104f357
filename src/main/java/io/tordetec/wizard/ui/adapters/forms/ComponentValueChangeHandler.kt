/*
 * Reacts to a form component's value change: it refreshes that component's result value, then
 * walks its dependent rules and applies each one to the component the rule names. A rule with no
 * whenProperty acts only for CLEAN_ONE, clearing one field for the changed key. A rule with a
 * whenProperty shows its DISPLAY target or clears all of a CLEAN_ALL target when the key matches,
 * and hides a DISPLAY target when it does not. Each component returned by show, hide, clearOne or
 * clearAll is handed back to the adapter's updateComponent.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.utils.extentions.getComponent

/**
 * Used as a function value that takes the changed component and the key of the value that changed,
 * which may be null.
 */
class ComponentValueChangeHandler(private val holder: FormAdapter.ViewHolder) : (Observations.Form.Component.BaseComponent, String?) -> Unit {

    override fun invoke(component: Observations.Form.Component.BaseComponent, key: String?) {
        // This runs first on every call, even when the component has no dependent rules.
        component.updateResultValue(holder.adapter.translationMap)
        component.dependentComponents?.forEach { dependentComponent ->
            val changedComponent = holder.adapter.componentList.getComponent(dependentComponent.component)
            if (dependentComponent.whenProperty == null) {
                // A rule with no then is skipped; the other rules still run.
                when (dependentComponent.getThen() ?: return@forEach) {
                    Observations.Form.Component.DependentComponent.Then.DISPLAY -> {
                    }
                    Observations.Form.Component.DependentComponent.Then.CLEAN_ONE -> {
                        changedComponent?.clearOne(dependentComponent.componentField, key, holder.adapter.translationMap)?.let { processedComponent ->
                            holder.adapter.updateComponent(processedComponent)
                        }
                    }
                    Observations.Form.Component.DependentComponent.Then.CLEAN_ALL -> {
                    }
                    else -> {}
                }
            } else {
                // Example: a DISPLAY rule with whenProperty "yes" shows its target for key "yes"
                // and hides it for any other key. A null key also hides it, because whenProperty
                // is non-null in this branch.
                if (key == dependentComponent.whenProperty) {
                    when (dependentComponent.getThen() ?: return@forEach) {
                        Observations.Form.Component.DependentComponent.Then.DISPLAY -> {
                            changedComponent?.show()?.let { processedComponent ->
                                holder.adapter.updateComponent(processedComponent)
                            }
                        }
                        Observations.Form.Component.DependentComponent.Then.CLEAN_ONE -> {
                        }
                        Observations.Form.Component.DependentComponent.Then.CLEAN_ALL -> {
                            changedComponent?.clearAll(dependentComponent.whenProperty, holder.adapter.translationMap)?.let { processedComponent ->
                                holder.adapter.updateComponent(processedComponent)
                            }
                        }
                        else -> {}
                    }
                } else {
                    when (dependentComponent.getThen() ?: return@forEach) {
                        Observations.Form.Component.DependentComponent.Then.DISPLAY -> {
                            changedComponent?.hide()?.let { changedComponent ->
                                holder.adapter.updateComponent(changedComponent)
                            }
                        }
                        Observations.Form.Component.DependentComponent.Then.CLEAN_ONE -> {
                        }
                        Observations.Form.Component.DependentComponent.Then.CLEAN_ALL -> {
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
