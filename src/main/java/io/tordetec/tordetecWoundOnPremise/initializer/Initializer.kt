package io.tordetec.tordetecWoundOnPremise.initializer

/** One start-up step; the application runs each once in onCreate. */
interface Initializer {
    fun perform()
}
