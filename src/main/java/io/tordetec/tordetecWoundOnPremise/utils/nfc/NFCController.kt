package io.tordetec.tordetecWoundOnPremise.utils.nfc

import android.content.Intent
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import java.util.Locale

/**
 * Reads the id of a tag delivered to the activity by NFC foreground dispatch and hands it, as
 * upper-case hex, to the listener.
 */
class NFCController(private val listener: NFCActionsListener) {

    interface NFCActionsListener {
        fun onRFIDDetected(rfID: String?)
    }

    fun resolveIntent(intent: Intent?) {
        val action = intent?.action ?: return
        if (action != NfcAdapter.ACTION_TAG_DISCOVERED && action != NfcAdapter.ACTION_TECH_DISCOVERED
            && action != NfcAdapter.ACTION_NDEF_DISCOVERED) return
        val id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)
            ?: intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)?.id
        listener.onRFIDDetected(id?.joinToString("") { "%02X".format(it) })
    }

    /** An NDEF text record (RTD_TEXT): status byte, language code, then the text. */
    fun newTextRecord(text: String, locale: Locale, encodeInUtf8: Boolean): NdefRecord {
        val langBytes = locale.language.toByteArray(Charsets.US_ASCII)
        val textBytes = text.toByteArray(if (encodeInUtf8) Charsets.UTF_8 else Charsets.UTF_16)
        val status = (if (encodeInUtf8) 0 else 1 shl 7) + langBytes.size
        return NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0),
            byteArrayOf(status.toByte()) + langBytes + textBytes)
    }
}
