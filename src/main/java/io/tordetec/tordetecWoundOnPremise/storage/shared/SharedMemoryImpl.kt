/*
 * Implements SharedMemory on the Hawk key-value store, with one fixed string key per setting.
 * Simple values and most models go to Hawk directly. The auth response and the current user are
 * first turned into JSON with Gson and stored as strings. When a key is absent, reads return a
 * default: an empty string, an empty list, false, 0 or a new model instance, but never null,
 * except for server info. Hawk must be initialised before any method here is called.
 */
package io.tordetec.tordetecWoundOnPremise.storage.shared

import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.localise.LanguageLocalise
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasureUnits
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel

class SharedMemoryImpl : SharedMemory {
    /**
     * Used only for the auth response and the user profile, which are kept as JSON text.
     */
    private val gson = GsonBuilder().create()

    override fun clearAll(saveUrl: Boolean) {
        if (saveUrl) {
            // Both values are read before deleteAll because the wipe removes them too; they are
            // then written back under the same keys.
            val url = getSettingsUrl()
            val isFullKeyboard = getIsFullKeyboard()
            Hawk.deleteAll()
            saveSettingsUrl(url)
            saveIsFullKeyboard(isFullKeyboard)
        } else {
            Hawk.deleteAll()
        }
    }

    /**
     * Saved data can be found only through these exact strings, so changing a value leaves data
     * saved earlier unreachable.
     */
    companion object {
        private const val KEY_SAVE_TOKEN = "key_save_token"
        private const val KEY_API_KEY = "key_api_key"
        private const val KEY_ME = "key_me"
        private const val KEY_LAST_USER_NAME = "key_last_username"
        private const val KEY_SIZE = "key_size"
        private const val KEY_SIZE_UNITS_ORDINAL = "key_size_units_ordinal"
        private const val KEY_WOUND_TYPES_LIST = "key_wound_type_list"
        private const val KEY_STOMA_TYPES_LIST = "key_stoma_type_list"
        private const val KEY_SETTINGS = "key_settings"
        private const val KEY_ALLOW_STOMA = "key_allow_settings"
        private const val KEY_STALLED_SUPPORT = "key_stalled_support"
        private const val KEY_SETTINGS_URL = "key_url"
        private const val KEY_LOCALIZATION_EN = "key_premis_localization_en"
        private const val KEY_LOCALIZATION_DE = "key_premis_localization_de"
        private const val KEY_LOCALIZATION_FR = "key_premis_localization_fr"
        private const val KEY_TRANSLATION_MAP = "key_translation_map"
        private const val KEY_BACKGROUND_TIME = "key_background_time"
        private const val KEY_IS_PRE_FILL_ASSESSMENT_INFO = "KEY_IS_PRE_FILL_ASSESSMENT_INFO"
        private const val KEY_FULL_KEYBOARD = "KEY_FULL_KEYABOARD"
        private const val KEY_SERVER_INFO = "KEY_SERVER_INFO"
    }

    override fun clearToken() {
        Hawk.delete(KEY_SAVE_TOKEN)
    }

    override fun saveAuthResponse(authResponse: AuthResponse) {
        Hawk.put(KEY_SAVE_TOKEN, gson.toJson(authResponse))
    }

    override fun getAuthResponse(): AuthResponse {
        // A missing token is parsed from "{}", giving an AuthResponse whose fields hold their
        // defaults instead of a null result.
        return gson.fromJson(
            Hawk.get<String>(KEY_SAVE_TOKEN) ?: "{}",
            AuthResponse::class.java
        )
    }

    override fun saveAPIKey(apiKey: String) {
        Hawk.put(KEY_API_KEY, apiKey)
    }

    override fun getAPIKey(): String {
        return Hawk.get(KEY_API_KEY, "")
    }

    override fun saveMe(userMe: UserMe) {
        Hawk.put(KEY_ME, gson.toJson(userMe))
    }

    override fun getMe(): UserMe {
        // With no saved user, Hawk returns null, Gson yields null for a null input, and a blank
        // UserMe is returned instead.
        return gson.fromJson(Hawk.get<String>(KEY_ME), UserMe::class.java) ?: UserMe()
    }

    override fun saveLastUserName(userName: String) {
        Hawk.put(KEY_LAST_USER_NAME, userName)
    }

    override fun getLastUserName(): String {
        return Hawk.get(KEY_LAST_USER_NAME, "")
    }

    override fun saveSize(size: Int) {
        Hawk.put(KEY_SIZE, size)
    }

    override fun getSize(): Int {
        // Returns 50 until saveSize has been called.
        return Hawk.get(KEY_SIZE, 50)
    }

    override fun saveSizeUnitsOrdinal(sizeUnitOrdinal: Int) {
        Hawk.put(KEY_SIZE_UNITS_ORDINAL, sizeUnitOrdinal)
    }

