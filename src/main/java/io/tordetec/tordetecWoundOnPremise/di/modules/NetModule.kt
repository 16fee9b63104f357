/*
 * Provides the app's network stack to Dagger: a connectivity manager and availability holder, one
 * OkHttp client carrying a logging interceptor and an authorization interceptor, and four Retrofit
 * service interfaces. The main, refresh and upload services take their base URL from stored
 * settings and fall back to a stub when it is empty or invalid. Built services are cached in
 * companion fields, so later provisions reuse them until updateRetrofit clears the caches. The
 * authorization interceptor depends on the refresh service, which runs on its own client without
 * that interceptor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.URLUtil
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.api.RefreshAPI
import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI
import io.tordetec.tordetecWoundOnPremise.api.UploadDownloadAPI
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.AuthRepoImpl
import io.tordetec.tordetecWoundOnPremise.managers.network.NetworkAvailabilityHolder
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class NetModule {

    companion object {

        private const val OK_HTTP_TAG = "OkHttp"
        /**
         * Fallback base URL, used by getServerUrl whenever the stored settings URL is empty or
         * fails validation.
         */
        private const val SERVER_URL_STUB = "https://example.com"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

        private const val RESULT_CODE_UNAUTHORIZED = 401

        private const val EXPIRED_TOKEN_HEADER_NAME = "WWW-Authenticate"
        private const val ERROR_INVALID_TOKEN = "error=\"invalid_token\""
        private const val ERROR = "error"
        private const val AUTHORIZATION_REQUIRED = "Authorization Required"

        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "

        /**
         * NONE makes the logging interceptor discard all HTTP log output.
         */
        val LOGGING_LEVEL = HttpLoggingInterceptor.Level.NONE

        /**
         * Cached service instances: null means the next provide call builds a new one with the
         * settings as they are at that moment.
         */
        private var retrofitInstance: API? = null

        private var retrofitRefreshInstance: RefreshAPI? = null

        private var tinyBackendAPIInstance: TinyBackendAPI? = null

        private var uploadDownloadAPIInstance: UploadDownloadAPI? = null

        /**
         * A single thread, so callbacks from the upload service run one at a time on this
         * background thread instead of Retrofit's default Android main-thread executor.
         */
        private val uploadCallbackExecutor = Executors.newSingleThreadExecutor()

        /**
         * Matched as substrings of the full request URL, so any URL containing one of these paths
         * is sent without a Bearer header.
         */
        internal val NON_AUTH_API = listOf("wound/api/v1/auth", "oauth/token", "wound/api/v1/crashLog")

        /**
         * Call this after the server URL setting changes: each cached service, and the upload
         * manager, is rebuilt on its next provision, so it picks up the new base URL.
         */
        fun updateRetrofit() {
            retrofitInstance = null
            retrofitRefreshInstance = null
            tinyBackendAPIInstance = null
            uploadDownloadAPIInstance = null
            ManagerModule.uploadDownloadManager = null
        }

    }

    /**
     * For example, an empty string, or text that URLUtil.isValidUrl rejects, yields
     * SERVER_URL_STUB; a valid stored URL is returned unchanged.
     */
    private fun getServerUrl(sharedMemory: SharedMemory): String =
        sharedMemory.getSettingsUrl().let { if (it.isEmpty() || !URLUtil.isValidUrl(it)) SERVER_URL_STUB else it }

    @Provides
    fun provideConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideNetworkAvailabilityManager(connectivityManager: ConnectivityManager): NetworkAvailabilityManager =
        NetworkAvailabilityHolder(connectivityManager)

    @Provides
    internal fun provideAuthorizationInterceptor(context: Context, sharedMemory: SharedMemory, refreshAPI: RefreshAPI): Interceptor {

        return object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {

                var request = chain.request()
                val route = request.url.toString()
                var auth = true

                // A URL such as ".../oauth/token?x=1" contains "oauth/token", so it is treated as
                // non-auth.
                NON_AUTH_API.forEach {
                    if (route.contains(it)) {
                        auth = false
                    }
                }

                if (auth) {
                    try {
                        // If the stored token is null or blank, the request goes out without an
                        // Authorization header rather than failing.
                        if (sharedMemory.getAuthResponse().accessToken.isNullOrBlank().not()) {
                            request = request.newBuilder()
                                .addHeader(AUTHORIZATION, "$BEARER${sharedMemory.getAuthResponse().accessToken}")
                                .build()
                        }
                    } catch (exception: Exception) {
                        // Failures while reading stored auth are rethrown as IOException, the
                        // failure type OkHttp reports through the call's normal error path.
                        throw IOException(exception)
                    }
                }

                var response = chain.proceed(request)

                try {

                    // A refresh is triggered only by a WWW-Authenticate header containing
                    // error="invalid_token"; the status code itself is not checked.
                    val notOK =
                        response.header(EXPIRED_TOKEN_HEADER_NAME) != null && response.header(EXPIRED_TOKEN_HEADER_NAME)?.contains(ERROR_INVALID_TOKEN) == true

                    if (notOK) {

                        val refreshCall = refreshAPI.refreshToken(sharedMemory.getAuthResponse().refreshToken)
                        // Runs synchronously on the thread of the intercepted call, which stays
                        // blocked until the refresh returns.
                        val newAccessToken = refreshCall.execute()

                        if (newAccessToken.isSuccessful) {
                            val authResponse = newAccessToken.body()

                            // All four fields must be present. Otherwise the stored auth is kept
                            // and the original rejected response is returned as is.
                            if (authResponse?.accessToken != null && authResponse.refreshToken != null && authResponse.user != null && authResponse.apiKey != null) {
                                sharedMemory.saveAuthResponse(authResponse)
                                // The first response is closed to release its body before the
                                // chain proceeds a second time.
                                response.close()
                                // removeHeader comes first, so the retried request carries only
                                // the new token and not two Authorization headers.
                                request = request.newBuilder()
                                    .removeHeader(AUTHORIZATION)
                                    .addHeader(AUTHORIZATION, "$BEARER${authResponse.accessToken}")
                                    .build()
                                response = chain.proceed(request)
                            }

                        } else {
                            // The refresh server rejected the refresh token. Stored auth is
                            // cleared and the login screen opened, but the original rejected
                            // response is still returned to the caller.
                            AuthRepoImpl.clearAuth(sharedMemory, false)
                            LoginActivity.open(context)
                        }

                    }

                } catch (exception: IOException) {
                    // On a network failure during refresh or retry, the response is closed and the
                    // error is rethrown, so the call fails.
                    response.close()
                    throw exception
                } catch (exception: Exception) {
                    // Any other failure while refreshing clears the stored auth but does not open the
                    // login screen.
                    AuthRepoImpl.clearAuth(sharedMemory, false)
                }

                return response
            }

        }

    }

    @Provides
    internal fun provideOkHttp(interceptor: HttpLoggingInterceptor, authorizationInterceptor: Interceptor): OkHttpClient {

        // Logging is added before authorization, so it sees each request before the Bearer header
        // is added and the final response after any retry. All three timeouts are 120 seconds.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(authorizationInterceptor)
            .readTimeout(120L, TimeUnit.SECONDS)
            .connectTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .cache(null)

        return clientBuilder.build()
    }

    @Provides
    @Singleton
    internal fun provideInterceptor(): HttpLoggingInterceptor {
        // Sends OkHttp log lines to Timber under the OkHttp tag, at debug level.
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) = Timber.tag(OK_HTTP_TAG).d(message)
        })
        interceptor.level = LOGGING_LEVEL
        return interceptor
    }

    // Retrofit main instance
    @Provides
    internal fun provideRetrofit(client: OkHttpClient, gson: Gson, sharedMemory: SharedMemory): API {

        // The first provision fixes the client, Gson and base URL. Later calls return the cached
        // instance and ignore their arguments until updateRetrofit resets it.
        if (retrofitInstance == null) {
            retrofitInstance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(getServerUrl(sharedMemory))
                .build()
                .create(API::class.java)
        }

        return retrofitInstance!!

    }

    // Retrofit instance for refreshing current token
    @Provides
    internal fun provideRefreshRetrofit(interceptor: HttpLoggingInterceptor, sharedMemory: SharedMemory): RefreshAPI {

        if (retrofitRefreshInstance == null) {
            // Uses a bare client with logging only, so refresh calls never pass through the
            // authorization interceptor. There is no Rx adapter, so the interceptor calls
            // execute() on a plain Call.
            retrofitRefreshInstance = Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getServerUrl(sharedMemory))
                .build()
                .create(RefreshAPI::class.java)
        }

        return retrofitRefreshInstance!!

    }

    @Provides
    internal fun provideTinyBackendRetrofit(client: OkHttpClient, gson: Gson): TinyBackendAPI {

        if (tinyBackendAPIInstance == null) {
            // Fixed base URL, not read from settings.
            tinyBackendAPIInstance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://test.backend.example/")
                .build()
                .create(TinyBackendAPI::class.java)
        }

        return tinyBackendAPIInstance!!

    }

    @Provides
    internal fun provideUploadRetrofit(client: OkHttpClient, gson: Gson, sharedMemory: SharedMemory): UploadDownloadAPI {

        if (uploadDownloadAPIInstance == null) {
            // Has no Rx call adapter. Async callbacks are delivered on uploadCallbackExecutor.
            uploadDownloadAPIInstance = Retrofit.Builder()
                .client(client)
                .callbackExecutor(uploadCallbackExecutor)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(getServerUrl(sharedMemory))
                .build()
                .create(UploadDownloadAPI::class.java)
        }

        return uploadDownloadAPIInstance!!

    }

}
