package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

/**
 * @see [TimelineFragment.onActionButtonClick]
 * */
internal val ActionButtonNoOpFirst: () -> Unit = {}
