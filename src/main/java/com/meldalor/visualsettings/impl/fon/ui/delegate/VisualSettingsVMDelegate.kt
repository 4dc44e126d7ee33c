/*
 * Holds the state of the visual settings screen: favourite disciplines, event display mode, theme,
 * favourite teams and the bet-profit flag. Repository, profile and favourite-team sources are
 * merged into one settings model in a relay, and user commands write edited copies back into that
 * relay. The mode relay chooses which of two derived streams feeds the public state relay: main
 * settings or discipline selection with search. The discipline picker keeps a separate working
 * selection, which goes into the settings model only when saved. Commands that read the settings
 * with value!! need the first assembled settings to have arrived.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.ext.combineLatest
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.domain.Discipline
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.domain.manager.EventEntry
import com.meldalor.core.commons.domain.manager.IEventEntryRegistrationManager
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamsObservableUC
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.fon.ui.data.VisualSettings
import com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsVMUtil
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class VisualSettingsVMDelegate @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    disciplineContentRepository: IDisciplineContentRepository,
    private val profileController: IProfileController.Watcher,
    private val visualFavoriteSettingsRepository: IVisualFavoriteSettingsRepository,
    private val eventEntryRegistration: IEventEntryRegistrationManager,
    private val themeManager: IThemeManager,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val localeManager: ILocaleManager,
    private val getFavouriteTeamsUC: ICheckedFavoriteTeamsObservableUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val favoriteDisciplinesUC: IFavoriteDisciplinesUC
) : BaseVMDelegate(schedulerProvider, scopesProvider),
    IVisualSettingsVMDelegate {

    // region вспомогательные стримы

    private val rxSearchText: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Starts in MAIN, so the main settings stream feeds the screen state before any mode command
     * arrives.
     */
    private val rxSettingsMode: BehaviorRelay<VisualSettingsMode> =
        BehaviorRelay.createDefault(VisualSettingsMode.MAIN)
    /**
     * Has no initial value: it fills only after the combined source stream first emits or falls
     * back, and every reader that uses value!! depends on that.
     */
    private val rxModifiedSettings: BehaviorRelay<VisualSettings> = BehaviorRelay.create()
    /**
     * Holds the working selection in the discipline picker, separate from the saved favourites in
     * rxModifiedSettings until saveFavoriteDisciplines() merges them.
     */
    private val rxSelectedFavouriteDisciplineState =
        BehaviorRelay.createDefault(SelectedFavouriteDisciplineState.default())
    /**
     * Starts empty, so the selection stream can emit before the disciplines finish loading.
     */
    private val rxAllDisciplinesStream: BehaviorRelay<List<Discipline>> =
        BehaviorRelay.createDefault(emptyList())

    // endregion

    // region выходные стримы

    override val rxVisualSettingsState: BehaviorRelay<VisualSettingsState> = BehaviorRelay.create()

    /**
     * Mirrors rxSettingsMode through the subscription at the end of init.
     */
    override val settingsMode: MutableLiveData<VisualSettingsMode> = MutableLiveData()

    // событие с одноразовыми данными о смене темы
    override val themeChangedEvent: SingleLiveEvent<String> = SingleLiveEvent()

    // endregion

    init {
        // загружает список всех спортивных дисциплин
        disciplineContentRepository.getAllDisciplines()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { rxAllDisciplinesStream.accept(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Обновление списка спортивных дисциплин при изменении локали
        localeManager.rxLocale
            .skip(1)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .switchMap {
                // skip(1) ignores the first locale emission, so only later changes force a
                // refresh; switchMap drops an unfinished refresh when the locale changes again.
                disciplineContentRepository.refreshInfo(true)
                    .andThen(disciplineContentRepository.getAllDisciplines())
            }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { rxAllDisciplinesStream.accept(it) }
            .addTo(scopesProvider.onClearDisposables)

        // получает из всех источников настройки и собирает их в модель
        Observables.combineLatest(
            favoriteDisciplinesUC.rxFavoriteDisciplines,
            favoriteDisciplinesUC.rxIsUpdateNeeded,
            visualFavoriteSettingsRepository.getRxViewEventMode(),
            profileController.rxProfile
        )
            .subscribeOn(schedulerProvider.ioScheduler)
            .map { (favoriteDisciplines, isNeedUpdateFavoriteDisciplinesOnServer, viewEventMode, userProfileOptional) ->
                val userProfile = userProfileOptional.toNullable()

                // This side effect runs inside map, so every emission that has the flag set
                // triggers another save of the current set.
                if (isNeedUpdateFavoriteDisciplinesOnServer) {
                    saveFavoriteDisciplines(favoriteDisciplines)
                }

                // For example, with an empty set and no stored savings the model gets {1}. With an
                // empty set and existing savings it stays empty.
                val newFavoriteDisciplines = if (favoriteDisciplines.isEmpty() &&
                    !visualFavoriteSettingsRepository.existSavings()
                ) {
                    // если сохранений нет, по умолчанию выбрана дисциплина с id 1
                    setOf(1)
                } else {
                    favoriteDisciplines
                }

                // favoriteTeams comes from the current relay value, so teams applied by the
                // favourite-teams subscription survive a rebuild from the sources.
                VisualSettings(
                    favoriteDisciplines = newFavoriteDisciplines,
                    visualEventMode = viewEventMode,
                    theme = themeManager.getThemeId()!!,
                    favoriteTeams = rxModifiedSettings.value?.favoriteTeams ?: listOf(),
                    hideBetProfit = userProfile?.hideBetsProfit ?: false
                )
            }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(
                VisualSettings(
                    favoriteDisciplines = emptySet(),
                    visualEventMode = VisualEventMode.TABLE,
                    theme = themeManager.getThemeId()!!,
                    favoriteTeams = listOf(),
                    hideBetProfit = false
                )
            )
            .subscribe { rxModifiedSettings.accept(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Replaces only favoriteTeams in the current model and leaves the other fields unchanged.
        getFavouriteTeamsUC.rxCheckedFavoriteTeams
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe {
                // Applies only to settings already assembled: if this emits before the combined
                // settings stream has produced its first value, the relay is still empty and
                // value!! throws. Each later settings emission keeps the teams applied here.
                rxModifiedSettings.accept(rxModifiedSettings.value!!.copy(favoriteTeams = it))
            }
            .addTo(scopesProvider.onClearDisposables)

        // вспомогательные стримы состояния для каждого режима

        val optimizedSettingsStream = rxModifiedSettings
            .observeOn(schedulerProvider.computationScheduler)
            .map { modifiedBundle ->
                VisualSettingsVMUtil.mapToState(
                    modifiedBundle,
                    appMetaInfo,
                    appFeatures,
                    sessionWatcher.isSignedIn,
                    modifiedBundle.hideBetProfit
                )
            }

        // combineLatest waits until each input has a value, and rxModifiedSettings has no default,
        // so no selection state appears before the settings are assembled. The two middle values
        // are the saved favourites and the working selection.
        val settingsSelectDisciplinesStream = Observables.combineLatest(
            rxAllDisciplinesStream,
            rxModifiedSettings.map { it.favoriteDisciplines },
            rxSelectedFavouriteDisciplineState,
            rxSearchText
        )
            .observeOn(schedulerProvider.computationScheduler)
            .map { (disciplines, initiallySelectedDisciplineIds, currentlySelectedDisciplineIds, search) ->
                VisualSettingsVMUtil.mapToState(
                    disciplines, initiallySelectedDisciplineIds, currentlySelectedDisciplineIds, search
                )
            }

        // заполняет основной стрим данными из вспомогательных стримов в зависимости от состояния стрима 'режим'
        rxSettingsMode
            .observeOn(schedulerProvider.ioScheduler)
            .switchMap {
                // switchMap drops the previous mode's stream, so only the active mode writes to
                // rxVisualSettingsState. The when covers both modes and needs no else branch.
                when (it) {
                    VisualSettingsMode.MAIN -> optimizedSettingsStream
                    VisualSettingsMode.SELECT_DISCIPLINES -> settingsSelectDisciplinesStream
                }
            }
            .doOnError { Timber.e(it) }
            .doOnNext(rxVisualSettingsState)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // при переходе в режим выбора дисциплин заполняет выбор из текущих настроек
        rxSettingsMode
            .filter { it == VisualSettingsMode.SELECT_DISCIPLINES }
            .subscribe { initSelectedDisciplineFromSettings() }
            .addTo(scopesProvider.onClearDisposables)

        // передаёт значение стрима 'режим' в LiveData
        rxSettingsMode.doOnError { Timber.e(it) }
            .subscribeTo(settingsMode)
    }

    // команды для работы со стримом 'режим'

    override fun proceedToMode(mode: VisualSettingsMode) = rxSettingsMode.accept(mode)

    // команды для работы со стримом 'фильтр'

    override fun search(text: String?) = rxSearchText.accept(text ?: "")

    // команды для работы с новыми настройками

    override fun disciplineToggle(id: Int) {
        // The relay is created with a default, so this return only matters if that value is
        // missing.
        val currentState = rxSelectedFavouriteDisciplineState.value ?: return

        // This is the mutable set held by the current state, and it is edited in place before the
        // copy is published.
        val newFavoriteDisciplines = currentState.currentlySelectedDisciplineIds

        // Toggles the id: {1, 3} with id 3 becomes {1}, and {1} with id 3 becomes {1, 3}.
        if (newFavoriteDisciplines.contains(id)) {
            newFavoriteDisciplines.remove(id)
        } else {
            newFavoriteDisciplines.add(id)
        }

        // isUpdated = true records that the user has touched the selection since it was filled
        // from settings.
        rxSelectedFavouriteDisciplineState.accept(
            currentState.copy(
                currentlySelectedDisciplineIds = newFavoriteDisciplines,
                isUpdated = true
            )
        )
    }

    /**
     * Needs the settings to be assembled, because value!! throws on an empty relay.
     */
    override fun changeMode(mode: VisualEventMode) {
        // Selecting the mode already in use does nothing, so nothing is saved and no event is
        // marked.
        if (mode == rxModifiedSettings.value!!.visualEventMode) return

        val newSettings = rxModifiedSettings.value!!.copy(visualEventMode = mode)
        rxModifiedSettings.accept(newSettings)

        // Saves only after the in-memory model changes, so the screen updates without waiting for
        // the write.
        saveVisualMode(mode)
    }

    /**
     * Behaves like changeMode: nothing happens when the theme id is unchanged, and otherwise it
     * updates the model and then calls saveTheme().
     */
    override fun changeTheme(id: String) {
        if (rxModifiedSettings.value!!.theme == id) return

        val newSettings = rxModifiedSettings.value!!.copy(theme = id)
        rxModifiedSettings.accept(newSettings)

        saveTheme(id)
    }

    /**
     * Needs a current selection state, because value!! throws on an empty relay.
     */
    override fun saveFavoriteDisciplines() {
        val newFavoriteDisciplines =
            rxSelectedFavouriteDisciplineState.value!!.currentlySelectedDisciplineIds

        // обновляем модель настроек
        rxModifiedSettings.value?.run {
            // Copying into a new HashSet keeps the model from sharing the mutable set that
            // disciplineToggle edits in place.
            val newSettings = copy(favoriteDisciplines = HashSet(newFavoriteDisciplines))
            rxModifiedSettings.accept(newSettings)
        }

        // Returns to the main view after the model update, so the main stream maps the new
        // favourites.
        rxSettingsMode.accept(VisualSettingsMode.MAIN)

        // Saving happens after the in-memory update and the mode switch.
        saveFavoriteDisciplines(newFavoriteDisciplines)
    }

    /**
     * Each ?.run block does nothing if its relay has no value, while the empty set is saved in
     * every case.
     */
    override fun resetFavoriteDisciplines() {
        rxModifiedSettings.value?.run {
            val newSettings = copy(favoriteDisciplines = emptySet())
            rxModifiedSettings.accept(newSettings)
        }

        saveFavoriteDisciplines(emptySet())

        // Clears the working selection and marks it as updated, so the picker shows nothing
        // selected.
        rxSelectedFavouriteDisciplineState.value?.run {
            rxSelectedFavouriteDisciplineState.accept(
                copy(currentlySelectedDisciplineIds = hashSetOf(), isUpdated = true)
            )
        }
    }

    /**
     * Saves all three values from the current model whether or not they changed, so saveTheme()
     * posts the theme event again each time.
     */
    override fun saveSettings() {
        val finalSettingsToSave = rxModifiedSettings.value!!

        saveFavoriteDisciplines(finalSettingsToSave.favoriteDisciplines)

        saveVisualMode(finalSettingsToSave.visualEventMode)

        saveTheme(finalSettingsToSave.theme)
    }

    /**
     * Runs on every switch into SELECT_DISCIPLINES. It needs assembled settings because it uses
     * value!!.
     */
    private fun initSelectedDisciplineFromSettings() {
        val favoriteDisciplines = rxModifiedSettings.value!!.favoriteDisciplines

        rxSelectedFavouriteDisciplineState.value?.run {
            // Starts the picker from the saved favourites: a mutable copy to edit, isUpdated
            // reset, and netDisciplines set to the same saved set.
            rxSelectedFavouriteDisciplineState.accept(
                copy(
                    currentlySelectedDisciplineIds = favoriteDisciplines.toMutableSet(),
                    isUpdated = false,
                    netDisciplines = favoriteDisciplines
                )
            )
        }
    }

    /**
     * Fire-and-forget save: the subscription is held only for disposal on clear and reports
     * nothing back to this delegate.
     */
    private fun saveFavoriteDisciplines(favoriteDisciplines: Set<Int>) {
        favoriteDisciplinesUC.addFavoriteDisciplines(favoriteDisciplines)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The appearance event is marked only after the repository write completes.
     */
    private fun saveVisualMode(visualMode: VisualEventMode) {
        visualFavoriteSettingsRepository.setViewEventMode(visualMode)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .doOnComplete {
                // отмечаем событие
                eventEntryRegistration.markEventAsHappened(EventEntry.VisualSettingsAppearance)
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Nothing is written here. The theme id leaves through the one-shot event, and the appearance
     * event is marked right away.
     */
    private fun saveTheme(themeID: String) {
        themeChangedEvent.postValue(themeID)

        eventEntryRegistration.markEventAsHappened(EventEntry.VisualSettingsAppearance)
    }
}
