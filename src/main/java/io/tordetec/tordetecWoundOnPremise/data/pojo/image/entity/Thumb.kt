/*
 * Holds one thumbnail's remote id, local path and download state, and is embedded four times in
 * MediaEntity.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import java.io.Serializable

class Thumb(
    var remoteId: Long? = null,
    var localPath: String? = null,
    var downloadState: MediaState? = null
) : Serializable
