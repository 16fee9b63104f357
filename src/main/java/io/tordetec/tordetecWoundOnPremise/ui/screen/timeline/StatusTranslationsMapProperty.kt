/*
 * A writable property reference bound to one TimelineFragment for its translationsMap. get returns
 * the field and set stores the given map.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StatusTranslationsMapProperty(fragment: TimelineFragment) :

    MutablePropertyReference0Impl(fragment, TimelineFragment::class.java, "translationsMap", "getTranslationsMap()Ljava/util/Map;", 0) {

    public override fun get(): Any? {

        return (this.receiver as TimelineFragment).translationsMap

    }

    /**
     * Key and value types are not checked, and a null or non-Map value throws.
     */
    public override fun set(p0: Any?) {

        (this.receiver as TimelineFragment).translationsMap = p0 as Map<String, String>

    }

}
