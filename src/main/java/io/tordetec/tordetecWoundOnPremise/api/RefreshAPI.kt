/*
 * Declares the OAuth token refresh call, which returns a retrofit2 Call that can run synchronously
 * rather than an Observable. grant_type and client_id default to fixed private constants, so
 * callers normally supply only the refresh token.
 */
package io.tordetec.tordetecWoundOnPremise.api

import io.tordetec.common.data.pojo.auth.AuthResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface RefreshAPI {
    @POST(REFRESH_TOKEN)
    fun refreshToken(@Query("refresh_token") refreshToken: String? = null,
                     @Query("grant_type") grantType: String = GRANT_TYPE_REFRESH_TOKEN,
                     @Query("client_id") clientId: String = CLIENT_ID): Call<AuthResponse>

    companion object {
        const val REFRESH_TOKEN = "oauth/token"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        private const val CLIENT_ID = "tordetecWound"
    }
}
