package io.tordetec.wizard.ui.screen.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase
import javax.inject.Inject

class FormsViewModel @Inject constructor(
    private val parseObservationsUseCase: ParseObservationsUseCase,
    private val getTranslationsMapUseCase: GetTranslationsMapUseCase,
    private val observationsToJsonUseCase: ObservationsToJsonUseCase,
    private val toShowSaveTodoButtonUseCase: ToShowSaveTodoButtonUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
){

    /**
     * Save-later choice set and read by the screen; none of the use case calls in this class read
     * it.
     */
    private var toSaveLater = false

    private val _observationsResponse = MutableLiveData<Observations>()
    val observationsResponse : LiveData<Observations>
        get() = _observationsResponse

    private val _observationToJson = MutableLiveData<String>()
    val observationToJson : LiveData<String>
        get() = _observationToJson

    private val _toShowSaveInTodoButtonResponse = MutableLiveData<Boolean>()
    val toShowSaveInTodoButtonResponse : LiveData<Boolean>
        get() = _toShowSaveInTodoButtonResponse

    private val _translationMapResponse = MutableLiveData<Map<String, String>>()
    val translationMapResponse : LiveData<Map<String, String>>
        get() = _translationMapResponse

    fun setSaveLater(saveLater: Boolean) {
        toSaveLater = saveLater
    }

    fun getIsSaveLater() = toSaveLater

    /**
     * Index of the current form page; starts at -1, before the first page, and changes only by one
     * step at a time through the two methods below, which do not check bounds.
     */
    var currentPosition = -1
        private set

    fun incrementCurrentPosition() {
        currentPosition++
    }
    fun decrementCurrentPosition() {
        currentPosition--
    }

    /**
     * True when the cursor sits on the last form: with 3 forms this holds at 2; with no
     * observations loaded the size counts as 0, so it holds at -1, the starting value.
     */
    fun isLastCurrentPosition() = currentPosition == (observationsResponse.value?.forms?.size ?: 0) - 1

    /**
     * Method to set translations.
     *
     * @param map                  translation entity
     */
    fun setTranslations(map : Map<String, String>) {
        // Sets the value directly rather than posting it, so it takes effect at once and, as
        // LiveData requires for direct sets, must be called on the main thread; later parsing then
        // skips loading translations.
        _translationMapResponse.value = map
    }

    /**
     * Method to parse JSON with observations into class [Observations].
     *
     * @param observationsJson                 JSON string
     */

    fun parseObservations(observationsJson : String) {
        // Observations are parsed only once translations are available, either already stored or
        // freshly loaded.
        getTranslationMap {
            val params = ParseObservationsUseCase.Params.forParseObservations(observationsJson)
            val disposable = parseObservationsUseCase.execute((params))
                .subscribe(
                    {
                        _observationsResponse.postValue(it)
                    },
                    {
                        handleError(it)
                    }
                )
            // The subscription is handed to add from AbsViewModel, as every subscription in this
            // class is.
            add(disposable)
        }
    }

    /**
     * Method to transform class [Observations] to JSON string.
     *
     */
    fun observationsToJson() {
        // Falls back to an empty map and a default Observations when nothing has been loaded yet,
        // so the conversion still runs instead of stopping on null.
        val translations = _translationMapResponse.value ?: mapOf()
        val observations = _observationsResponse.value ?: Observations()
        val params = ObservationsToJsonUseCase.Params.forObservationsToJson(observations, translations)
        val disposable = observationsToJsonUseCase.execute(params)
            .subscribe(
                {
                    _observationToJson.postValue(it)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    /**
     * Method to get translations, loading them only if not loaded yet.
     *
     * @param finishCallback                 called once translations are available
     */
    private fun getTranslationMap(finishCallback: () -> Unit) {
        // Loads translations only when none are stored; otherwise the callback runs at once
        // without a new request.
        if (_translationMapResponse.value == null) {
            val params = GetTranslationsMapUseCase.Params.forGetTranslationMap()
            val disposable = getTranslationsMapUseCase.execute(params)
                .subscribe(
                    {
                        _translationMapResponse.postValue(it)
                        // The callback runs only on success; on error it is never called, so the
                        // dependent parsing does not start.
                        finishCallback()
                    },
                    {
                        handleError(it)
                    }
                )
            add(disposable)
        } else {
            finishCallback()
        }
    }

    /**
     * Method to update toShowTodoButton value.
     *
     */

    fun getToShowTodoButton() {
        // Each call starts a new request, and the latest result replaces the previous one in the
        // LiveData.
        val params = ToShowSaveTodoButtonUseCase.Params.forToShowTodoButton()
        val disposable = toShowSaveTodoButtonUseCase.execute(params)
            .subscribe(
                {
                    _toShowSaveInTodoButtonResponse.postValue(it)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

}
