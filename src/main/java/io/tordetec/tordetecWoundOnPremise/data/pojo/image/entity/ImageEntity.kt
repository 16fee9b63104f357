/*
 * Room table of image paths; an id of 0 lets Room generate the key, and wasDownloaded starts
 * false.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ImageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val path: String? = null,
    val wasDownloaded: Boolean = false
)
