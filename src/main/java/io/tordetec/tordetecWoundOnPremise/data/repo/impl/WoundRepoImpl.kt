/*
 * Turns the server's wound records into display-ready models and builds the request bodies used to
 * create and edit wounds. Each read passes the API result through mapWound, which fills the UI
 * fields in place from the wound and stoma type lists held in SharedMemory, from a body-part
 * lookup, from string resources and from date formatting. Create and edit build their body inside
 * fromCallable and then flatMap into the API call. Every returned observable subscribes on the io
 * scheduler. getWoundTypesHashtags(true) refreshes the cached wound types that mapWound later
 * reads.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.BodyPartModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.EditWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HealingFactor
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.StalledStatus
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.utils.ConverterUtil
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BPLocalizationUtil
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class WoundRepoImpl(
    private val context: Context,
    private val api: API,
    private val sharedMemory: SharedMemory,
    private val dateTimeManager: DateTimeManager
) : WoundRepo {
    companion object {
        /**
         * Sent as the schema version inside the extendedProperties of every add and edit request.
         */
        private const val WOUND_SCHEMA_VERSION = "1.0"
    }

    /**
     * mapWound changes each wound in place, and then a new list is returned sorted with the latest
     * lastActivityDate first.
     */
    override fun getWoundsOfPatient(patientId: Int): Observable<List<WoundModel>> =
        api.getWoundsOfPatient(patientId)
            .map { woundList ->
                woundList.forEach(::mapWound)
                woundList.sortedByDescending { woundModel -> woundModel.lastActivityDate }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Fills only the derived UI fields and returns nothing, so callers hand back the same instance
     * they passed in.
     */
    private fun mapWound(wound: WoundModel) {
        // The type is looked up only when typeId is set, by matching htGroup against the cached
        // type list for the wound's kind; if the cache has no entry with that htGroup, woundTypeUi
        // becomes null.
        wound.typeId?.let { typeId ->
            wound.woundTypeUi = when (wound.getTypeEnum()) {
                WoundModel.Type.WOUND -> sharedMemory.getWoundTypes().firstOrNull { it.htGroup == typeId }
                WoundModel.Type.STOMA -> sharedMemory.getStomaTypes().firstOrNull { it.htGroup == typeId }
            }
        }

        when (wound.getTypeEnum()) {
            WoundModel.Type.WOUND -> {
                wound.locationId?.let { locationId -> wound.bodyPartUi = getBodyPart(locationId) }
                wound.extendedProperties?.woundProperties?.let { woundProperties ->
                    woundProperties.woundHealingFactor?.let {
                        // mapNotNull keeps only the values that match a HealingFactor, so a list
                        // with two known factor values and one free-text entry gives two factors
                        // here.
                        woundProperties.woundHealingFactorUi = it.mapNotNull { HealingFactor.fromValue(it) }
                        // The first value that matches no healing factor is the free-text one
                        woundProperties.woundHealingFactorOtherUi = it.firstOrNull { value -> HealingFactor.values().firstOrNull { factor -> factor.value == value } == null }
                    }
                }
            }
            WoundModel.Type.STOMA -> {
                // Each stored stoma key is used as the name of a string resource in the app
                // package, and its localized text is written to the matching Ui field; stomaShape
                // is a list, so each of its entries is translated.
                wound.extendedProperties?.apply {
                    stomaSystem?.let { stomaSystemUi = context.getString(context.resources.getIdentifier(stomaSystem, "string", context.packageName)) }
                    stomaPosition?.let { stomaPositionUi = context.getString(context.resources.getIdentifier(stomaPosition, "string", context.packageName)) }
                    stomaShape?.let { stomaShapeUi = it.map { context.getString(context.resources.getIdentifier(it, "string", context.packageName)) } }
                    indication?.let { indicationUi = context.getString(context.resources.getIdentifier(indication, "string", context.packageName)) }
                    replacementInterval?.let { replacementIntervalUi = context.getString(context.resources.getIdentifier(replacementInterval, "string", context.packageName)) }
                }
            }
        }


        // The epoch timestamp is formatted as a day-month-year string for display.
        wound.appearanceDate?.let { wound.appearanceDateStringUi = dateTimeManager.convertTimestampToDayMonthYearDate(it) }
    }

    /**
     * Resolves a location htGroup first as a level item and then as a child part inside one, and
     * returns the most specific match as an id plus a localized, UI-formatted label, or null if
     * neither lookup finds it.
     */
    private fun getBodyPart(htGroup: Int): BodyPartModel? {
        // Used for body parts
        var levelItem = BodyPartUtils.getLevelItemByHtGroup(context, htGroup)
        // Used for its child body parts
        if(levelItem == null) {
            levelItem = BodyPartUtils.getLevelItemByHtGroupOnBodyPart(context, htGroup)
        }

        // A captured var cannot be smart-cast after the lambda, which is why the lines below use
        // !!.
        var bodyPart: Body.BodyPart? = null
        levelItem?.let { bodyPart = BodyPartUtils.getBodyPartByHtgroupInLevelItem(it, htGroup) }

        // A matching child part takes precedence over its level item.
        bodyPart?.let {
            return BodyPartModel(bodyPart!!.htGroup, ConverterUtil.convertBodyPartServerToUi(BPLocalizationUtil.getLocalizedHashtag(context, bodyPart!!)))
        }
        // The level item itself is used when no child part in it carries that htGroup.
        levelItem?.let {
            return BodyPartModel(levelItem.htGroup, ConverterUtil.convertBodyPartServerToUi(BPLocalizationUtil.getLocalizedHashtag(context, levelItem)))
        }
        return null
    }

    /**
     * Fetches a single wound and returns it with its UI fields filled in by mapWound.
     */
    override fun getWoundById(woundId: Int): Observable<WoundModel> =
        api.getWoundById(woundId)
            .map { wound ->
                mapWound(wound)
                wound
            }
            .subscribeOn(Schedulers.io())

    /**
     * Building the body inside fromCallable defers the UUID lookup and the timestamp until
     * subscription, which then runs on the io thread. An empty note becomes null, UNKNOWN answers
     * are sent as null, and the name is always "New Wound". The healing factor list is the reverse
     * of mapWound's split: factors [X, Y] with free text "t" become [X.value, Y.value, "t"]. The
     * free text is appended only when the selected-factor list is non-null.
     */
    override fun addNewWound(
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        condition: WoundModel.Condition?,
        existsOnAdmission: WoundModel.YesNoUnknown?,
        healed: WoundModel.YesNoUnknown?,
        woundProperties: WoundModel.ExtendedProperties.WoundProperties
    ): Observable<Unit> =
        Observable.fromCallable {
            AddNewWoundRequestBody(
                typeId = typeId,
                locationId = locationId,
                patientId = patientId,
                note = note.takeIf { it?.isNotEmpty() == true },
                name = "New Wound",
                appearanceDate = appearanceDate,
                updateDate = System.currentTimeMillis(),
                condition = condition?.value,
                isActive = true,
                deviceUuid = TordetecUtils.getUUID(context),
                existsOnAdmission = existsOnAdmission?.takeIf { it.value != WoundModel.YesNoUnknown.UNKNOWN.value }?.let { WoundModel.YesNoUnknown.getByInt(it.value) },
                healed = healed?.takeIf { it.value != WoundModel.YesNoUnknown.UNKNOWN.value }?.let { WoundModel.YesNoUnknown.getByInt(it.value) },
                extendedProperties = WoundModel.ExtendedProperties(
                    woundProperties = WoundModel.ExtendedProperties.WoundProperties(
                        mainDiagnosis = woundProperties.mainDiagnosis,
                        woundHealingFactor = (woundProperties.woundHealingFactorUi?.map { it.value }?.toMutableList())?.apply { woundProperties.woundHealingFactorOtherUi?.let { add(it) } },
                        lastMRSASwap = woundProperties.lastMRSASwap,
                        MRSAPositive = woundProperties.MRSAPositive
                    ),
                    schemaVersion = WOUND_SCHEMA_VERSION
                )
            )
        }.flatMap{ request -> api.addNewWound(request) }
            .subscribeOn(Schedulers.io())

    /**
     * Works like addNewWound, but the caller supplies updateDate, isActive and isStalled. The
     * server's updated wound is passed through mapWound before it is emitted.
     */
    override fun editWound(
        woundId: Int,
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        updateDate: Long,
        condition: WoundModel.Condition?,
        isActive: Boolean,
        isStalled: Boolean?,
        existsOnAdmission: WoundModel.YesNoUnknown?,
        healed: WoundModel.YesNoUnknown?,
        woundProperties: WoundModel.ExtendedProperties.WoundProperties?
    ): Observable<WoundModel> =
        Observable.fromCallable {
            // When woundProperties is null, every wound property in the body is null. Inside apply
            // it is known to be non-null, so woundProperties is used there without a safe call.
            EditWoundRequestBody(
                typeId = typeId,
                locationId = locationId,
                patientId = patientId,
                note = note.takeIf { it?.isNotEmpty() == true },
                name = "New Wound",
                appearanceDate = appearanceDate,
                updateDate = updateDate,
                condition = condition?.value,
                isActive = isActive,
                isStalled = isStalled,
                deviceUuid = TordetecUtils.getUUID(context),
                existsOnAdmission = existsOnAdmission?.takeIf { it.value != WoundModel.YesNoUnknown.UNKNOWN.value }?.let { WoundModel.YesNoUnknown.getByInt(it.value) },
                healed = healed?.takeIf { it.value != WoundModel.YesNoUnknown.UNKNOWN.value }?.let { WoundModel.YesNoUnknown.getByInt(it.value) },
                extendedProperties = WoundModel.ExtendedProperties(
                    woundProperties = WoundModel.ExtendedProperties.WoundProperties(
                        mainDiagnosis = woundProperties?.mainDiagnosis,
                        woundHealingFactor = (woundProperties?.woundHealingFactorUi?.map { it.value }?.toMutableList())?.apply { woundProperties.woundHealingFactorOtherUi?.let { add(it) } },
                        lastMRSASwap = woundProperties?.lastMRSASwap,
                        MRSAPositive = woundProperties?.MRSAPositive
                    ),
                    schemaVersion = WOUND_SCHEMA_VERSION
                )
            )
        }.flatMap{ request -> api.editWound(woundId, request).map { wound ->
            mapWound(wound)
            wound
        } }
            .subscribeOn(Schedulers.io())

    /**
     * Deletes the wound by id and emits the API's result on the io scheduler.
     */
    override fun deleteWound(woundId: Int): Observable<Unit> = api.deleteWound(woundId)
        .subscribeOn(Schedulers.io())

    /**
     * With withUpdate, the types are fetched in the language named by the LANGUAGE_CODE resource
     * and saved to SharedMemory before they are emitted. Without it, only the cached list is read.
     * Stoma types are not refreshed here.
     */
    override fun getWoundTypesHashtags(
        withUpdate: Boolean
    ): Observable<List<WoundTypeModel>> {
        val woundTypesObservable = if (withUpdate) api.getAllWoundTypeHashtags(
            context.getString(
                R.string.LANGUAGE_CODE
            )
        ).map { it.apply { sharedMemory.saveWoundTypes(this) } }
        else { Observable.fromCallable { sharedMemory.getWoundTypes() } }

        return woundTypesObservable
            .subscribeOn(Schedulers.io())
    }

    /**
     * Treats the last assessment as the most recent, so the list is expected in date order. The
     * wound counts as not stalled only if its current area is below 60% of the area of an
     * assessment more than 28 days older.
     */
    override fun verifyIfStalled(assessments: List<AssessmentModel>): Observable<StalledStatus> =
        Observable.fromCallable {
            // With at most one assessment there is not enough data
            if (assessments.size <= 1) return@fromCallable StalledStatus.NOT_ENOUGH_DATA

            // With dates at day 0, day 10 and day 40 (the last), the gaps are 40, 30 and 0 days,
            // so day 0 and day 10 both qualify and day 10 is kept.
            var comparedAssessment: AssessmentModel? = null
            // Iterating in order means each match overwrites the previous one, so
            // the assessment kept is the qualifying one with the highest index. Dates are epoch
            // milliseconds, so the threshold is 28 days in ms; a missing date counts as 0.
            assessments.forEach { woundAssessment ->
                if ((assessments.last().date ?: 0L) - (woundAssessment.date ?: 0L) > 28L * 24 * 60 * 60 * 1000) comparedAssessment = woundAssessment
            }

            // If there is no assessment which is 28 days older than the most recent one, there is not enough data
            if (comparedAssessment == null) return@fromCallable StalledStatus.NOT_ENOUGH_DATA

            val currentWoundArea = assessments.last().calculateTotalArea()

            // Without an area for the older assessment there is nothing to compare against.
            if (comparedAssessment!!.calculateTotalArea() == null) return@fromCallable StalledStatus.NOT_ENOUGH_DATA

            // With an older area of 10, the threshold is 6, so an area of 5 gives NOT_STALLED and
            // an area of 6 or 7 gives STALLED; the wound has to shrink by more than 40%.
            if (currentWoundArea < comparedAssessment!!.calculateTotalArea()!!.times(0.6)) return@fromCallable StalledStatus.NOT_STALLED
            else return@fromCallable StalledStatus.STALLED
        }
            .subscribeOn(Schedulers.io())

    /**
     * Whether the stalled check is enabled comes from SharedMemory, read when the observable is
     * subscribed.
     */
    override fun checkIfStalledEnabled(): Observable<Boolean> = Observable.fromCallable { sharedMemory.isStalledSupported() }
}
