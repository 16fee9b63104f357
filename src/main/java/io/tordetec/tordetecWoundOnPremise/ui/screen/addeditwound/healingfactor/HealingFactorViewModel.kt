/*
 * Holds the healing factor screen's state as live data: the fixed list of every HealingFactor
 * value, the chosen subset and the free-text factor. The setters simply replace a value. The
 * activity both writes through them and observes the results to redraw. The remaining constructor
 * parameters are handed to the base class.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HealingFactor
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase
import javax.inject.Inject

class HealingFactorViewModel @Inject constructor(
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
     * Filled at construction with every enum constant in declaration order, so the first observer
     * gets the list at once.
     */
    private val _healingFactorsLD = MutableLiveData(
        HealingFactor.values().toList()
    )
    val healingFactorsLD: LiveData<List<HealingFactor>> = _healingFactorsLD

    /**
     * Starts without a value, which the activity takes to mean it has not yet been seeded from the
     * launch arguments.
     */
    private val _selectedFactorsLD = MutableLiveData<List<HealingFactor>>()
    val selectedFactorsLD: LiveData<List<HealingFactor>> = _selectedFactorsLD

    private val _otherFactorLD = MutableLiveData<String?>()
    val otherFactorLD: LiveData<String?> = _otherFactorLD

    fun setSelectedFactors(selectedFactors: List<HealingFactor>) {
        // Assigns value synchronously, so callers must be on the main thread.
        _selectedFactorsLD.value = selectedFactors
    }

    fun setOtherFactor(otherFactor: String?) {
        _otherFactorLD.value = otherFactor
    }

}
