package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

/**
 * @see [TimelineFragment.onViewCreated]
 * */
internal val ViewCreatedNoOp: () -> Unit = {}
