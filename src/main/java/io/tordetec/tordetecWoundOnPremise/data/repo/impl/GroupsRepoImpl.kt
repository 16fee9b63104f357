/*
 * Fetches group settings from the API, derives the stoma and stalled-wound flags from them and
 * caches the whole SettingsModel in SharedMemory; every other method reads that cache back instead
 * of calling the API. The local readers therefore return whatever getGroupSettings last stored.
 * All streams except isStomaAllowed subscribe on the RxJava io scheduler.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.GroupModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupsRepoImpl internal constructor(private val api: API, private val sharedMemory: SharedMemory) : GroupsRepo {

    override fun getGroupSettings(): Observable<SettingsModel> {
        // The map step both writes to SharedMemory and passes the settings through unchanged, so
        // the cache and flags are updated only when a caller subscribes.
        return api.getGroupsAndItsSettings()
                .map { settings ->
                    sharedMemory.saveAllowStoma(false)
                    sharedMemory.saveStalledSupported(false)
                    settings.groups?.forEach { groupModel ->
                        if (groupModel.stomaDocumentationEnabled != null && groupModel.stomaDocumentationEnabled!!) {
                            // Any single group enabling stoma turns the flag on; it is reset to
                            // false above on each fetch.
                            sharedMemory.saveAllowStoma(true)
                        }
                        // Same rule as stoma: one enabling group is enough, and the flag is
                        // reset to false above on each fetch.
                        if (groupModel.stalledWoundsEnabled != null && groupModel.stalledWoundsEnabled!!) {
                            sharedMemory.saveStalledSupported(true)
                        }
                    }

                    // Stored after the flags, so getGroupsWithSettingsLocal and the lookups below
                    // read exactly this payload.
                    sharedMemory.saveServerSettings(settings)
                    return@map settings
                }
                .subscribeOn(Schedulers.io())
    }

    override fun getGroupsWithSettingsLocal(): Observable<SettingsModel> {
        return Observable.fromCallable { sharedMemory.getServerSettings() }
                .subscribeOn(Schedulers.io())
    }

    override fun getGroupsWithSettingsToRepresent(): Observable<String> =
        Observable.fromCallable {
            val serverSettings = sharedMemory.getServerSettings().groups
            // Joins group names with ", ": names A, B, C give "A, B, C"; a null or empty list
            // yields an empty string, and a null name appears as "null".
            var str = ""
            if (serverSettings != null) {
                for (i in serverSettings.indices) {
                    val groupName = serverSettings[i].group?.groupName
                    str += if (i != serverSettings.lastIndex) {
                        "$groupName, "
                    } else {
                        groupName
                    }
                }
            }

            return@fromCallable str
        }
                .subscribeOn(Schedulers.io())

    override fun getGroupNameById(id: Int): Observable<String> {
        return Observable.fromCallable {
            val serverSettings = sharedMemory.getServerSettings().groups
            var groupName = "N/A"

            // The loop does not stop at a match, so with duplicate ids the last group wins; no
            // match keeps "N/A", and a null name becomes "null".
            serverSettings?.forEach { group ->
                group.group?.apply {
                    if (tordetecGroupId == id) {
                        groupName = group.group!!.groupName.toString()
                    }
                }
            }

            return@fromCallable groupName
        }
                .subscribeOn(Schedulers.io())
    }

    override fun getGroupById(id: Int): Observable<GroupModel> {
        return Observable.fromCallable<GroupModel> {
            // Unlike getGroupNameById, this returns the first matching group.
            val serverSettings = sharedMemory.getServerSettings().groups
            // Falls back to an empty model when no group matches
            serverSettings?.firstOrNull { it.group?.tordetecGroupId == id }
                    ?: GroupModel()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Without subscribeOn, the cached flag is read on the subscribing thread.
     */
    override fun isStomaAllowed(): Observable<Boolean> =
        Observable.fromCallable { sharedMemory.isStomaAllowed() }
}
