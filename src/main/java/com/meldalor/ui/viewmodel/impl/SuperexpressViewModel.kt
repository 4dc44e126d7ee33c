/*
 * Builds the state of a superexpress betting screen from repository streams and the user's picks.
 * Repository games and extras are combined with outcomesRelay into a header/item list plus a
 * DiffUtil result, and repository info is combined with a timer stream and a pool range so the
 * pool amount can be shown part way between two values. setOutcome and randomizeOutcomes write
 * into the shared outcomesArray and push it into outcomesRelay, which drives the variant count,
 * availability and minimum stake. placeBet turns that same array into a coupon for the bet
 * controller. lastSize is set while the game list is built and bounds the variant count and
 * randomization, so both stay at zero until games have arrived.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.annotation.FloatRange
import androidx.recyclerview.widget.DiffUtil
import android.util.ArrayMap

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.model.SuperexpressServiceInfo
import com.meldalor.data.repository.contract.ISuperexpressRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.vo.SuperexpressElementVO
import com.meldalor.data.vo.SuperexpressElementsVO
import com.meldalor.data.vo.SuperexpressInfoVO
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import com.meldalor.sdk.superexpress.model.SuperexpressGameExtras
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import com.meldalor.ui.viewmodel.contract.ISuperexpressViewModel
import com.meldalor.utils.startTimeVerbal
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function3

import java.io.Serializable
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import timber.log.Timber

class SuperexpressViewModel(
        rx: RxEnvironment,
        private val superexpressRepository: ISuperexpressRepository,
        internal val userController: IUserController,
        internal val currencyConverter: ICurrencyConverter,
        override val superexpressServiceInfo: SuperexpressServiceInfo,
        private val betController: IBetController,
        internal val dateFormatFactory: DateFormatFactory,
        internal val currencyFormatter: CurrencyFormatter,
        private val analyticController: IAnalyticController
) : BaseViewModel(rx), ISuperexpressViewModel {

    /**
     * Last pool value shown, written by the superexpressInfo combiner; poolRangeObservable uses it
     * as the start of the range when there is no previous pool to start from.
     */
    private var currentPool: BigDecimal? = null
    /**
     * Number of games in the last built list, set in wrapIntoVO; while it is 0 the variant count
     * is 0 and randomizeOutcomes changes nothing.
     */
    internal var lastSize = 0
    /**
     * List emitted last time, used as the old side of the next diff.
     */
    private var items: List<SuperexpressElementVO> = emptyList()

    /**
     * Runs after each games value is emitted; its isStale flag decides the argument passed to the
     * repository load requests.
     */
    private val staleDataTracker = StaleDataTracker()
    /**
     * After the first setOutcome or randomizeOutcomes call this relay holds outcomesArray itself,
     * so the same mutable map is emitted again after each change rather than a new one.
     */
    private val outcomesRelay = BehaviorRelay.createDefault<ArrayMap<Int, Int>>(ArrayMap())
    private val betRelay = BehaviorRelay.create<KeyboardBetDetailsDTO>()
    /**
     * Starts at 0, so the value!! read in the bet status handler always has a value.
     */
    private val outcomesNumberRelay = BehaviorRelay.createDefault<Int>(0)
    private val limitsRelay = BehaviorRelay.create<LimitsVO>()
    private val availabilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val betPlacementRelay = BehaviorRelay.create<IBetController.Status>()
    private val couponRelay = BehaviorRelay.create<SuperexpressCoupon>()
    private val restrictionsRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val eventsRelay = BehaviorRelay.create<ISuperexpressViewModel.Event>()

    /**
     * Starting with an empty list lets superexpressGames emit before any extras arrive; games
     * without extras then get null from getOrNull.
     */
    private val superexpressGameExtras: Observable<List<SuperexpressGameExtras>> = superexpressRepository.getSuperexpressExtras()
            .filter(SuperexpressViewModelSuperexpressGameExtrasClosure)
            .map(SuperexpressViewModelSuperexpressGameExtrasClosure2)
            .startWith(emptyList<SuperexpressGameExtras>())

    /**
     * Re-runs on any new games, extras or outcomes value, so changing a single outcome rebuilds
     * the whole list and its diff.
     */
    override val superexpressGames: Observable<Resource<SuperexpressElementsVO>> = Observable
            .combineLatest(
                    superexpressRepository.getSuperexpressGames(),
                    superexpressGameExtras,
                    outcomesRelay,
                    Function3<Resource<List<SuperexpressResponse.Game>>, List<SuperexpressGameExtras>, ArrayMap<Int, Int>, Resource<SuperexpressElementsVO>>
                    { gamesResource, extras, outcomes ->
                        when (gamesResource) {
                            is Resource.Success -> {
                                // wrapIntoVO also updates lastSize as a side effect, which the
                                // outcome count in init depends on.
                                val wrapped = wrapIntoVO(gamesResource.data, extras, outcomes)
                                // The diff is taken against a copy of the previously emitted list;
                                // items is replaced right after the diff, so the next one starts from this list.
                                Resource.Success(SuperexpressElementsVO(wrapped,
                                        DiffUtil.calculateDiff(DiffCallback(ArrayList(items), wrapped))),
                                        gamesResource.source).also { items = wrapped }
                            }
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> Resource.Error(gamesResource.errorCode, gamesResource.errorValue, gamesResource.errorMessage)
                            is Resource.Failure -> Resource.Failure(gamesResource.throwable)
                        }

                    }).observeOn(rx.computationScheduler)
            .doAfterNext(staleDataTracker)

    override val updateTimerObservable: Observable<TimerIndicatorDTO> = superexpressRepository.getSuperexpressInfo()
            .filter(SuperexpressViewModelUpdateTimerObservableClosure)
            .flatMap(SuperexpressViewModelUpdateTimerObservableClosure2)

    // Pairs every pool value with the previous one, the first value is paired with None
    private val poolRangeObservable: Observable<PoolRange> = superexpressRepository.getSuperexpressInfo()
            .filter { resource -> resource is Resource.Success }
            .map { resource -> (resource as Resource.Success).let { it.source to it.data.pool } }
            .distinctUntilChanged(BiPredicate<Pair<Resource.Source, BigDecimal>, Pair<Resource.Source, BigDecimal>> { old, new ->
                old.first == new.first && old.second.compareTo(new.second) == 0
            })
            .map { pool -> pool.toOptional() }
            .startWith(None)
            .buffer(2, 1)
            .map { (prevOptional, currOptional) ->
                val prev = prevOptional.toNullable()
                // buffer(2, 1) gives windows [None, first], [first, second] and so on, so only the
                // previous slot can be None.
                val curr = currOptional.toNullable() ?: throw NullPointerException("Null only allowed for starting point")
                val from: BigDecimal
                val to: BigDecimal

                // For expired data the range collapses to one point, so the shown pool is the
                // value itself at any timer percent.
                if (curr.first == Resource.Source.EXPIRED) {
                    to = curr.second
                    from = curr.second
                } else {
                    to = currOptional.toNullable()?.second ?: throw NullPointerException("Null only allowed for starting point")
                    // With no previous pool the range starts at the last shown pool, or else at
                    // 95% of the target; for example to = 1000 and no currentPool gives from =
                    // 950.00.
                    val fallback = currentPool ?: BigDecimal(DEFAULT_POOL_FACTOR.toString()) * to
                    from = prev?.second ?: fallback
                }

                // A falling pool is never animated downwards: with a previous 1200 and a new 1000
                // the range becomes 950.00 to 1000.
                if (from > to) {
                    val delta = BigDecimal(DEFAULT_POOL_FACTOR.toString()) * to
                    PoolRange(delta, to)
                } else {
                    PoolRange(from, to)
                }
            }

    /**
     * Info is mapped to the view object on the io scheduler and delivered on the ui scheduler; the
     * init block also subscribes to this stream for events.
     */
    private val superexpressInfoFromRepository: Observable<Resource<SuperexpressInfoVO>> =
            superexpressRepository.getSuperexpressInfo().observeOn(rx.ioScheduler)
                    .map(SuperexpressViewModelSuperexpressInfoFromRepositoryClosure(this))
                    .observeOn(rx.uiScheduler)

    /**
     * The pool text comes from the pool range offset by the timer percent; the start value
     * TimerIndicatorDTO(false, 1f) shows the range end until the timer emits, and a required data
     * update also snaps to the end.
     */
    override val superexpressInfo: Observable<Resource<SuperexpressInfoVO>> = Observable
            .combineLatest(
                    superexpressInfoFromRepository,
                    updateTimerObservable.startWith(TimerIndicatorDTO(false, 1f)),
                    poolRangeObservable,
                    Function3<Resource<SuperexpressInfoVO>, TimerIndicatorDTO, PoolRange, Resource<SuperexpressInfoVO>>
                    { resource, timerDTO, poolRange ->
                        val pool = poolRange.offset(if (timerDTO.requiresDataUpdate) 1f else timerDTO.percent)
                        when (resource) {
                            is Resource.Success -> {
                                // Every field is copied from the mapped info except the pool,
                                // which is replaced by the interpolated amount formatted in the
                                // user's currency.
                                val data = (resource as Resource.Success).data
                                val mappedData = SuperexpressInfoVO(data.id, data.createdTimeFormatted,
                                        data.startedTimeFormatted, data.endedTimeFormatted, data.jackpotFormatted,
                                        data.advJackpotFormatted,
                                        currencyFormatter.format(pool.toDouble(), CurrencyFactory.wrap(userController.currency)),
                                        data.minStakeFormatted, data.maxStakeFormatted)
                                // Storing the shown pool lets the next range start where the
                                // display currently is when there is no previous repository value.
                                currentPool = pool
                                Resource.Success(mappedData, resource.source)
                            }
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
                            is Resource.Failure -> Resource.Failure(resource.throwable)
                        }
                    })

    private val outcomesArray = ArrayMap<Int, Int>()

    init {
        // Each outcome is a bit mask of the chosen results, the number of variants is the product of their counts
        val outcomesNumberObs = outcomesRelay
                .map { outcomes ->
                    var outcomesNumber = 0
                    // Before any games list has been built the count stays 0, which also marks the
                    // selection as not submittable.
                    if (lastSize != 0) {
                        outcomesNumber = 1
                        (0 until lastSize).forEach { index ->
                            val outcome = outcomes[index] ?: 0
                            // Each set bit of 1, 2 and 4 is one chosen result, so masks 3 and 4 on
                            // two games give 2 * 1 = 2 variants; any game with mask 0 or no entry
                            // makes the product 0.
                            outcomesNumber *= (if (outcome and 1 > 0) 1 else 0) + (if (outcome and 2 > 0) 1 else 0) +
                                    (if (outcome and 4 > 0) 1 else 0)
                        }
                    }
                    OutcomesInfo(outcomesNumber, outcomesNumber > 0)
                }
        // The count and the submittable flag are pushed to separate relays from the same computed
        // value.
        outcomesNumberObs.runAsync({ info ->
            outcomesNumberRelay.accept(info.outcomesNumber)
            availabilityRelay.accept(info.canBeSubmitted)
        })

        // Coupons pass a distinctUntilChanged check and become a Flowable with LATEST backpressure
        // before each one is sent to betController.placeSuperExpress.
        couponRelay.distinctUntilChanged(SuperexpressViewModelClosure3)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap { coupon ->
                            betController.placeSuperExpress(coupon)
                        }.runAsync(
                { status ->
                    if (status is IBetController.Status.Begin)
                        // On the Begin status the current variant count is queued as an analytics
                        // field.
                        analyticController.postQueueEvent(
                                IAnalyticController.QueueEvent.Event(
                                        IAnalyticController.GroupName.BetToto,
                                        IAnalyticController.BetTotoGroup.Fields.VARIANTS.key,
                                        outcomesNumberRelay.value!!)
                        )
                    // Every status, including Begin, is forwarded to subscribers of betStatus.
                    betPlacementRelay.accept(status)
                }, { throwable ->
            Timber.e(throwable, "SuperexpressViewModel place bet")
        })

        // Minimum and maximum stakes are converted from the info currency to the user's currency,
        // and the minimum is multiplied by the variant count: min 10 with 3 variants gives 30,
        // while 0 variants leaves 10. The maximum is never scaled.
        val limitsObservable = Observable.combineLatest(outcomesNumberRelay,
                superexpressRepository.getSuperexpressInfo()
                        .filter(SuperexpressViewModelClosure7)
                        .map { resource -> (resource as Resource.Success).data }
                        .flatMapSingle { info ->
                            Single.zip(
                                    currencyConverter.convert(info.minStake, CurrencyFactory.wrap(info.currency), CurrencyFactory.wrap(userController.currency)),
                                    currencyConverter.convert(info.maxStake, CurrencyFactory.wrap(info.currency), CurrencyFactory.wrap(userController.currency)),
                                    BiFunction<BigDecimal, BigDecimal, MinMaxInfo> { min, max ->
                                        MinMaxInfo(min, max)
                                    })
                        },
                BiFunction<Int, MinMaxInfo, LimitsVO> { outcomesNumber, minMaxInfo ->
                    LimitsVO(
                            if (outcomesNumber > 0)
                                minMaxInfo.min * BigDecimal(outcomesNumber)
                            else
                                minMaxInfo.min,
                            minMaxInfo.max,
                            CurrencyFactory.wrap(userController.currency)
                    )
                }
        )
        limitsObservable.runAsync({ limitsVO -> limitsRelay.accept(limitsVO) }, { t -> Timber.e(t, "Superexpress limits") })

        // Combines a value from the restrictions info with one from the session info; the result
        // is pushed only when it changes.
        val restrictionsObs = Observable
                .combineLatest(
                        userController.restrictionsInfoObservable
                                .map(SuperexpressViewModelClosure13)
                                .distinctUntilChanged(),
                        userController.sessionInfoVOObservable
                                .filter(SuperexpressViewModelClosure14)
                                .map(SuperexpressViewModelClosure15)
                                .distinctUntilChanged(),
                        SuperexpressViewModelClosure16)
                .distinctUntilChanged()
        // The relay starts as false, so subscribers see false until this stream first emits.
        restrictionsObs.runAsync(restrictionsRelay::accept, { Timber.e(it, "Permission of superexpress bets") })

        // Outcomes are sent as three bit masks of game indexes, one per result
        val betsObservable = betRelay
                .filter { data -> data is KeyboardBetDetailsDTO.RegularBet }
                .map { data -> data as KeyboardBetDetailsDTO.RegularBet }
                .withLatestFrom(superexpressRepository.getSuperexpressInfo()
                        .filter(SuperexpressViewModelClosure7)
                        .map { resource -> (resource as Resource.Success).data },
                        BiFunction<KeyboardBetDetailsDTO.RegularBet, SuperexpressInfo, SuperexpressCoupon> { data, expInfo ->
                            var p1: Int = 0
                            var p2: Int = 0
                            var x: Int = 0
                            // Reads the live outcomesArray rather than the relay value, so game
                            // index k sets bit k in every result it includes; game 0 with mask 1
                            // and game 2 with mask 6 give p1 = 1, p2 = 4, x = 4.
                            outcomesArray.forEach { (key, value) ->
                                if (value and 1 > 0) {
                                    p1 = p1 or 2.0.pow(key).toInt()
                                }
                                if (value and 2 > 0) {
                                    p2 = p2 or 2.0.pow(key).toInt()
                                }
                                if (value and 4 > 0) {
                                    x = x or 2.0.pow(key).toInt()
                                }
                            }
                            // The coupon carries the id of the latest successful info and the
                            // stake from the keyboard.
                            SuperexpressCoupon(expInfo.id, data.stake, p1, p2, x)
                        })

        betsObservable.runAsync(
                couponRelay::accept,
                { throwable ->
                    Timber.e(throwable, "Superexpress bet observable")
                }
        )

        // Only successful info values reach this stream, and their id is widened to Long for the
        // extras request.
        val eventsObservable = superexpressInfoFromRepository
                .filter { resource -> resource is Resource.Success }
                .map { (it as Resource.Success).data.id.toLong() }

        // A positive id means a superexpress is available; in both cases extras are then requested
        // for that id.
        eventsObservable.runAsync({ id ->
            if (id > 0) {
                eventsRelay.accept(ISuperexpressViewModel.Event.HasToto())
            } else {
                eventsRelay.accept(ISuperexpressViewModel.Event.DoesNotHaveToto())
            }
            loadSuperexpressExtras(id)
        }, { t ->
            Timber.e(t, "Superexpress observables")
        })
    }

    /**
     * Returns the same mutable map that setOutcome and randomizeOutcomes write to, so readers see
     * later changes.
     */
    override val outcomes: Map<Int, Int>
        get() = outcomesArray

    /**
     * Non-regular bet types are accepted here but are filtered out before any coupon is built.
     */
    override fun placeBet(data: KeyboardBetDetailsDTO) {
        betRelay.accept(data)
    }

    override val superexpressRestrictions: Observable<Boolean>
        get() = restrictionsRelay

    override val events: Observable<ISuperexpressViewModel.Event>
        get() = eventsRelay

    /**
     * The repository receives the negation of isStale.
     */
    override fun loadSuperexpress() {
        rx.disposables.add((superexpressRepository.requestSuperexpress(!staleDataTracker.isStale)).applySchedulers().subscribe())
    }

    /**
     * Called from the events subscription each time a successful info value arrives.
     */
    private fun loadSuperexpressExtras(id: Long) {
        rx.disposables.add((superexpressRepository.requestExtras(!staleDataTracker.isStale, id)).applySchedulers().subscribe())
    }

    override val outcomesNumber: Observable<Int>
        get() = outcomesNumberRelay

    override val availability: Observable<Boolean>
        get() = availabilityRelay

    /**
     * The index is not checked against lastSize; entries at or beyond lastSize are ignored by the
     * variant count but still become bits in a coupon.
     */
    override fun setOutcome(index: Int, state: Int) {
        outcomesArray[index] = state
        outcomesRelay.accept(outcomesArray)
    }

    /**
     * Each game gets exactly one result, 1, 2 or 4, so after this call the variant count is 1
     * whenever lastSize is above 0; entries at or beyond lastSize are left as they were.
     */
    override fun randomizeOutcomes() {
        with(Random()) {
            for (index in 0 until lastSize) {
                outcomesArray[index] = 2.0.pow(nextInt(3)).toInt()
            }
        }
        outcomesRelay.accept(outcomesArray)
    }

    override val limits: Observable<LimitsVO>
        get() = limitsRelay

    override val betStatus: Observable<IBetController.Status>
        get() = betPlacementRelay

    /**
     * The id is the discipline id plus the hash of the tournament name; DiffCallback uses it as a
     * header's identity.
     */
    private fun createHeader(item: SuperexpressResponse.Game): SuperexpressElementVO.Header {
        val id: Int = item.disciplineId + item.tournamentName.hashCode()
        val disciplineId = item.disciplineId
        val name = item.tournamentName

        return SuperexpressElementVO.Header(id, disciplineId, name)
    }

    /**
     * A header is placed before the first game and before any game whose discipline or tournament
     * differs from the one before it, so games A and B in one tournament and C in another give
     * H(A), A, B, H(C), C. Extras and outcomes are matched to games by index in the game list.
     */
    private fun wrapIntoVO(filteredItems: List<SuperexpressResponse.Game>,
                           extras: List<SuperexpressGameExtras>, outcomes: Map<Int, Int>): List<SuperexpressElementVO> {
        lastSize = filteredItems.size
        val result = mutableListOf<SuperexpressElementVO>()
        for (index in filteredItems.indices) {
            val current = filteredItems[index]
            val newItem = SuperexpressElementVO.Item(
                    index,
                    current,
                    current.startTimeVerbal(dateFormatFactory),
                    extras.getOrNull(index),
                    outcomes[index] ?: 0)

            if (index == 0) result.add(createHeader(current))
            result.add(newItem)

            // Only the header of the next game is added here; the first game's header is added
            // above.
            if (index < filteredItems.lastIndex) {
                val next = filteredItems[index + 1]
                if (!itemsHaveSameHeader(current, next)) {
                    result.add(createHeader(next))
                }
            }
        }
        return result
    }

    private fun itemsHaveSameHeader(item1: SuperexpressResponse.Game, item2: SuperexpressResponse.Game): Boolean {
        return item1.disciplineId == item2.disciplineId && item1.tournamentName == item2.tournamentName
    }

    /**
     * Items count as the same when their game names match and headers when their ids match, so a
     * header never matches an item.
     */
    private inner class DiffCallback(private val oldItems: List<SuperexpressElementVO>, private val newItems: List<SuperexpressElementVO>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return when {
                old is SuperexpressElementVO.Item && new is SuperexpressElementVO.Item -> (old as SuperexpressElementVO.Item).game.name == (new as SuperexpressElementVO.Item).game.name
                old is SuperexpressElementVO.Header && new is SuperexpressElementVO.Header -> (old as SuperexpressElementVO.Header).id == (new as SuperexpressElementVO.Header).id
                else -> false
            }
        }

        /**
         * Contents are always reported as changed, so every matched row gets a change notification
         * and is rebound on each emission.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
    }

    /**
     * Pairs the variant count with whether it is above zero.
     */
    data class OutcomesInfo(var outcomesNumber: Int, val canBeSubmitted: Boolean) : Serializable
    data class MinMaxInfo(val min: BigDecimal, val max: BigDecimal) : Serializable

    /**
     * Linear range for the shown pool; the percent is turned into a BigDecimal through its string
     * form, so 0.4f becomes exactly 0.4, and a range of 950 to 1000 at 0.4 gives 970.
     */
    private data class PoolRange(val from: BigDecimal, val to: BigDecimal) : Serializable {
        private val delta = to - from

        fun offset(@FloatRange(from = 0.0, to = 1.0) percent: Float) = from + (BigDecimal(percent.toString()) * delta)
    }

    companion object {
        /**
         * Fraction of the target pool used as the start of the range when there is no previous
         * value or the pool has fallen.
         */
        private const val DEFAULT_POOL_FACTOR = 0.95
    }
}
