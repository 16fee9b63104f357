/*
 * Exposes the fragment's listEntry as a readable and writable property reference bound to one
 * TimelineFragment.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import com.github.mikephil.charting.data.Entry

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ListEntryProperty(fragment: TimelineFragment) :

    MutablePropertyReference0Impl(fragment, TimelineFragment::class.java, "listEntry", "getListEntry()Ljava/util/ArrayList;", 0) {

    public override fun get(): Any? {

        return (this.receiver as TimelineFragment).listEntry

    }

    /**
     * A null or non-ArrayList value throws at the cast, and element types are not checked.
     */
    public override fun set(p0: Any?) {

        (this.receiver as TimelineFragment).listEntry = p0 as ArrayList<Entry>

    }

}
