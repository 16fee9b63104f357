/*
 * Pages one AssessmentImageFragment per draft media item, each built from that item and the shared
 * wound type. The adapter keeps the caller's ArrayList itself, so clearing it here also empties
 * the caller's list.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment

class AssessmentImagesPagerAdapter(
    fragment: Fragment,
    private val draftMediaList: ArrayList<DraftMediaModel>,
    private val type: WoundModel.Type
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = draftMediaList.size

    override fun createFragment(position: Int): Fragment = AssessmentImageFragment.newInstance(
        draftMediaList[position],
        type
    )

    /**
     * After the clear and full redraw, the pager shows no pages.
     */
    fun deleteAssessmentImages() {
        draftMediaList.clear()
        notifyDataSetChanged()
    }
}
