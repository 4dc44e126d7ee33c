/*
 * Keeps the superexpress screen state: the info resource, the extras resource, a per-game
 * selection map and the chosen quotes group. The agent's info stream runs through
 * SuperexpressInfoUCInteractionClosure into rxResInfo, which is paired with its previous value to
 * build rxInfoState; that state is then combined with extras and selections into rxGamesState.
 * Info starts flowing only after createInteraction, and those subscriptions end with the scope's
 * onClearDisposables. The group and the multi-choice selection are copied into runtimeMap so they
 * can be restored when the mode switches back to MULTI_CHOICE.
 */
package com.meldalor.superexpress.domain.info.uc

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelectionMode
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.model.SuperexpressQuotesGroupSelection
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository
import com.meldalor.superexpress.domain.info.util.SuperexpressInfoUseCaseUtil
import com.meldalor.utils.pairs
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class SuperexpressInfoUC(
    private val schedulersProvider: ISchedulerProvider,
    private val superexpressInfoAgent: ISuperexpressInfoAgent,
    private val superexpressInfoRepository: ISuperexpressInfoRepository,
    internal val profileWatcher: IProfileController.Watcher,
    private val runtimeMap: MutableMap<String, Any>,
    appFeatures: AppFeatures,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatFactory: DateFormatFactory,
    internal val currencyConverter: ICurrencyConverter
) : ISuperexpressInfoUC {

    /**
     * The runtimeMap keys hold the selected group and the saved selection, while WIN1, DRAW and
     * WIN2 are the bet strings used in SuperexpressAutobet.
     */
    companion object {
        private const val SELECTED_QUOTES_GROUP_TYPE = "SUPEREXPRESS_SELECTED_QUOTES_GROUP"
        private const val SELECTED_QUOTES = "SUPEREXPRESS_SELECTED_QUOTES"
        private const val DRAW = "X"
        private const val WIN1 = "1"
        private const val WIN2 = "2"
    }

    private val rxResInfo = BehaviorRelay.createDefault<Resource<SuperexpressInfoData>>(Resource.Loading())
    private val rxExtras = BehaviorRelay.createDefault<Resource<List<SuperexpressExtraData>>>(Resource.Loading())
    /**
     * Maps a game position to a selection value that is treated as bits, so one game can carry
     * several outcomes in multi-choice mode.
     */
    override val rxGamesSelection: BehaviorRelay<Map<Int, Int>> = BehaviorRelay.createDefault(mapOf())
    /**
     * This flag makes the bet suggestion fire at most once per use case instance.
     */
    private var isBetSuggestionNotShown = true
    private var mode = SuperexpressGameSelectionMode.MULTI_CHOICE

    /**
     * pairs seeded with Loading turns each emission into a (previous, current) pair, so the mapper
     * can compare them, and replayingShare gives late subscribers the last mapped state.
     */
    override val rxInfoState = rxResInfo
        .observeOn(schedulersProvider.computationScheduler)
        .pairs(Resource.Loading<SuperexpressInfoData>())
        .map { (prevResInfo, actualResInfo) ->
            SuperexpressInfoUseCaseUtil.map(actualResInfo, prevResInfo, currencyFormatter, dateFormatFactory, appFeatures)
        }
        .replayingShare()

    override val rxGamesState = Observables.combineLatest(rxInfoState, rxExtras, rxGamesSelection)
        .map { (infoState, extras, selections) ->
            SuperexpressInfoUseCaseUtil.map(infoState, extras, selections, dateFormatFactory)
        }!!
    override val rxQuotesGroupSelectedItem = BehaviorRelay.createDefault<Optional<SuperexpressQuotesGroupSelection>>(None)
    override val rxShowBetSuggestion = PublishRelay.create<Unit>()

    /**
     * Returns null in MULTI_CHOICE or when nothing is selected. Any stored value other than the
     * WIN1 or DRAW value becomes WIN2, and that includes 0.
     */
    override val autobetSelections: List<SuperexpressAutobet>?
        get() {
            if (mode == SuperexpressGameSelectionMode.MULTI_CHOICE) {
                return null
            }
            val selection = rxGamesSelection.value!!
            if (selection.isEmpty()) {
                return null
            }
            return selection.map {
                val game = it.key
                val bet = when (it.value) {
                    SuperexpressGameSelection.WIN1.value -> WIN1
                    SuperexpressGameSelection.DRAW.value -> DRAW
                    else -> WIN2
                }
                SuperexpressAutobet(game, bet)
            }
        }

    private fun checkBetSuggestion() {
        // The suggestion is shown only in SINGLE_CHOICE. The flag is cleared after the first
        // emission.
        if (isBetSuggestionNotShown && mode == SuperexpressGameSelectionMode.SINGLE_CHOICE) {
            rxShowBetSuggestion.accept(Unit)
            isBetSuggestionNotShown = false
        }
    }

    override fun createInteraction(scopesProvider: IScopesProvider): ISuperexpressInfoUC.Interaction = Interaction(scopesProvider)

    internal inner class Interaction(private val scopesProvider: IScopesProvider) : ISuperexpressInfoUC.Interaction {

        internal val useCase: SuperexpressInfoUC get() = this@SuperexpressInfoUC

        init {
            // This is the only path that feeds rxResInfo. The work is observed on the io scheduler
            // before the closure maps each item to a Single.
            superexpressInfoAgent.getSuperexpressInfoData()
                .observeOn(schedulersProvider.ioScheduler)
                .switchMapSingle(SuperexpressInfoUCInteractionClosure(this))
                .subscribe(rxResInfo)
                .addTo(scopesProvider.onClearDisposables)
        }

        override fun setSelectionMode(mode: SuperexpressGameSelectionMode) {
            // The previous mode is read before it is overwritten, because the restore logic below
            // depends on which mode is being left.
            val prevMode = this@SuperexpressInfoUC.mode
            this@SuperexpressInfoUC.mode = mode

            if (mode == SuperexpressGameSelectionMode.MULTI_CHOICE) {
                // Reapplying the stored group can replace the selection if the extras provide one
                // for that group. The unchecked cast gives null when the key is missing or holds
                // another type.
                selectQuotesGroup(runtimeMap[SELECTED_QUOTES_GROUP_TYPE] as? SuperexpressQuotesGroupSelection)
                (runtimeMap[SELECTED_QUOTES] as? Map<Int, Int>)?.takeIf { prevMode != SuperexpressGameSelectionMode.SINGLE_CHOICE }?.let {
                    rxGamesSelection.accept(it)
                }

                // When leaving SINGLE_CHOICE, the stored selection is not restored. The current
                // single-choice picks are saved as the multi-choice selection instead.
                if (prevMode == SuperexpressGameSelectionMode.SINGLE_CHOICE) {
                    runtimeMap[SELECTED_QUOTES] = rxGamesSelection.value!!
                }
            }
        }

        override fun setBets(items: List<SuperexpressAutobet>) {
            val result = HashMap<Int, Int>()
            items.forEach {
                val game = it.number
                val bet = when (it.bet) {
                    WIN1 -> SuperexpressGameSelection.WIN1.value
                    DRAW -> SuperexpressGameSelection.DRAW.value
                    else -> SuperexpressGameSelection.WIN2.value
                }
                // If the same game number appears twice, the later item overwrites the earlier
                // one. Any bet string other than "1" or "X" maps to WIN2.
                result[game] = bet
            }
            rxGamesSelection.accept(result)
        }

        override fun selectQuotesGroup(group: SuperexpressQuotesGroupSelection?) {
            checkBetSuggestion()
            // A null group removes the stored key, so a later MULTI_CHOICE restore finds no group.
            if (group == null) {
                runtimeMap.remove(SELECTED_QUOTES_GROUP_TYPE)
            } else {
                runtimeMap[SELECTED_QUOTES_GROUP_TYPE] = group
            }
            rxQuotesGroupSelectedItem.accept(group.toOptional())
            // rxExtras starts as Loading, so value!! is non-null here. The selection changes only
            // when the util returns a mapping for this group and extras.
            SuperexpressInfoUseCaseUtil.getGamesSelectionByQuotesGroup(rxExtras.value!!, group)?.let { selections ->
                rxGamesSelection.accept(selections)
                runtimeMap[SELECTED_QUOTES] = selections
            }
        }

        override fun setSelection(selection: SuperexpressSelection) {
            checkBetSuggestion()
            val group = when (selection.type) {
                SuperexpressSelectionType.Manual -> null
                SuperexpressSelectionType.Random -> SuperexpressQuotesGroupSelection.RANDOM
                SuperexpressSelectionType.Favorites -> SuperexpressQuotesGroupSelection.FAVORITE
                SuperexpressSelectionType.Outsiders -> SuperexpressQuotesGroupSelection.OUTSIDER
            }
            // Manual gives no group, which clears the stored group key. The outcomes are stored
            // whatever the current mode is.
            if (group == null) {
                runtimeMap.remove(SELECTED_QUOTES_GROUP_TYPE)
            } else {
                runtimeMap[SELECTED_QUOTES_GROUP_TYPE] = group
            }
            rxQuotesGroupSelectedItem.accept(group.toOptional())
            rxGamesSelection.accept(selection.outcomes)
            runtimeMap[SELECTED_QUOTES] = selection.outcomes
        }

        override fun handleUiEvent(event: InternalSuperexpressInfoEvent) {
            when (event) {
                is InternalSuperexpressInfoEvent.LoadSuperexpressInfo -> {
                    // This call only triggers loading and drops its emissions. Results reach
                    // rxResInfo through the stream subscribed in init.
                    superexpressInfoAgent.load(event.withLoading)
                        .subscribe()
                        .addTo(scopesProvider.onClearDisposables)
                }
                is InternalSuperexpressInfoEvent.LoadExtras -> {
                    // Each LoadExtras event adds another subscription that pushes into rxExtras.
                    superexpressInfoAgent.loadExtras(event.id, false)
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .subscribe(rxExtras)
                        .addTo(scopesProvider.onClearDisposables)
                }
                is InternalSuperexpressInfoEvent.GameSelection -> {
                    checkBetSuggestion()
                    // The snapshot is taken before selectQuotesGroup(null), which may push a
                    // group-based selection. The snapshot then overwrites that selection when it
                    // is accepted below.
                    val currentSelections = rxGamesSelection.value!!.toMutableMap()
                    // Reset quotes group
                    selectQuotesGroup(null)
                    // Remove the previous selection for this game in SINGLE_CHOICE mode
                    if (mode == SuperexpressGameSelectionMode.SINGLE_CHOICE) {
                        // Removing the entry first means the toggle below just sets the event's
                        // value, so each game keeps a single outcome.
                        currentSelections.remove(event.position)
                    }
                    // Update selection
                    currentSelections[event.position] = currentSelections[event.position]?.let {
                        // Toggles the event's bit. For example, with stored 1 and event value 1,
                        // (1 and 1) > 0, so the result is 1 - 1 = 0, and that 0 entry stays in the
                        // map. With no entry, the event value is stored as it is.
                        it + if ((it and event.selection.value) > 0) -event.selection.value else event.selection.value
                    } ?: event.selection.value

                    // Only multi-choice selections are saved to runtimeMap, so single-choice edits
                    // do not replace the saved multi-choice state.
                    if (mode == SuperexpressGameSelectionMode.MULTI_CHOICE) {
                        runtimeMap[SELECTED_QUOTES] = currentSelections
                    }

                    rxGamesSelection.accept(currentSelections)
                }
            }
        }
    }
}
