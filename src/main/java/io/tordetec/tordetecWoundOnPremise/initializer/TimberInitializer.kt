/*
 * Sends Timber logging to Android's log by planting a DebugTree.
 */
package io.tordetec.tordetecWoundOnPremise.initializer

import timber.log.Timber

class TimberInitializer : Initializer {
    override fun perform() {
        Timber.plant(Timber.DebugTree())
    }
}
