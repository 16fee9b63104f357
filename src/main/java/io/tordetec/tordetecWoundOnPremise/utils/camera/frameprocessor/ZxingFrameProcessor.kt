/*
 * Decodes barcodes from camera preview frames and reports each outcome through BaseFrameProcessor,
 * which throttles frames and posts callbacks onto the main thread. The reader is fixed at
 * construction: a ZXing MultiFormatReader for patient identification, otherwise
 * TordetecCodeReader.
 */
package io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.Reader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import com.google.zxing.PlanarYUVLuminanceSource
import io.tordetec.tordetecWoundOnPremise.utils.camera.zxing.imitocode.TordetecCodeReader
import timber.log.Timber

class ZxingFrameProcessor(private val isIdentifyPatient: Boolean,
                          result: ((Result, Resolution) -> Unit),
                          notFound: (() -> Unit))
    : BaseFrameProcessor(result = result, notFound = notFound) {

    /**
     * These default hints are replaced by the hints passed to decode() below, because
     * MultiFormatReader.decode with hints resets them.
     */
    private val reader: Reader = if (isIdentifyPatient) {
        MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.TRY_HARDER to Unit))
        }
    } else {
        TordetecCodeReader()
    }

    override fun process(frame: Frame) {
        // The crop covers the whole frame and is not mirrored. Only the first width × height bytes
        // of frame.image are read as luminance, so frames must start with a Y plane, as NV21 does.
        val source = PlanarYUVLuminanceSource(
                frame.image, frame.size.width, frame.size.height, 0, 0, frame.size.width, frame.size.height, false)
        // HybridBinarizer thresholds each local block separately, which copes with uneven
        // lighting.
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        try {
            val result = if (isIdentifyPatient) {
                reader.decode(bitmap, mapOf(
                        DecodeHintType.TRY_HARDER to Unit,
                        /**
                         * If we Identify patient, we need to filter on specific formats which do not include Imitocode
                         */
                        DecodeHintType.POSSIBLE_FORMATS to listOf(
                                BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODE_39, BarcodeFormat.EAN_8,
                                BarcodeFormat.EAN_13, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX)))
            } else {
                reader.decode(bitmap)
            }
            // Points in the result use frame pixel coordinates, so frame.size lets the caller
            // scale them to its view.
            postResult(result, frame.size)
        } catch (e: NotFoundException) {
            // Only a missing code triggers the not-found callback. Format and checksum failures
            // are only logged, so no callback fires for those frames.
            postNotFound()
            Timber.d("QR code not found on this frame")
        } catch (e: FormatException) {
            Timber.d("QR code cannot be decoded")
        } catch (e: ChecksumException) {
            Timber.d("Error correction fails")
        }
    }
}
