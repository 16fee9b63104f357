/*
 * Width and height pair, built straight from a camera Resolution by the secondary constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.measurement

import io.fotoapparat.parameter.Resolution
import java.io.Serializable

data class ImageResolution(val width: Int, val height: Int) : Serializable {
    constructor(resolution: Resolution) : this(resolution.width, resolution.height)
}
