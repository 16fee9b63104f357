/*
 * Helpers for the body picker. They turn a camel-case image name into spaced words, map a name to
 * a drawable, and find level items or body parts by htGroup. The htGroup lookups walk the
 * Body.getInstance(context) tree of body parts, their level items and those items' body parts, and
 * return the first match in iteration order or null.
 */
package io.tordetec.tordetecWoundOnPremise.utils.bodypicker

import android.content.Context
import io.tordetec.tordetecWoundOnPremise.R

class BodyPartUtils {

    companion object {
        /**
         * Puts a space before each uppercase letter, so a leading capital gives a leading space:
         * "LeftHand" becomes " Left Hand".
         */
        fun getBodyPartName(fullImageName: String): String {
            val sb = StringBuilder()
            fullImageName.toCharArray().forEach {
                if (it.isUpperCase()) {
                    sb.append(" ")
                }
                sb.append(it)
            }
            return sb.toString()
        }

        /**
         * Matches on the nested body parts' htGroup but returns the level item that holds the
         * match, not the body part.
         */
        fun getLevelItemByHtGroupOnBodyPart(context: Context, htgroup: Int): Body.LevelItem? {
            for (bodyPart in Body.getInstance(context)) {
                for (levelItem in bodyPart.levelItems) {
                    for (bpart in levelItem.bodyParts) {
                        if (bpart.htGroup == htgroup) {
                            return levelItem
                        }
                    }
                }
            }
            return null
        }

        /**
         * Unlike the method above, this compares the level item's own htGroup.
         */
        fun getLevelItemByHtGroup(context: Context, htgroup: Int): Body.LevelItem? {
            for (bodyPart in Body.getInstance(context)) {
                for (levelItem in bodyPart.levelItems) {
                    if (levelItem.htGroup == htgroup) {
                        return levelItem
                    }
                }
            }
            return null
        }

        /**
         * Searches only the direct body parts of the given level item.
         */
        fun getBodyPartByHtgroupInLevelItem(
                levelItem: Body.LevelItem,
                htgroup: Int
        ): Body.BodyPart? {
            for (bodyPart in levelItem.bodyParts) {
                if (bodyPart.htGroup == htgroup) {
                    return bodyPart
                }
            }
            return null
        }

    /**
     * Matches by substring in the order written and returns 0 when no name matches.
     */
    fun getBodyPartImage(bodyPartName: String): Int {
        var image = 0
        if (bodyPartName.contains("Head")) {
            image = R.drawable.img_head
        } else if (bodyPartName.contains("LeftHand")) {
            image = R.drawable.img_left_hand
        } else if (bodyPartName.contains("RightHand")) {
            image = R.drawable.img_right_hand
        } else if (bodyPartName.contains("RightFoot")) {
            image = R.drawable.img_right_foot
        } else if (bodyPartName.contains("LeftFoot")) {
            image = R.drawable.img_left_foot
        } else if (bodyPartName.contains("LeftThigh")) {
            image = R.drawable.img_left_thigh
        } else if (bodyPartName.contains("RightThigh")) {
            image = R.drawable.img_right_thigh
        } else if (bodyPartName.contains("RightLowerleg")) {
            image = R.drawable.img_right_lowerleg
        } else if (bodyPartName.contains("LeftLowerleg")) {
            image = R.drawable.img_left_lowerleg
        }

        return image
    }
}
}
