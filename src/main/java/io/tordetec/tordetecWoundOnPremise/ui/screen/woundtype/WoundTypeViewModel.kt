/*
 * Loads the list of wound types through a use case and exposes it as read-only LiveData for the
 * picker screen. fetchWoundTypeList starts the request and success posts the list. Failure goes to
 * the base class's handleError, and the subscription is registered with the base class through
 * add.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase
import javax.inject.Inject

class WoundTypeViewModel @Inject constructor(
    private val getWoundTypesUseCase: GetWoundTypesUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Kept private so only this class writes the list, while observers see the read-only
     * woundTypeList.
     */
    private val _getWoundsTypeList = MutableLiveData<List<WoundTypeModel>>()
    val woundTypeList: LiveData<List<WoundTypeModel>>
        get() = _getWoundsTypeList

    fun fetchWoundTypeList() {
        val params = GetWoundTypesUseCase.Params.forWoundTypeList()

        // Each call subscribes anew, so calling it twice runs two requests, and observers end up
        // with whichever list is posted last.
        val disposable =
            getWoundTypesUseCase.execute(params)
                .doOnSubscribe {}
                .doFinally {}
                .subscribe(
                    { woundType -> // Success
                        _getWoundsTypeList.postValue(woundType)
                    },
                    { error -> // Error
                        handleError(error)
                    })
        add(disposable)
    }


}
