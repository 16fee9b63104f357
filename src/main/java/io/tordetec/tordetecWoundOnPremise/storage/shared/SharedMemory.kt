/*
 * Declares the key-value store for session tokens, the API key, the signed-in user, measurement
 * preferences, wound and stoma type lists, server settings, flags and cached translations. Each
 * value has a save and a read method. SharedMemoryImpl's reads return a default rather than null
 * when nothing was saved, except getServerInfo.
 */
package io.tordetec.tordetecWoundOnPremise.storage.shared

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.localise.LanguageLocalise
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel

interface SharedMemory {
    fun saveAuthResponse(authResponse: AuthResponse)

    fun getAuthResponse(): AuthResponse

    fun clearToken()

    /**
     * With saveUrl true, the settings URL and the full-keyboard flag survive the wipe; every other
     * stored value is removed in both cases.
     */
    fun clearAll(saveUrl: Boolean)

    fun saveAPIKey(apiKey: String)

    fun getAPIKey(): String

    fun saveMe(userMe: UserMe)

    fun getMe(): UserMe

    fun saveLastUserName(userName: String)

    fun getLastUserName(): String

    fun saveSize(size: Int)

    fun getSize(): Int

    fun saveSizeUnitsOrdinal(sizeUnitOrdinal: Int)

    fun getSizeUnitsOrdinal(): Int

    fun saveWoundTypes(woundTypesList: List<WoundTypeModel>)

    fun getWoundTypes(): List<WoundTypeModel>

    fun saveStomaTypes(stomaTypesList: List<WoundTypeModel>)

    fun getStomaTypes(): List<WoundTypeModel>

    fun saveServerSettings(settings: SettingsModel)

    fun getServerSettings(): SettingsModel

    fun saveAllowStoma(allow: Boolean)

    fun isStomaAllowed(): Boolean

    fun saveStalledSupported(isSupported: Boolean)

    fun isStalledSupported(): Boolean

    fun saveSettingsUrl(url: String)

    fun getSettingsUrl(): String

    /**
     * Returns whether the store accepted the write.
     */
    fun saveBackgroundTime(beginBackgroundTime: Long): Boolean

    fun getBackgroundTime(): Long

    fun saveLocalisationMap(lang: LanguageLocalise, translationMap: HashMap<String, String>)

    /**
     * Languages without a map of their own read the English map.
     */
    fun getLocalizationStringsByLanguage(lang: LanguageLocalise): Map<String, String>

    fun removeTranslations()

    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean)

    fun getIsPreFillAssessmentInfo(): Boolean

    fun saveIsFullKeyboard(isPreFillAssessmentInfo: Boolean)

    fun getIsFullKeyboard(): Boolean

    /**
     * Null when no server info has been saved.
     */
    fun getServerInfo(): ServerInfoModel?

    fun saveServerInfo(serverInfo: ServerInfoModel)

}
