/*
 * Builds the profile's paged list of history operations and publishes it as a Resource, with a
 * DiffUtil result for a list adapter. Pages arrive through historySubscriber into
 * rawOperationsRelay. operationsCombined then merges them with the main and secondary filter
 * predicates, the expanded-detail sections and the loading flag into rows, which init pushes into
 * operationsRelay as Success. loadItems must run first: it sets mode and triggers the subscription
 * to historyHandle.operations(). applyFilters and loadBetsForOperation only write into their
 * relays, so each change rebuilds the whole row list.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.HistoryOperationBundle
import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ICouponVO
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.data.vo.ProfileCouponItemVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.HistoryHandle
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.helper.HistorySubscriber
import com.meldalor.sdk.history.model.Operation
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Mode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import java.io.Serializable
import timber.log.Timber

class ProfileBetViewModel(rx: RxEnvironment,
                          userController: IUserController,
                          private val historyHandle: HistoryHandle) : BaseLoadableVerificationViewModel(rx, userController), IProfileBetViewModel {

    /**
     * Read inside the combiner and set by loadItems before any history page can reach
     * rawOperationsRelay. In BETS mode only ordinary and superexpress bets pass; other modes keep
     * every operation.
     */
    private lateinit var mode: Mode

    /**
     * Single output of the view model: starts as Loading, then receives Success from the combiner,
     * or Failure and Error from the subscriber and the combiner.
     */
    private val operationsRelay = BehaviorRelay.createDefault<Resource<List<ProfileBetVO>>>(Resource.Loading())
    /**
     * Starts with one always-true predicate, so the any() in the combiner keeps every operation
     * until filters are applied.
     */
    private var secondaryFiltersRelay: BehaviorRelay<List<((Operation) -> Boolean)>> = BehaviorRelay.createDefault(mutableListOf({ _: Operation -> true }))
    /**
     * Same always-true default as the secondary list. An operation must match at least one main
     * predicate and at least one secondary predicate to be shown.
     */
    private var mainFiltersRelay: BehaviorRelay<List<((Operation) -> Boolean)>> = BehaviorRelay.createDefault(mutableListOf({ _: Operation -> true }))
    /**
     * Counts only main filters other than Main.Any and is exposed as mainFiltersNumber; the
     * secondary counter below works the same way.
     */
    private val mainFiltersNumberRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    private val secondaryFiltersNumberRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    /**
     * Fired by loadItems; each emission starts a history subscription and asks for a page.
     */
    private val loadingRequest = PublishRelay.create<Any>()

    /**
     * Emits the DiffResult from each Success list to the next. For lists L1, L2, L3, buffer(2, 1)
     * yields [L1, L2] and [L2, L3], so the diffs are L1→L2 and L2→L3. The first list has no
     * predecessor, so startWith(None) supplies a null diff until a second list arrives.
     */
    private val operationsDiff: Observable<Optional<DiffUtil.DiffResult>> = operationsRelay
            .filter { it is Resource.Success }
            .map { (it as Resource.Success<List<ProfileBetVO>>).data }
            // pairs each list with the previous one
            .buffer(2, 1)
            .map { it[0].composeLineupDiff(it[1]).toOptional() }
            .startWith(None)

    /**
     * Only Success carries a list, so only Success is wrapped with the latest diff. Loading,
     * Failure and Error hold no data and are cast through unchanged.
     */
    override val operationsWithDiff: Observable<Resource<DiffWrapper<ProfileBetVO>>> = operationsRelay
            .withLatestFrom(operationsDiff,
                    BiFunction { resource: Resource<List<ProfileBetVO>>, diff: Optional<DiffUtil.DiffResult> ->
                        @Suppress("UNCHECKED_CAST")
                        if (resource is Resource.Success) Resource.Success(DiffWrapper(resource.data, diff.toNullable()), resource.source)
                        else resource as Resource<DiffWrapper<ProfileBetVO>>
                    }
            )

    /**
     * Created without a value, so combineLatest emits nothing until the subscriber delivers a page
     * or onComplete seeds an empty list.
     */
    private val rawOperationsRelay: BehaviorRelay<List<Operation>> = BehaviorRelay.create()

    /**
     * Maps an operation marker to the rows inserted under that operation: one LoadingProgressVO
     * while details load, then stats followed by HistoryItems. The map is mutated in place and
     * re-emitted.
     */
    private val expandedSectionsRelay: BehaviorRelay<HashMap<String, List<ProfileBetVO>>> = BehaviorRelay.createDefault(hashMapOf())

    /**
     * Rebuilds every row whenever the raw page, either filter list, the expanded sections or the
     * loading flag changes. The predicates in one list are OR-ed, while the mode check, the main
     * list and the secondary list are AND-ed.
     */
    private val operationsCombined = Observable
            .combineLatest(
                    rawOperationsRelay.distinctUntilChanged(),
                    mainFiltersRelay,
                    secondaryFiltersRelay,
                    expandedSectionsRelay,
                    isLoadingRelay.distinctUntilChanged(),
                    Function5 { items: List<Operation>,
                                mainFilters: List<((Operation) -> Boolean)>,
                                secondaryFilters: List<((Operation) -> Boolean)>,
                                expandedSections: HashMap<String, List<ProfileBetVO>>,
                                isLoading: Boolean ->
                        val result = items
                                .filter { mode != Mode.BETS || it.isSuperexpressBet || it.isOrdinaryBet }
                                .filter { mainFilters.map { filter -> filter(it) }.any { it } }
                                .filter { secondaryFilters.map { filter -> filter(it) }.any { it } }
                                .map {
                                    // isExpanded follows whether a section exists for the marker.
                                    // isLoadingDetails is true only while that section still holds
                                    // the loading placeholder.
                                    ProfileBetVO.BaseOperation.fromOperation(it, mode).apply {
                                        this.isExpanded = expandedSections.containsKey(this.operation.marker)
                                        this.isLoadingDetails = expandedSections[this.operation.marker]?.any { it is ProfileBetVO.LoadingProgressVO }
                                                ?: false
                                    }
                                }.toMutableList<ProfileBetVO>()

                        // Inserts each section's rows directly after its operation row; a section
                        // whose operation was filtered out is skipped. Example: rows [A, B] with a
                        // section for B of [stats, items] become [A, B, stats, items].
                        expandedSections.map { expandedOp ->
                            result.firstOrNull { it is ProfileBetVO.BaseOperation && it.operation.marker == expandedOp.key }
                                    ?.also { result.addAll(result.indexOf(it) + 1, expandedOp.value) }
                                    ?: false
                        }

                        // The trailing LoadingView row marks that another page is being fetched.
                        if (isLoading) {
                            result.add(ProfileBetVO.LoadingView())
                        }
                        result
                    })

    /**
     * Receives history pages and errors from historyHandle.operations(). Each outcome ends up in
     * rawOperationsRelay or operationsRelay.
     */
    private val historySubscriber = object : HistorySubscriber() {

        override fun onResponseFailure(exception: Throwable?) {
            // A null exception is ignored, so operationsRelay keeps its last state.
            exception?.let { operationsRelay.accept(Resource.Failure(it)) }
        }

        override fun onNext(bundle: HistoryOperationBundle?) {
            // The SDK now delivers the page as a bundle; its merged operations are the page's list.
            val data: Collection<Operation>? = bundle?.mergedOperations
            if (data != null) {
                isLastPageRelay.accept(this.isCompleted)
                // An empty page that is not the last one is skipped by requesting the next page,
                // so it does not replace the current list.
                if (data.isEmpty() && !this.isCompleted) {
                    loadNext()
                } else {
                    stopLoading()
                    // Replaces the raw list with this bundle's operations rather than appending to
                    // it.
                    rawOperationsRelay.accept(data.toList())
                }
            } else {
                operationsRelay.accept(Resource.Failure(Throwable("Resulting list is null")))
            }
        }

        override fun onResponseError(errorCode: Int, response: BaseJsAgentResponse?) {
            // Carries the error code plus the response's value and message, which are null when no
            // response came.
            operationsRelay.accept(Resource.Error<List<ProfileBetVO>>(errorCode, response?.errorValue, response?.errorMessage))
        }

        override fun onComplete() {
            super.onComplete()
            stopLoading()
            // Guarantees rawOperationsRelay has a value, so combineLatest can emit even when no
            // page arrived. An existing non-empty list is kept.
            if (!rawOperationsRelay.hasValue() || rawOperationsRelay.value!!.isEmpty())
                rawOperationsRelay.accept(listOf())
        }
    }

    init {
        // Every combined list is published as an ACTIVE Success; an error in the combiner becomes
        // a Failure.
        operationsCombined.runAsync(
                onNext = { operationsRelay.accept(Resource.Success(it, Resource.Source.ACTIVE)) },
                onError = {
                    Timber.e(it)
                    it.printStackTrace()
                    operationsRelay.accept(Resource.Failure(it))
                }
        )

        // Subscribes the history stream on the IO scheduler, then asks for the first page through
        // loadNext.
        loadingRequest.reactOnUi(
                {
                    historyHandle.operations()
                            .subscribeOn(rx.ioScheduler)
                            .subscribe(historySubscriber)
                    loadNext()
                })
    }

    override val operations: Observable<Resource<List<ProfileBetVO>>> get() = operationsRelay
    override val loadingObservable: Observable<Boolean> get() = isLoadingRelay
    override val mainFiltersNumber: Observable<Int> get() = mainFiltersNumberRelay
    override val secondaryFiltersNumber: Observable<Int> get() = secondaryFiltersNumberRelay

    override fun applyFilters(filtets: List<IProfileBetViewModel.Filter>) = setFilters(filtets)

    /**
     * Turns filter objects into predicates for the two relays and counts them. A kind with no
     * entries keeps its previous predicate list, while its count is reset to 0. Example:
     * [Main.Line, Secondary.Any] gives a main list of [isOrdinaryBet], one secondary closure,
     * mainFiltersNumber 1 and secondaryFiltersNumber 0.
     */
    private fun setFilters(filtets: List<IProfileBetViewModel.Filter>) {
        val secondaryFilters = mutableListOf<(Operation) -> Boolean>()
        val mainFilters = mutableListOf<(Operation) -> Boolean>()

        var secondaryFiltersNumber = 0
        var mainFiltersNumber = 0

        filtets.forEach {
            when (it) {
                is IProfileBetViewModel.Filter.Main -> {
                    mainFilters.add(
                            when (it) {
                                is IProfileBetViewModel.Filter.Main.Line -> { operation: Operation -> operation.isOrdinaryBet }
                                is IProfileBetViewModel.Filter.Main.Superexpress -> { operation: Operation -> operation.isSuperexpressBet }
                                is IProfileBetViewModel.Filter.Main.Any -> { _: Operation -> true }
                            }
                    )

                    // Main.Any is not counted. Because the main list is OR-ed, Main.Any placed
                    // beside other main filters lets every operation through the main stage.
                    if (it !is IProfileBetViewModel.Filter.Main.Any)
                        mainFiltersNumber++
                }

                is IProfileBetViewModel.Filter.Secondary -> {
                    secondaryFilters.add(ProfileBetViewModelSetFiltersClosure1x4(it))

                    if (it !is IProfileBetViewModel.Filter.Secondary.Any)
                        secondaryFiltersNumber++
                }
            }
        }

        if (mainFilters.isNotEmpty())
            mainFiltersRelay.accept(mainFilters)

        if (secondaryFilters.isNotEmpty())
            secondaryFiltersRelay.accept(secondaryFilters)

        mainFiltersNumberRelay.accept(mainFiltersNumber)
        secondaryFiltersNumberRelay.accept(secondaryFiltersNumber)
    }

    /**
     * The first call for a marker shows a loading placeholder, fetches the details and replaces
     * the placeholder with stats and items. A later call while the items are shown fetches again
     * and then removes the section, which collapses it.
     */
    override fun loadBetsForOperation(operation: Operation) {
        if (!expandedSectionsRelay.value!!.containsKey(operation.marker))
            expandedSectionsRelay.value!!.also {
                it[operation.marker] = listOf(ProfileBetVO.LoadingProgressVO())
                expandedSectionsRelay.accept(it)
            }

        // Coupons take priority over games. When both lists are empty, or the first coupon has no
        // bets, nothing changes and any loading placeholder stays.
        historyHandle
                .details(operation)
                .runAsync(onSuccess = { response ->
                    (takeIf { response.coupons.isNotEmpty() }?.let {
                        CouponsWithStats(
                                response.coupons.firstOrNull()?.bets?.map { bet -> ProfileCouponItemVO.BetCouponVO.fromBet(bet) },
                                ProfileBetVO.CouponStatsVO.fromDetailsResponse(response)
                        )
                    } ?: (takeIf { response.games.isNotEmpty() }?.let {
                        // The result comes from winSum: null gives NONE, zero or negative gives
                        // LOSE, positive gives WIN. For example, 0 gives LOSE and 150 gives WIN.
                        CouponsWithStats(
                                response.games.map { bet -> ProfileCouponItemVO.GameCouponVO.fromBet(bet, response) },
                                ProfileBetVO.SuperexpressStatsVO.fromDetailsResponse(response, response.winSum.let { winSum ->
                                    if (winSum == null) ICouponVO.Result.NONE
                                    else if (winSum <= 0) ICouponVO.Result.LOSE else ICouponVO.Result.WIN
                                })
                        )
                    }))?.also { (coupons, stats) ->
                        coupons?.let { historyItems ->
                            expandedSectionsRelay.value!!.also {
                                // No HistoryItems yet means the section is absent or still
                                // loading, so the fetched rows are shown. Otherwise the rows were
                                // already shown and the section is removed.
                                if (it[operation.marker]?.any { it is ProfileBetVO.HistoryItems } != true)
                                    it[operation.marker] = listOf(stats, ProfileBetVO.HistoryItems(historyItems))
                                else {
                                    it.remove(operation.marker)
                                }
                                expandedSectionsRelay.accept(it)
                            }
                        }
                    }
                }, onError = {
                    Timber.e(it)
                    expandedSectionsRelay.value!!.also { sections ->
                        if (sections[operation.marker]?.any { vo -> vo is ProfileBetVO.LoadingProgressVO } == true) {
                            sections.remove(operation.marker)
                            expandedSectionsRelay.accept(sections)
                        }
                    }
                })
    }

    override val onPreLoad: () -> Unit = {}

    /**
     * Called to fetch another page. Once the subscriber has completed there is nothing left to
     * fetch, so only the loading state is cleared.
     */
    override val onStartLoad = {
        with(historySubscriber) {
            if (isCompleted) {
                stopLoading()
            } else {
                requestNext()
            }
        }
    }

    /**
     * Must be called before any page arrives, since the combiner reads mode. Each call also
     * re-triggers the history subscription.
     */
    override fun loadItems(mode: Mode) {
        this.mode = mode
        loadingRequest.accept(Any())
    }

    /**
     * The receiver is the older list and the argument is the newer one.
     */
    private fun List<ProfileBetVO>.composeLineupDiff(currResource: List<ProfileBetVO>) =
            DiffUtil.calculateDiff(OperationsDiffCallback(this, currResource))

    /**
     * Pairs the detail rows with their stats row so that onSuccess can destructure both.
     */
    private data class CouponsWithStats(
            val coupons: List<ProfileCouponItemVO>?,
            val stats: ProfileBetVO.BaseStats
    ) : Serializable

    /**
     * Operation and stats rows are matched by marker, and HistoryItems by equal items. Other row
     * types, such as loading rows, never match and are treated as removed and inserted.
     */
    private inner class OperationsDiffCallback(oldItems: List<ProfileBetVO>,
                                               newItems: List<ProfileBetVO>) : DiffUtil.Callback() {

        private val oldItems: List<ProfileBetVO> = oldItems
        private val newItems: List<ProfileBetVO> = newItems

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            return when {
                old is ProfileBetVO.BetVO && new is ProfileBetVO.BetVO -> old.operation.marker == new.operation.marker
                old is ProfileBetVO.OperationVO && new is ProfileBetVO.OperationVO -> old.operation.marker == new.operation.marker
                old is ProfileBetVO.HistoryItems && new is ProfileBetVO.HistoryItems -> old.items == new.items
                old is ProfileBetVO.CouponStatsVO && new is ProfileBetVO.CouponStatsVO -> old.marker == new.marker
                old is ProfileBetVO.SuperexpressStatsVO && new is ProfileBetVO.SuperexpressStatsVO -> old.marker == new.marker
                else -> false
            }
        }

        /**
         * Always false, so every matched row is reported as changed, with no payload from
         * getChangePayload.
         */
        override fun areContentsTheSame(oldItemPosition: Int,
                                        newItemPosition: Int) = false

        override fun getChangePayload(oldItemPosition: Int,
                                      newItemPosition: Int): Any? = null
    }
}
