/*
 * Implements AuthRepo by sending login requests through API, persisting the result in
 * SharedMemory, and reading or clearing those stored settings. Every method returns an Observable
 * subscribed on the IO scheduler, so its work starts only on subscription and runs off the
 * caller's thread. After a login, saveAuthResponse must be called to store the response and then
 * refresh wound and stoma types through the injected repositories.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import android.os.Build
import android.webkit.URLUtil
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AuthRepoImpl(
    private val api: API,
    private val context: Context,
    private val sharedMemory: SharedMemory,
    private val woundRepo: WoundRepo,
    private val stomaRepo: StomaRepo
) : AuthRepo {

    /**
     * Password grant: sends the credentials plus device UUID, the language code from resources, OS
     * info and device name; woundProperties is always true.
     */
    override fun loginRegular(username: String, password: String): Observable<AuthResponse> {
        return api.auth(
            username,
            password,
            grantType = GRANT_TYPE_PASSWORD,
            clientId = "tordetecWound",
            uuid = TordetecUtils.getUUID(context),
            pushLanguage = context.getString(R.string.LANGUAGE_CODE),
            osVersion = TordetecUtils.getOSInfo(),
            osName = "Android",
            deviceModel = TordetecUtils.getDeviceName(),
            woundProperties = true
        ).subscribeOn(Schedulers.io())
    }

    /**
     * authid grant: identifies by authId and apiKey, reports Build.DEVICE as model and isTablet
     * false, and sends no password, push language or OS name.
     */
    override fun loginSimplified(authId: String, apiKey: String): Observable<AuthResponse> {
        return api.auth(
            grantType = GRANT_TYPE_AUTHID,
            clientId = "tordetecWound",
            uuid = TordetecUtils.getUUID(context),
            osVersion = TordetecUtils.getOSInfo(),
            deviceModel = Build.DEVICE,
            woundProperties = true,
            authid = authId,
            api_key = apiKey,
            isTablet = false
        ).subscribeOn(Schedulers.io())
    }

    /**
     * authid_password grant: pairs authId with a password and sends no API key.
     */
    override fun simplifiedLoginWithPassword(
        password: String,
        authId: String
    ): Observable<AuthResponse> {
        return api.auth(
            password = password,
            grantType = GRANT_TYPE_AUTHID_PASSWORD,
            clientId = "tordetecWound",
            uuid = TordetecUtils.getUUID(context),
            osVersion = TordetecUtils.getOSInfo(),
            deviceModel = Build.DEVICE,
            woundProperties = true,
            authid = authId,
            isTablet = false
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Stores the response, then refreshes wound types and stoma types in that order; if either
     * refresh fails, the Observable errors even though the auth data is already saved. map {}
     * turns the final list into Unit.
     */
    override fun saveAuthResponse(authResponse: AuthResponse): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveAuthResponse(authResponse)
            // A null apiKey leaves the previously stored key in place.
            authResponse.apiKey?.let { sharedMemory.saveAPIKey(it) }
            Unit
        }
            .flatMap {
                woundRepo.getWoundTypesHashtags(true)
            }.flatMap {
                stomaRepo.getStomaTypes(true)
            }
            .map {}
            .subscribeOn(Schedulers.io())
    }

    override fun getAuthResponse(): Observable<AuthResponse> {
        return Observable.fromCallable {
            sharedMemory.getAuthResponse()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Server logout comes first; if api.logout errors, map is not reached and the local session
     * stays intact.
     */
    override fun logout(withSaveLastUserName: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.getAuthResponse()
        }.flatMap {
            api.logout(it.accessToken)
        }.map {
            clearAuth(sharedMemory,withSaveLastUserName)
        }.subscribeOn(Schedulers.io())
    }

    override fun getSavedToken(): Observable<String> {
        return Observable.fromCallable {
            // A missing token becomes an empty string rather than an error.
            sharedMemory.getAuthResponse().accessToken ?: ""
        }.subscribeOn(Schedulers.io())
    }

    override fun getLastUserName(): Observable<String> {
        return Observable.fromCallable {
            sharedMemory.getLastUserName()
        }.subscribeOn(Schedulers.io())
    }

    override fun getUrlServer(): Observable<String> {
        return Observable.fromCallable {
            sharedMemory.getSettingsUrl()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits true only when url differs from the stored one, is non-empty and passes
     * URLUtil.isValidUrl; it then saves it, blanks the API key and calls NetModule.updateRetrofit.
     * Re-entering the current URL emits false and changes nothing.
     */
    override fun saveUrlServer(url: String): Observable<Boolean> {
        return Observable.fromCallable {
            if (url != sharedMemory.getSettingsUrl()
                && url.isNotEmpty() && URLUtil.isValidUrl(url)
            ) {
                sharedMemory.saveSettingsUrl(url)
                sharedMemory.saveAPIKey("")
                NetModule.updateRetrofit()
                true
            } else
                false
        }.subscribeOn(Schedulers.io())
    }

    override fun getApiKey(): Observable<String> {
        return Observable.fromCallable {
            sharedMemory.getAPIKey()
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteTranslations(): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.removeTranslations()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * map {} discards whatever clearAll returns, so the caller always receives Unit.
     */
    override fun clearPrefs(saveUrl: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.clearAll(saveUrl)
        }
            .map {}
            .subscribeOn(Schedulers.io())
    }

    companion object {

        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_AUTHID = "authid"
        private const val GRANT_TYPE_AUTHID_PASSWORD = "authid_password"

        /**
         * Wipes stored settings with clearAll(true), the flag that clearPrefs forwards as saveUrl,
         * but carries the API key and, when asked, the current username across the wipe.
         */
        fun clearAuth(sharedMemory: SharedMemory, withSaveLastUserName: Boolean = false) {
            val lastUsername = if (withSaveLastUserName)
                // Read before clearing; null when getMe() has no user, in which case no last
                // username is saved.
                sharedMemory.getMe().user?.username
            else
                null

            val apiKey = sharedMemory.getAPIKey()

            sharedMemory.clearAll(true)

            lastUsername?.let { sharedMemory.saveLastUserName(it) }

            // Restored unconditionally, even when the captured key was empty.
            sharedMemory.saveAPIKey(apiKey)
        }

    }
}
