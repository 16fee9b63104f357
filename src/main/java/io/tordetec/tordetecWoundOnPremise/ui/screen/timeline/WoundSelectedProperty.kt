/*
 * A writable property reference bound to one TimelineFragment for its woundSelected field. get
 * returns the current wound and set replaces it.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class WoundSelectedProperty(fragment: TimelineFragment) :

    MutablePropertyReference0Impl(fragment, TimelineFragment::class.java, "woundSelected", "getWoundSelected()Lio/tordetec/tordetecWoundOnPremise/data/pojo/wound/WoundModel;", 0) {

    public override fun get(): Any? {

        return (this.receiver as TimelineFragment).woundSelected

    }

    /**
     * The value must be a non-null WoundModel, and anything else throws at the cast.
     */
    public override fun set(p0: Any?) {

        (this.receiver as TimelineFragment).woundSelected = p0 as WoundModel

    }

}
