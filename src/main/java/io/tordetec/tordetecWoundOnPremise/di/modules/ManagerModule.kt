/*
 * Provides manager and bridge implementations to the Dagger graph, building each one from injected
 * dependencies. Methods without scope annotations run on each request and return new instances.
 * The upload manager is the exception: it is cached in a companion field shared by every instance
 * of this module.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase
import io.tordetec.common.managers.mdm.MDMManager
import io.tordetec.common.managers.module.login.LoginModuleBridge
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.api.UploadDownloadAPI
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManagerImpl
import io.tordetec.tordetecWoundOnPremise.managers.mdm.MDMManagerImpl
import io.tordetec.tordetecWoundOnPremise.managers.module.login.LoginModuleBridgeImpl
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManagerImpl
import io.tordetec.tordetecWoundOnPremise.managers.wizard.WizardModuleBridgeImpl
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge

@Module
class ManagerModule {

    companion object {
        /**
         * This static field lives as long as the class is loaded and outlives any component; once
         * set, it is reused by every later provideUploadManager call.
         */
        var uploadDownloadManager: UploadDownloadManager? = null
    }

    @Provides
    fun provideMDMManager(
        context: Context,
        saveServerUrlUseCase: SaveServerUrlUseCase,
        saveFullKeyboardUsageUseCase: SaveFullKeyboardUsageUseCase
    ): MDMManager? {
        // Below API 21 consumers get null, so injection sites must declare MDMManager as nullable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            MDMManagerImpl(context, saveServerUrlUseCase, saveFullKeyboardUsageUseCase)
        else null
    }

    @Provides
    fun provideDateTimeManager(resources: Resources): DateTimeManager {
        return DateTimeManagerImpl(resources)
    }

    @Provides
    fun provideUploadManager(
        context: Context,
        uploadDownloadAPI: UploadDownloadAPI,
        assessmentDB: AssessmentRoomDatabase,
        gson: Gson
    ): UploadDownloadManager {
        // Only the first call's context, API, database and Gson are used; later calls ignore their
        // arguments and return that same instance.
        if (uploadDownloadManager == null) {
            uploadDownloadManager = UploadDownloadManagerImpl(
                context,
                uploadDownloadAPI,
                assessmentDB,
                gson
            )
        }
        // The non-null assertion holds because the branch above assigns the field whenever it is
        // null.
        return uploadDownloadManager!!
    }

    @Provides
    fun provideWizardBridgeManager(
        api: API,
        gson: Gson,
        resources: Resources,
        sharedMemory: SharedMemory
    ): WizardModuleBridge {
        return WizardModuleBridgeImpl(api, gson, resources, sharedMemory)
    }

    /**
     * This provider takes no dependencies, so each request builds a bare LoginModuleBridgeImpl.
     */
    @Provides
    fun provideLoginModuleBridge(): LoginModuleBridge {
        return LoginModuleBridgeImpl()
    }
}
