/*
 * Tells Dagger how to build each repository interface from its implementation class, so callers
 * inject only the interface. No provider here carries a scope, so Dagger runs the method and
 * constructs a new implementation every time the type is requested, including when one repository
 * is an argument of another. Requests cascade: asking for AssessmentsRepo builds fresh ImageRepo,
 * FormsRepo, SettingsRepo and AuthRepo instances, and AuthRepo in turn builds WoundRepo and
 * StomaRepo. State that must outlive a single instance therefore has to live in injected
 * singletons such as SharedMemory or the Room databases.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.OrdersManagementRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.AssessmentsRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.AuthRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.GroupsRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.ImageRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.IntroducingRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.MeasurementRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.MyProfileRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.OrdersManagementRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.OrganizationRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.PatientsRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.SettingsRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.StomaRepoImpl
import io.tordetec.tordetecWoundOnPremise.data.repo.impl.WoundRepoImpl
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge
import io.tordetec.wizard.data.repo.FormsRepo
import io.tordetec.wizard.data.repo.impl.FormsRepoImpl

@Module
class RepositoryModule {

    /**
     * Dagger matches these parameters by type, so their order here is free, but the constructor
     * call below is positional and puts api before context. The WoundRepo and StomaRepo arguments
     * come from the providers further down, so each AuthRepo gets its own new instances of both.
     */
    @Provides
    fun provideAuthRepo(
        context: Context,
        api: API,
        sharedMemory: SharedMemory,
        woundRepo: WoundRepo,
        stomaRepo: StomaRepo,
    ): AuthRepo {
        return AuthRepoImpl(api, context, sharedMemory, woundRepo, stomaRepo)
    }

    /**
     * MyProfileRepo is built through provideMyProfileRepo, so each PatientsRepo holds its own
     * profile repository next to both API clients.
     */
    @Provides
    fun provideMyPatientsRepo(
        api: API,
        tinyBackendAPI: TinyBackendAPI,
        myProfileRepo: MyProfileRepo,
        dateTimeManager: DateTimeManager
    ): PatientsRepo {
        return PatientsRepoImpl(
            api,
            tinyBackendAPI,
            myProfileRepo,
            dateTimeManager
        )
    }

    /**
     * Both PatientsRepo and OrganizationRepo request this type, and each receives a separate
     * instance; only the SharedMemory behind them is shared.
     */
    @Provides
    fun provideMyProfileRepo(api: API, sharedMemory: SharedMemory): MyProfileRepo {
        return MyProfileRepoImpl(api, sharedMemory)
    }

    /**
     * Bound to WoundRepo, which provideAuthRepo also requests, so every AuthRepo creation runs
     * this method as well.
     */
    @Provides
    fun provideWoundListRepo(
        context: Context,
        api: API,
        sharedMemory: SharedMemory,
        dateTimeManager: DateTimeManager
    ): WoundRepo {
        return WoundRepoImpl(
            context, api, sharedMemory, dateTimeManager
        )
    }

    /**
     * This has the widest dependency set in the module. One AssessmentsRepo request triggers
     * provideImageRepo, provideFormsRepo, provideSettingsRepo and provideAuthRepo, which in turn
     * runs the WoundRepo and StomaRepo providers. Only the AssessmentRoomDatabase is the shared
     * singleton from the storage module.
     */
    @Provides
    fun provideAssessmentsRepo(
        api: API,
        context: Context,
        imageRepo: ImageRepo,
        formsRepo: FormsRepo,
        settingsRepo: SettingsRepo,
        authRepo: AuthRepo,
        assessmentDB: AssessmentRoomDatabase
    ): AssessmentsRepo {
        return AssessmentsRepoImpl(
            api, context, imageRepo, formsRepo, settingsRepo, authRepo, assessmentDB
        )
    }

    /**
     * Both Room databases come from singleton providers, so every ImageRepoImpl works on the same
     * AssessmentRoomDatabase object that AssessmentsRepoImpl receives.
     */
    @Provides
    fun provideImageRepo(
        context: Context,
        api: API,
        imageRoomDatabase: ImageRoomDatabase,
        uploadManager: UploadDownloadManager,
        assessmentDB: AssessmentRoomDatabase
    ): ImageRepo {
        return ImageRepoImpl(
            context, api, imageRoomDatabase, uploadManager, assessmentDB
        )
    }

    /**
     * SharedMemory is the only dependency; as it is a singleton, separately created
     * MeasurementRepoImpl instances all hold the same object.
     */
    @Provides
    fun provideMeasurementRepo(sharedMemory: SharedMemory): MeasurementRepo {
        return MeasurementRepoImpl(
            sharedMemory
        )
    }

    @Provides
    fun provideOrganizationRepo(myProfileRepo: MyProfileRepo): OrganizationRepo {
        return OrganizationRepoImpl(myProfileRepo)
    }

    @Provides
    fun provideIntroducingRepo(resources: Resources): IntroducingRepo {
        return IntroducingRepoImpl(resources)
    }

    /**
     * FormsRepo and its implementation come from the wizard package; this binding hands the app's
     * WizardModuleBridge to that implementation.
     */
    @Provides
    fun provideFormsRepo(
        gson: Gson,
        context: Context,
        wizardModuleBridge: WizardModuleBridge
    ): FormsRepo {
        return FormsRepoImpl(gson, context, wizardModuleBridge)
    }

    @Provides
    fun provideGroupsRepo(api: API, sharedMemory: SharedMemory): GroupsRepo {
        return GroupsRepoImpl(api, sharedMemory)
    }

    @Provides
    fun provideSettingsRepo(
        sharedMemory: SharedMemory,
        api: API,
        context: Context,
        crashLogRoomDatabase: CrashLogRoomDatabase
    ): SettingsRepo {
        return SettingsRepoImpl(sharedMemory, api, context, crashLogRoomDatabase)
    }

    /**
     * Requesting PatientsRepo runs provideMyPatientsRepo, which in turn runs provideMyProfileRepo,
     * so each OrdersManagementRepo brings up that whole chain.
     */
    @Provides
    fun provideOrdersManagementRepo(api: API, patientsRepo: PatientsRepo): OrdersManagementRepo {
        return OrdersManagementRepoImpl(api, patientsRepo)
    }

    @Provides
    fun provideStomaRepo(
        context: Context,
        gson: Gson,
        api: API,
        sharedMemory: SharedMemory
    ): StomaRepo {
        return StomaRepoImpl(context, gson, api, sharedMemory)
    }
}
