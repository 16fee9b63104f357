/*
 * Backs a full-screen pager of media entities, using each entity's id as the item id.
 * fragmentsHashMap remembers the fragment created for each position, so setData can push changed
 * media into a live page instead of recreating it. The first setData call fills the list. Later
 * calls replace entries whose paths or download states changed and remove entries whose ids are
 * gone, keeping the map's keys aligned with positions.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaFragment
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import timber.log.Timber

class FullScreenViewPagerAdapter(
    activity: FragmentActivity,
    private val mode: StrokeScalableImageView.Mode,
) : FragmentStateAdapter(activity) {

    private val mediaList = ArrayList<MediaEntity>()

    /**
     * Keys are positions, set in createFragment; shiftFragmentsAfterRemoval re-indexes them after
     * each removal.
     */
    private val fragmentsHashMap = HashMap<Int, FullScreenMediaFragment>()

    override fun getItemCount(): Int = mediaList.size

    /**
     * These ids, together with containsItem, let FragmentStateAdapter match existing fragments to
     * items after removals.
     */
    override fun getItemId(position: Int): Long = mediaList[position].id

    override fun containsItem(itemId: Long): Boolean {
        return mediaList.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // A later call for the same position overwrites the entry, so the map holds the most
        // recently created page.
        fragmentsHashMap[position] = FullScreenMediaFragment.newInstance(mediaList[position], mode)
        return fragmentsHashMap[position]!!
    }

    fun setData(incomingMediaList: List<MediaEntity>) {
        Timber.d("setData incomingMediaList ${Gson().toJson(incomingMediaList)}")
        Timber.d("setData mediaList ${Gson().toJson(mediaList)}")
        // This branch only replaces and removes items; incoming ids not already present are not
        // added here.
        if (mediaList.isNotEmpty()) {
            Timber.d("setData is Not Empty")
            // Replace items whose paths or download states changed
            mediaList.forEachIndexed { index, currentMedia ->
                val filteredMedia = incomingMediaList.firstOrNull {
                    it.id == currentMedia.id
                }
                // filteredMedia is null when the id is gone from the incoming list; the let below
                // then does nothing, and the removal pass handles that item.
                if (filteredMedia?.localPath != currentMedia.localPath
                    || filteredMedia?.downloadState != currentMedia.downloadState
                    || filteredMedia?.iconThumb?.localPath != currentMedia.iconThumb.localPath
                    || filteredMedia?.iconThumb?.downloadState != currentMedia.iconThumb.downloadState
                    || filteredMedia?.smallThumb?.localPath != currentMedia.smallThumb.localPath
                    || filteredMedia?.smallThumb?.downloadState != currentMedia.smallThumb.downloadState
                    || filteredMedia?.mediumThumb?.localPath != currentMedia.mediumThumb.localPath
                    || filteredMedia?.mediumThumb?.downloadState != currentMedia.mediumThumb.downloadState
                    || filteredMedia?.largeThumb?.localPath != currentMedia.largeThumb.localPath
                    || filteredMedia?.largeThumb?.downloadState != currentMedia.largeThumb.downloadState
                ) {
                    filteredMedia?.let { newMedia ->
                        Timber.d("NEW MEDIA ${Gson().toJson(newMedia)}")
                        mediaList[index] = newMedia
                        // Updates the live page in place; a position with no stored fragment gets
                        // the new entity on its next createFragment.
                        fragmentsHashMap[index]?.replaceMedia(newMedia)
                    }
                }
            }
            // Every current item missing from the incoming list is removed.
            val removedMedia = arrayListOf<Int>()
            // Indices are collected first so that the list is not changed while it is being
            // iterated.
            mediaList.forEachIndexed { index, item ->
                if (incomingMediaList.firstOrNull { it.id == item.id } == null) {
                    removedMedia.add(index)
                }
            }
            // Remove from the end so earlier indices stay valid
            removedMedia.reversed().forEach {
                // Example: with five items, removing 1 and 3 goes in the order 3 then 1, so index
                // 1 still names the same item.
                mediaList.removeAt(it)
                shiftFragmentsAfterRemoval(it)
                notifyItemRemoved(it)
            }
        } else {
            Timber.d("setData isEmpty")
            mediaList.clear()
            mediaList.addAll(incomingMediaList)
            notifyDataSetChanged()
        }
    }

    /**
     * Drops the removed page, then moves each later entry down one position. Example: keys
     * {0,1,2,3} with 1 removed become {0,1,2}, where the old 2 and 3 now sit at 1 and 2.
     */
    private fun shiftFragmentsAfterRemoval(removedIndex: Int) {
        fragmentsHashMap.remove(removedIndex)
        val shifted = fragmentsHashMap.filterKeys { it > removedIndex }
        // All shifted keys are cleared before re-inserting, so writing key - 1 never overwrites an
        // entry that has yet to move.
        shifted.keys.forEach { fragmentsHashMap.remove(it) }
        shifted.forEach { (key, fragment) -> fragmentsHashMap[key - 1] = fragment }
    }
}
