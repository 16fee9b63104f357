/*
 * Declares the authentication contract: regular and simplified login, logout, the stored user
 * name, token, server URL and auth response, and clearing stored data. Each operation returns an
 * RxJava Observable that callers subscribe to.
 */
package io.tordetec.common.data.repo

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.reactivex.Observable

interface AuthRepo {
    fun loginRegular(username: String, password: String): Observable<AuthResponse>
    fun loginSimplified(authId: String, apiKey: String): Observable<AuthResponse>
    fun simplifiedLoginWithPassword(
        password: String,
        authId: String
    ): Observable<AuthResponse>

    fun getApiKey(): Observable<String>
    fun logout(withSaveLastUserName: Boolean): Observable<Unit>
    fun getLastUserName(): Observable<String>
    fun getSavedToken(): Observable<String>

    fun deleteTranslations(): Observable<Unit>
    fun clearPrefs(saveUrl: Boolean): Observable<Unit>
    fun saveUrlServer(url: String): Observable<Boolean>
    fun getUrlServer(): Observable<String>
    /**
     * The only member whose Observable is nullable, so callers must check for null before
     * subscribing.
     */
    fun getAuthResponse(): Observable<AuthResponse>?
    fun saveAuthResponse(authResponse: AuthResponse): Observable<Unit>
}
