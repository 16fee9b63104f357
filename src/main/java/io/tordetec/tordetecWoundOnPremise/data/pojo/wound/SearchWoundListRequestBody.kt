/*
 * Holds the body of a wound-list search request. Gson writes it under the keys filter_type, filter
 * and sort. Both lists start empty, and callers append AndItem and SortItem entries before
 * sending.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.AndItem
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.SortItem

data class SearchWoundListRequestBody(
    @SerializedName("filter_type") var filterType: String? = null,
    @SerializedName("filter") var filter: MutableList<AndItem> = mutableListOf(),
    @SerializedName("sort") var sort: MutableList<SortItem> = mutableListOf()
)
