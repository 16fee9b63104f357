/*
 * Encrypts or decrypts the single string passed to the constructor with DES under the companion's
 * fixed key. encrypt returns the ciphertext as Base64 text; decrypt expects such Base64 input.
 */
package io.tordetec.tordetecWoundOnPremise.utils.security

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptoUtils(private val value: String) {

    private val ecipher: Cipher
    private val dcipher: Cipher

    private var key = DEF_KEY

    init {
        ecipher = Cipher.getInstance("DES")
        dcipher = Cipher.getInstance("DES")

        initCrypto()
    }

    private fun initCrypto() {
        // Only the first 8 bytes of the key's bytes form the DES key.
        val spec: Key = SecretKeySpec(key.toByteArray(), 0, 8, "DES")
        ecipher.init(Cipher.ENCRYPT_MODE, spec)
        dcipher.init(Cipher.DECRYPT_MODE, spec)
    }

    fun encrypt(): String {
        val enc = ecipher.doFinal(value.toByteArray())
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
        return Base64.encodeToString(enc, 0)
    }

    fun decrypt(): String {
        val decVal = Base64.decode(value, 0)
        val dec = dcipher.doFinal(decVal)
        return String(dec)
    }

    companion object {
        private const val DEF_KEY = "CHANGEME"
    }
}
