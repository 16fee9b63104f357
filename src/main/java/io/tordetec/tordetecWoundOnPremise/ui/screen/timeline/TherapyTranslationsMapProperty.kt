/*
 * A writable property reference bound to one TimelineFragment for the same translationsMap field
 * used by StatusTranslationsMapProperty.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TherapyTranslationsMapProperty(fragment: TimelineFragment) :

    MutablePropertyReference0Impl(fragment, TimelineFragment::class.java, "translationsMap", "getTranslationsMap()Ljava/util/Map;", 0) {

    public override fun get(): Any? {

        return (this.receiver as TimelineFragment).translationsMap

    }

    /**
     * A null or non-Map value throws, and entries are not checked as strings.
     */
    public override fun set(p0: Any?) {

        (this.receiver as TimelineFragment).translationsMap = p0 as Map<String, String>

    }

}
