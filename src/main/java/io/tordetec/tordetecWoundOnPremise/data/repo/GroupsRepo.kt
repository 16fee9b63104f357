/*
 * Declares group lookups by id and group-settings reads, each as an Observable. Settings are
 * available from getGroupSettings, from a local variant, and as a String representation.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.GroupModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.reactivex.Observable

interface GroupsRepo {
    fun getGroupById(id: Int): Observable<GroupModel>
    fun getGroupsWithSettingsToRepresent(): Observable<String>
    fun getGroupsWithSettingsLocal(): Observable<SettingsModel>
    fun getGroupSettings(): Observable<SettingsModel>
    fun getGroupNameById(id: Int): Observable<String>
    fun isStomaAllowed(): Observable<Boolean>
}
