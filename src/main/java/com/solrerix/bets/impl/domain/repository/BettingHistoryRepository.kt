/*
 * Builds a paged betting history from remote coupon data and turns each coupon DTO into a domain
 * bet. loadFirstBettingHistoryPage loads bet types (remote, with a locally saved copy as
 * fallback), publishes them on rxBetTypes, and then fetches the newest page.
 * loadNextBettingHistoryPage and updateBettingHistory reuse the published bet types instead of
 * reloading them, so they rely on a first-page load having run. The returned BettingHistoryState
 * carries sequenceId, which is used to page back to older coupons, and version, which is used to
 * ask for changes. Thrown errors come back as FallibleInstance values instead of failing the
 * Single.
 */
package com.solrerix.bets.impl.domain.repository

import com.solrerix.bets.api.domain.data.BetHistory
import com.solrerix.bets.api.domain.data.BetHistoryMode
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.impl.domain.local.IBettingHistoryLocalDataSource
import com.solrerix.bets.impl.network.IBettingHistoryDataSource
import com.solrerix.bets.impl.network.dto.BetTypeInfoDTO
import com.solrerix.bets.impl.network.dto.CouponDTO
import com.solrerix.bets.impl.network.dto.CouponLotteryDTO
import com.solrerix.bets.impl.network.dto.CouponNativeCasinoDTO
import com.solrerix.bets.impl.network.dto.CouponQuickGameDTO
import com.solrerix.bets.impl.network.dto.CouponSportDTO
import com.solrerix.bets.impl.network.dto.CouponUnknownDTO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.coupon.api.domain.data.CouponType
import com.gojuno.koptional.None
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The remote source supplies coupons and bet types. The local source stores bet types per language
 * and gives them back when the remote reply is empty or failed.
 */
