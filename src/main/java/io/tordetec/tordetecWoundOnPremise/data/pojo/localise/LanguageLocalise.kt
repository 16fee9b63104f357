package io.tordetec.tordetecWoundOnPremise.data.pojo.localise

enum class LanguageLocalise {
    EN, DE, FR;

    companion object {
        /** Maps a language code such as "de" to its entry; unknown codes give EN. */
        fun getLanguageCode(code: String): LanguageLocalise =
            values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: EN
    }
}
