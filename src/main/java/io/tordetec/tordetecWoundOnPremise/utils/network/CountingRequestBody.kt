/*
 * Wraps a request body so that each chunk the delegate writes passes through a counting sink
 * before reaching the real one. After each chunk, the listener gets the running total and the
 * delegate's length. The counter is local to each writeTo, so a repeated write reports from zero
 * again.
 */
package io.tordetec.tordetecWoundOnPremise.utils.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Passes the delegate's bytes through and reports the bytes written so far and the total. */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener(written, contentLength())
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