class BettingHistoryRepository @Inject constructor(
    private val bettingHistoryRemoteDataSource: IBettingHistoryDataSource,
    private val bettingHistoryLocalDataSource: IBettingHistoryLocalDataSource
) : IBettingHistoryRepository {

    /**
     * Holds the bet types from the last first-page load. A BehaviorRelay has no value until its
     * first accept, so readers fall back to an empty list. After clear it holds an empty list.
     */
    override val rxBetTypes: BehaviorRelay<List<BetTypeInfo>> = BehaviorRelay.create()

    override fun loadFirstBettingHistoryPage(
        lang: String,
        betTypesFilter: List<BetTypeFilter>
    ): Single<FallibleInstance<BettingHistoryState>> {
        // Bet types are published before the coupons are fetched, so the later paging and update
        // calls see the same types used for this page. Null coupons are dropped, and mapCoupon can
        // also drop a coupon by returning null. Errors thrown anywhere in the chain become a
        // FallibleInstance through onErrorReturn.
        return getBetTypes(lang)
            .doOnSuccess { rxBetTypes.accept(it) }
            .flatMap { betTypes ->
                bettingHistoryRemoteDataSource.getLastCoupons(
                    filterBetTypes(
                        betTypeInfos = betTypes,
                        betTypesFilter = betTypesFilter
                    )
                ).mapInstance { response ->
                    BettingHistoryState(
                        bets = response.coupons.filterNotNull().mapNotNull { mapCoupon(it, betTypes) },
                        hasMoreData = response.hasMoreData,
                        version = response.lastMaxLoadedVersion,
                        sequenceId = response.lastSequenceId
                    ).asFallibleInstance()
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
    }

    override fun loadNextBettingHistoryPage(
        betTypesFilter: List<BetTypeFilter>,
        prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>> {
        // If the first page was never loaded or clear ran, this list is empty. filterBetTypes then
        // keeps no filters, captions resolve to null, and every unknown-type coupon is dropped.
        val betTypes = rxBetTypes.value ?: emptyList()

        // Older coupons are appended after the bets already shown, with no check for duplicates.
        // The copy leaves version unchanged, so the update position stays where the first load or
        // the last update set it.
        return bettingHistoryRemoteDataSource.getPrevCoupons(
            lastSequenceId = prevState.sequenceId,
            betTypesFilter = filterBetTypes(
                betTypeInfos = betTypes,
                betTypesFilter = betTypesFilter
            )
        ).mapInstance { response ->
            prevState.copy(
                bets = prevState.bets + response.coupons.filterNotNull().mapNotNull { mapCoupon(it, betTypes) },
                hasMoreData = response.hasMoreData,
                sequenceId = response.lastSequenceId
            ).asFallibleInstance()
        }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * Asks for coupons changed since prevState.version and merges them into the current list.
     * Changed bets keep their slot, and new ones are placed by registration time. sequenceId is
     * passed in but never advanced here.
     */
    override fun updateBettingHistory(
        betTypesFilter: List<BetTypeFilter>,
        prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>> {
        val betTypes = rxBetTypes.value ?: emptyList()

        return bettingHistoryRemoteDataSource.getCouponsUpdates(
            lastMaxLoadedVersion = prevState.version,
            lastSequenceId = prevState.sequenceId,
            betTypesFilter = filterBetTypes(
                betTypeInfos = betTypes,
                betTypesFilter = betTypesFilter
            )
        )
            .map { instance ->
                when (instance) {
                    is FallibleInstance.Error -> {
                        // a failed update keeps the previous state
                        prevState.asFallibleInstance()
                    }
                    is FallibleInstance.Success -> {
                        // Only the Success branch reaches this point, so the response is always
                        // present.
                        val response = instance.instance
                        val coupons = response.coupons.filterNotNull()

                        // With nothing changed, only version moves forward. bets and hasMoreData
                        // stay as they were.
                        if (coupons.isEmpty()) {
                            prevState.copy(
                                version = response.lastMaxLoadedVersion
                            ).asFallibleInstance()
                        } else {
                            // Coupons that mapCoupon rejects are skipped. They neither replace nor
                            // add an entry.
                            val mappedBets = coupons
                                .mapNotNull { mapCoupon(it, betTypes) }
                                .toMutableList()

                            // A mutable copy is used so that prevState.bets is never changed in
                            // place.
                            val bets = prevState.bets.toMutableList()

                            mappedBets.forEach { updatedBet ->
                                val indexOfOldBet = bets.indexOfFirst { oldBet -> oldBet.objectId == updatedBet.objectId }

                                if (indexOfOldBet >= 0) {
                                    // Removing and then inserting at the same index keeps the
                                    // bet's slot even if its registration time changed. Example:
                                    // with ids a, b, c, an update to b still lands at index 1.
                                    bets.removeAt(indexOfOldBet)
                                    bets.add(indexOfOldBet, updatedBet)
                                } else {
                                    // New bets go before the first bet registered strictly
                                    // earlier, which keeps the list newest first. When none is
                                    // older, indexOfFirst returns -1 and the bet goes at the end of
                                    // the list. Example: with times 300, 200, 100, a new bet at 150
                                    // lands at index 2.
                                    val targetSortedIndex = bets.indexOfFirst { oldBet -> oldBet.registrationTimeMillis < updatedBet.registrationTimeMillis }
                                    bets.add(if (targetSortedIndex >= 0) targetSortedIndex else bets.size, updatedBet)
                                }
                            }

                            // The result is built from the merged copy and the response's
                            // hasMoreData and version.
                            prevState.copy(
                                bets = bets.toList(),
                                hasMoreData = response.hasMoreData,
                                version = response.lastMaxLoadedVersion
                            ).asFallibleInstance()
                        }
                    }
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * Only the relay is reset. Locally saved bet types are not touched here, so the next
     * first-page load can still fall back to them.
     */
    override fun clear(): Completable {
        return Completable.fromAction {
            rxBetTypes.accept(emptyList())
        }
    }

    /**
     * Keeps only the requested filters whose betTypeName matches a known bet type name, and keeps
     * them in their original order. Bet types with no name are ignored. Example: known names A and
     * B with filters A and C give just A.
     */
    private fun filterBetTypes(
        betTypeInfos: List<BetTypeInfo>,
        betTypesFilter: List<BetTypeFilter>
    ): List<BetTypeFilter> {
        val allBetTypeNames = betTypeInfos.mapNotNull { betTypeInfo -> betTypeInfo.betTypeName }
        return betTypesFilter.filter { allBetTypeNames.contains(it.betTypeName) }
    }

    private fun getBetTypes(lang: String): Single<List<BetTypeInfo>> {
        // The local copy is read first and held for the fallback cases. The remote call is made
        // every time, whatever the local result.
        return bettingHistoryLocalDataSource.getBetTypes(lang)
            .flatMap { betTypesOpt ->
                val betTypes = betTypesOpt.toNullable()

                // A remote reply with items is saved and the save result is used. A successful but
                // empty reply falls back to the local copy, or to None when there is none. A
                // failed reply falls back to the local copy as it is.
                bettingHistoryRemoteDataSource.getBetTypes(lang, "0")
                    .flatMap { instance ->
                        when {
                            instance is FallibleInstance.Success -> {
                                when {
                                    instance.instance.items.isEmpty() -> {
                                        when {
                                            // isNullOrEmpty covers both a missing local copy and
                                            // one with no items. Either way the result is None,
                                            // which ends as an empty list.
                                            betTypes?.items.isNullOrEmpty() -> {
                                                Single.just(None)
                                            }
                                            else -> {
                                                Single.just(betTypesOpt)
                                            }
                                        }
                                    }
                                    else -> {
                                        // A non-empty remote reply replaces the stored copy for
                                        // this language. The saved result then feeds the mapping
                                        // below.
                                        bettingHistoryLocalDataSource.saveBetTypes(instance.instance, lang = lang)
                                    }
                                }
                            }
                            else -> {
                                // A failed remote call falls back to the local copy, not to an
                                // error.
                                Single.just(betTypesOpt)
                            }
                        }
                    }
            }
            .map { optBetTypesResponse ->
                optBetTypesResponse.toNullable()?.items?.filterNotNull()?.map {
                    // Null items are dropped before mapping, and a None result gives an empty list
                    // rather than an error.
                    mapBetTypeInfo(it)
                } ?: emptyList()
            }
    }

    /**
     * Unwraps the embedded object. A missing showInFilter becomes false, and sortOrder stays null
     * when it is absent.
     */
    private fun mapBetTypeInfo(betTypeInfoDTO: BetTypeInfoDTO): BetTypeInfo {
        val betTypeInfoEmbeddedDTO = betTypeInfoDTO.embeddedObject

        return BetTypeInfo(
            betType = BetType.fromJsonValue(betTypeInfoEmbeddedDTO.betTypeName),
            betTypeName = betTypeInfoEmbeddedDTO.betTypeName,
            betSubTypeId = betTypeInfoEmbeddedDTO.betSubType,
            betTypeCaption = betTypeInfoEmbeddedDTO.caption,
            showInFilter = betTypeInfoEmbeddedDTO.showInFilter ?: false,
            sortOrder = betTypeInfoEmbeddedDTO.sortOrder?.toInt()
        )
    }

    /**
     * Picks the bet variant from the runtime type of extra. Every variant converts
     * registrationTime from seconds to milliseconds, so 90 gives 90000. Captions are looked up in
     * betTypes. Sport, quick game and lottery coupons match on the bet type's jsonValue with sub
     * type "0", while casino coupons match on gameBetTypeId. A missing match leaves the caption
     * null.
     */
    internal fun mapCoupon(couponDTO: CouponDTO, betTypes: List<BetTypeInfo>): BetHistory? {
        val extra = couponDTO.extra
        return when (extra) {
            is CouponSportDTO -> {
                // Any couponType other than the three listed strings becomes null rather than
                // failing.
                BetHistory.BetHistoryNew.Sport(
                    objectId = couponDTO.objectId,
                    couponId = couponDTO.couponId,
                    registrationTimeMillis = TimeUnit.SECONDS.toMillis(couponDTO.registrationTime),
                    betStatus = BetHistoryStatus.fromJsonValue(couponDTO.betState),
                    isCalculated = couponDTO.calculated,
                    betSum = couponDTO.betSum,
                    winSum = couponDTO.winSum,
                    bonusAccountBetSum = couponDTO.bonusAccountBetSum,
                    bonusAccountWinSum = couponDTO.bonusAccountWinSum,
                    betMode = BetHistoryMode.fromJsonValue(extra.betMode),
                    bonusBet = extra.bonusBet,
                    couponType = when (extra.couponType) {
                        "Odinar" -> CouponType.SINGLE
                        "System" -> CouponType.SYSTEM
                        "Express" -> CouponType.EXPRESS

                        else -> null
                    },
                    systemParam = extra.systemParam,
                    couponK = extra.couponK,
                    couponOriginalK = extra.couponOriginalK,
                    regCode = extra.regCode,
                    disciplineID = extra.sport.toInt(),
                    betCount = extra.betCount,
                    betTypeCaption = betTypes.find { it.betType.jsonValue == couponDTO.betTypeName && it.betSubTypeId == "0" }?.betTypeCaption
                )
            }

            is CouponNativeCasinoDTO -> {
                // The caption lookup uses the game's own bet type id as the sub type, so casino
                // sub types get their own captions.
                BetHistory.BetHistoryNew.Casino(
                    objectId = couponDTO.objectId,
                    couponId = couponDTO.couponId,
                    registrationTimeMillis = TimeUnit.SECONDS.toMillis(couponDTO.registrationTime),
                    betStatus = BetHistoryStatus.fromJsonValue(couponDTO.betState),
                    isCalculated = couponDTO.calculated,
                    betSum = couponDTO.betSum,
                    winSum = couponDTO.winSum,
                    bonusAccountBetSum = couponDTO.bonusAccountBetSum,
                    bonusAccountWinSum = couponDTO.bonusAccountWinSum,
                    gameId = extra.gameId,
                    gameCaption = extra.gameCaption,
                    gameProviderId = extra.gameProviderId,
                    gameProviderCaption = extra.gameProviderCaption,
                    gameBetTypeId = extra.gameBetTypeId,
                    gameBetTypeCaption = extra.gameBetTypeCaption,
                    externalRoundId = extra.externalRoundId,
                    hasFreespin = extra.isFreespin,
                    freespinBetSum = extra.freespinBetSum,
                    betTypeCaption = betTypes.find { it.betType.jsonValue == couponDTO.betTypeName && it.betSubTypeId == extra.gameBetTypeId }?.betTypeCaption
                )
            }

            is CouponQuickGameDTO -> {
                // Built the same way as the sport case, but the product id and caption come from
                // the quick game extra.
                BetHistory.BetHistoryNew.QuickGame(
                    objectId = couponDTO.objectId,
                    couponId = couponDTO.couponId,
                    registrationTimeMillis = TimeUnit.SECONDS.toMillis(couponDTO.registrationTime),
                    betStatus = BetHistoryStatus.fromJsonValue(couponDTO.betState),
                    isCalculated = couponDTO.calculated,
                    betSum = couponDTO.betSum,
                    winSum = couponDTO.winSum,
                    bonusAccountBetSum = couponDTO.bonusAccountBetSum,
                    bonusAccountWinSum = couponDTO.bonusAccountWinSum,
                    quickGameId = extra.productId,
                    betMode = BetHistoryMode.fromJsonValue(extra.betMode),
                    quickGameCaption = extra.productCaption,
                    betTypeCaption = betTypes.find { it.betType.jsonValue == couponDTO.betTypeName && it.betSubTypeId == "0" }?.betTypeCaption
                )
            }

            is CouponLotteryDTO -> {
                // A blank subNumbers string becomes null, so empty and missing values look the
                // same to callers.
                BetHistory.BetHistoryNew.Lottery(
                    objectId = couponDTO.objectId,
                    couponId = couponDTO.couponId,
                    registrationTimeMillis = TimeUnit.SECONDS.toMillis(couponDTO.registrationTime),
                    betStatus = BetHistoryStatus.fromJsonValue(couponDTO.betState),
                    isCalculated = couponDTO.calculated,
                    betSum = couponDTO.betSum,
                    winSum = couponDTO.winSum,
                    bonusAccountBetSum = couponDTO.bonusAccountBetSum,
                    bonusAccountWinSum = couponDTO.bonusAccountWinSum,
                    betTypeCaption = betTypes.find { it.betType.jsonValue == couponDTO.betTypeName && it.betSubTypeId == "0" }?.betTypeCaption,
                    ticketId = extra.nlTicketId,
                    productName = extra.productName,
                    drawNum = extra.drawNum,
                    eventTimeMills = extra.eventTime,
                    mainNumbers = extra.mainNumbers,
                    subNumbers = extra.subNumbers?.takeIf { it.isNotBlank() }
                )
            }

            is CouponUnknownDTO -> {
                // Unknown coupons match on the raw betTypeName and ignore the sub type.
                val betTypeCaption = betTypes.find { it.betTypeName == couponDTO.betTypeName }?.betTypeCaption

                // A null or blank caption returns null, and every caller's mapNotNull then drops
                // the coupon. This is how unknown types with no caption are hidden.
                if (betTypeCaption.isNullOrBlank()) {
                    null
                } else {
                    // Only the common coupon fields are kept, plus the raw type name and the
                    // caption that was found.
                    BetHistory.BetHistoryNew.Unknown(
                        objectId = couponDTO.objectId,
                        couponId = couponDTO.couponId,
                        registrationTimeMillis = TimeUnit.SECONDS.toMillis(couponDTO.registrationTime),
                        betStatus = BetHistoryStatus.fromJsonValue(couponDTO.betState),
                        isCalculated = couponDTO.calculated,
                        betSum = couponDTO.betSum,
                        winSum = couponDTO.winSum,
                        bonusAccountBetSum = couponDTO.bonusAccountBetSum,
                        bonusAccountWinSum = couponDTO.bonusAccountWinSum,
                        betTypeName = couponDTO.betTypeName,
                        betTypeCaption = betTypeCaption
                    )
                }
            }
        }
    }

}