    override fun getSizeUnitsOrdinal(): Int {
        // The unit is kept as an enum ordinal and defaults to millimetres; reordering MeasureUnits
        // would change what saved ordinals mean.
        return Hawk.get(KEY_SIZE_UNITS_ORDINAL, MeasureUnits.MILLIMETERS.ordinal)
    }

    override fun saveWoundTypes(woundTypesList: List<WoundTypeModel>) {
        // Stored through Hawk's own serialisation, not through the Gson instance above.
        Hawk.put(KEY_WOUND_TYPES_LIST, woundTypesList)
    }

    override fun getWoundTypes(): List<WoundTypeModel> {
        return Hawk.get(KEY_WOUND_TYPES_LIST, arrayListOf())
    }

    override fun saveStomaTypes(stomaTypesList: List<WoundTypeModel>) {
        Hawk.put(KEY_STOMA_TYPES_LIST, stomaTypesList)
    }

    override fun getStomaTypes(): List<WoundTypeModel> {
        return Hawk.get(KEY_STOMA_TYPES_LIST, arrayListOf())
    }

    override fun saveServerSettings(settings: SettingsModel) {
        Hawk.put(KEY_SETTINGS, settings)
    }

    override fun getServerSettings(): SettingsModel {
        return Hawk.get(KEY_SETTINGS, SettingsModel())
    }

    override fun saveAllowStoma(allow: Boolean) {
        Hawk.put(KEY_ALLOW_STOMA, allow)
    }

    override fun isStomaAllowed(): Boolean {
        return Hawk.get(KEY_ALLOW_STOMA, false)
    }

    override fun saveStalledSupported(isSupported: Boolean) {
        Hawk.put(KEY_STALLED_SUPPORT, isSupported)
    }

    override fun isStalledSupported(): Boolean {
        return Hawk.get(KEY_STALLED_SUPPORT, false)
    }

    override fun saveSettingsUrl(url: String) {
        Hawk.put(KEY_SETTINGS_URL, url)
    }

    override fun getSettingsUrl(): String {
        return Hawk.get(KEY_SETTINGS_URL, "")
    }

    override fun saveBackgroundTime(beginBackgroundTime: Long): Boolean {
        // Passes on Hawk's result, which is true when the value was stored.
        return Hawk.put(KEY_BACKGROUND_TIME, beginBackgroundTime)
    }

    override fun getBackgroundTime(): Long {
        // Returns 0 when no background time has been saved.
        return Hawk.get(KEY_BACKGROUND_TIME, 0L)
    }

    override fun saveLocalisationMap(lang: LanguageLocalise, translationMap: HashMap<String, String>) {
        // EN, DE and FR each have their own key, so saving one language's map leaves the others
        // intact.
        when (lang) {
            LanguageLocalise.EN -> Hawk.put(KEY_LOCALIZATION_EN, translationMap)
            LanguageLocalise.DE -> Hawk.put(KEY_LOCALIZATION_DE, translationMap)
            LanguageLocalise.FR -> Hawk.put(KEY_LOCALIZATION_FR, translationMap)
        }
    }

    override fun getLocalizationStringsByLanguage(lang: LanguageLocalise): Map<String, String> {
        // Any language other than DE or FR reads the English map, and a language never saved
        // yields an empty map.
        val mapKey = when (lang) {
            LanguageLocalise.DE -> KEY_LOCALIZATION_DE
            LanguageLocalise.FR -> KEY_LOCALIZATION_FR
            else -> KEY_LOCALIZATION_EN
        }
        return Hawk.get(mapKey, emptyMap())
    }

    override fun removeTranslations() {
        // Clears all three language maps and keeps every other setting.
        Hawk.delete(KEY_LOCALIZATION_EN)
        Hawk.delete(KEY_LOCALIZATION_DE)
        Hawk.delete(KEY_LOCALIZATION_FR)
    }

    override fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean) {
        Hawk.put(KEY_IS_PRE_FILL_ASSESSMENT_INFO, isPreFillAssessmentInfo)
    }

    override fun getIsPreFillAssessmentInfo(): Boolean {
        // Returns true when never saved, as does the full-keyboard flag below.
        return Hawk.get(KEY_IS_PRE_FILL_ASSESSMENT_INFO, true)
    }

    override fun saveIsFullKeyboard(isPreFillAssessmentInfo: Boolean) {
        Hawk.put(KEY_FULL_KEYBOARD, isPreFillAssessmentInfo)
    }

    override fun getIsFullKeyboard(): Boolean {
        return Hawk.get(KEY_FULL_KEYBOARD, true)
    }

    override fun getServerInfo(): ServerInfoModel? {
        // The only read without a default: it returns null until saveServerInfo has run.
        return Hawk.get<ServerInfoModel?>(KEY_SERVER_INFO)
    }

    override fun saveServerInfo(serverInfo: ServerInfoModel) {
        Hawk.put(KEY_SERVER_INFO, serverInfo)
    }

}
