/*
 * A writable property reference bound to one TimelineFragment for the same observations field that
 * StatusObservationsProperty uses.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import io.tordetec.wizard.data.pojo.forms.Observations

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TherapyObservationsProperty(fragment: TimelineFragment) :

    MutablePropertyReference0Impl(fragment, TimelineFragment::class.java, "observations", "getObservations()Lio/tordetec/wizard/data/pojo/forms/Observations;", 0) {

    public override fun get(): Any? {

        return (this.receiver as TimelineFragment).observations

    }

    /**
     * A null value or a value that is not an Observations throws at the cast, so the field keeps
     * its old value.
     */
    public override fun set(p0: Any?) {

        (this.receiver as TimelineFragment).observations = p0 as Observations

    }

}
