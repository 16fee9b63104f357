package io.tordetec.tordetecWoundOnPremise.utils.camera.zxing.imitocode

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.Reader
import com.google.zxing.Result
import com.google.zxing.aztec.AztecReader

/**
 * Reads the calibration marker: an Aztec symbol printed 1 cm square. The result's points are the
 * symbol's four corners, whose mean side length in pixels is the px/cm scale of the frame.
 * Throws NotFoundException when the frame holds no marker.
 */
class TordetecCodeReader : Reader {

    private val aztecReader = AztecReader()

    override fun decode(image: BinaryBitmap): Result = decode(image, null)

    override fun decode(image: BinaryBitmap, hints: MutableMap<DecodeHintType, *>?): Result {
        val result = aztecReader.decode(image, hints)
        if ((result.resultPoints?.size ?: 0) < 4) throw NotFoundException.getNotFoundInstance()
        return result
    }

    override fun reset() = aztecReader.reset()
}
