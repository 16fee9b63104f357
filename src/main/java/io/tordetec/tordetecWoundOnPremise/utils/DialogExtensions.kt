package io.tordetec.tordetecWoundOnPremise.utils

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Extension of [BottomSheetDialogFragment] show method.
 * It already implements the tag.
 */
fun BottomSheetDialogFragment.show(fragmentManager: FragmentManager) {
    // `tag` is this fragment's own tag property, so whatever tag it already has is reused.
    this.show(fragmentManager, tag)
}
