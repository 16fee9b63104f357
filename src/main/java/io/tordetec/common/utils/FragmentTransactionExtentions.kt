/*
 * Sets a fragment transaction's four custom animations (enter, exit, pop enter, pop exit) from one
 * of two animation resource sets.
 */
package io.tordetec.common.utils

import androidx.fragment.app.FragmentTransaction
import io.tordetec.common.R

fun FragmentTransaction.withFullAnimation(isLeftToRight: Boolean = false) {
    // Passing true picks the right_to_left set; the default false uses the plain set.
    if (isLeftToRight) {
        setCustomAnimations(
            R.anim.anim_enter_right_to_left,
            R.anim.anim_exit_right_to_left,
            R.anim.anim_back_enter_right_to_left,
            R.anim.anim_back_exit_right_to_left
        )
    } else {
        setCustomAnimations(
            R.anim.anim_enter,
            R.anim.anim_exit,
            R.anim.anim_back_enter,
            R.anim.anim_back_exit
        )
    }
}
