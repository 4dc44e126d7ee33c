/*
 * Loads the user's rewards (free bets, bonuses and, when the casino feature allows it, free
 * spins), sorts them by expiry and caches them in a relay, then builds bonus banners from that
 * cache together with the loyalty controller's banner entities. updateAllRewards must push rewards
 * before updateBonusBanners can produce anything but an empty list, because banners are derived
 * only from the cached rewards. The same class resolves loyalty promo ids and progress-view URLs,
 * and maps promo-code activation responses to displayable success or error results.
 */
package com.meldalor.bonuses.impl.domain

import android.content.Context

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.network.IPromoCodesDataSource
import com.meldalor.bonuses.impl.ui.model.PromoCodeResult
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import timber.log.Timber

class AllRewardsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepositoryRx,
    private val appFeatures: IAppFeatures,
    private val promoCodesDataSource: IPromoCodesDataSource,
    private val loyaltyController: ILoyaltyController,
    private val deviceInfo: IDeviceInfo,
    private val sessionWatcher: ISessionController.Watcher,
    private val jsonConverter: IJSONConverter
) : IAllRewardsUC {

    /**
     * Seeded with an empty successful list, so subscribers and combineLatest get a value at once,
     * before any load has finished.
     */
    private val rxAllRewards: BehaviorRelay<FallibleInstance<List<Reward>>> = BehaviorRelay.createDefault(
        listOf<Reward>().asFallibleInstance()
    )

    /**
     * Starts as an empty list until updateBonusBanners emits.
     */
    private val rxAllBonusBanners: BehaviorRelay<List<BonusBanner>> = BehaviorRelay.createDefault(listOf())

    override fun getRxAllRewards(): Observable<FallibleInstance<List<Reward>>> = rxAllRewards

    override fun getRxAllBonusBanners(): Observable<List<BonusBanner>> = rxAllBonusBanners

    /**
     * Relays never terminate, so this Completable does not complete by itself. It stays subscribed
     * and rebuilds the banners whenever the rewards or the loyalty entities change, until the
     * caller disposes it.
     */
    override fun updateBonusBanners(lang: String) : Completable =
        Observables.combineLatest(rxAllRewards, loyaltyController.loyaltyEntitiesStream)
            .flatMap { pair ->
                val rewards = pair.first.instanceOrNull
                // Only banner-type loyalty entities can be matched to winback promos.
                val loyaltyBannerEntities = pair.second.filterIsInstance<LoyaltyEntity.Banner>()
                // A cached error has no instance, so the else branch publishes an empty banner
                // list and clears any earlier banners.
                if (rewards != null) {
                    val allBonuses = rewards.filterIsInstance<Reward.Bonus>()
                    // Winback-start bonuses become URL banners, driven by the matching loyalty
                    // promo, not by their own banner settings.
                    val allWinbackStartBonuses = allBonuses.filter {it.status == BonusStatus.WINBACK_START }
                    // Template banners need a banner setting and one of three statuses.
                    // IN_ORDER_FOR_WINBACK bonuses land here, not among the URL banners.
                    val allTemplateBonuses = allBonuses.filter {
                        (it.bannerSetting != null) && listOf(BonusStatus.ACTIVE, BonusStatus.UNKNOWN, BonusStatus.IN_ORDER_FOR_WINBACK).contains(it.status)
                    }

                    // The result lists URL banners first, followed by template banners.
                    val allBonusesBanners = Single.zip(
                        getBonusBannersUrl(allWinbackStartBonuses, loyaltyBannerEntities, lang),
                        allTemplateBonuses.map { getTemplateBanner(it) }.toSingle(),
                        { banners: List<BonusBanner.Url>,
                          allTemplateBonuses: List<BonusBanner.Template> -> banners + allTemplateBonuses
                        }
                    )
                    allBonusesBanners.toObservable()
                } else Observable.just(listOf())
            }
            .doOnNext{ rxAllBonusBanners.accept(it) }
            .ignoreElements()

    /**
     * Each winback bonus costs one progresses lookup through findInWinbackPromoID. Bonuses with no
     * promo id, and promo ids with no matching loyalty banner, are dropped. flatMapSingle emits in
     * completion order, so the output order may differ from the input order.
     */
    private fun getBonusBannersUrl(winbackStartBonuses: List<Reward.Bonus>,
                                   loyaltyBannerEntities: List<LoyaltyEntity.Banner>,
                                   lang: String
    ): Single<List<BonusBanner.Url>> = Observable.fromIterable(winbackStartBonuses)
        .flatMapSingle { bonus ->
            findInWinbackPromoID(bonus.id)
                .map { promoId -> promoId.toNullable()?.let { bonus to it }.toOptional() }
        }
        .toList()
        .map { optionals: List<Optional<Pair<Reward.Bonus, String>>> ->
            val promoIds = optionals.mapNotNull {
                // Keeps only the bonuses whose lookup found a promo id.
                when (it) {
                    is Some<Pair<Reward.Bonus, String>> -> it.value
                    else -> null
                }
            }
            // Example: bonuses A and B, where A resolves to promo "p1" and B to nothing, and a
            // loyalty banner exists with promoId "p1". The result is one Url banner carrying A's
            // id.
            promoIds.mapNotNull { promoIdWithBonus ->
                val promoBannerEntity = loyaltyBannerEntities.firstOrNull { it.promoId == promoIdWithBonus.second }
                val rewardId = promoIdWithBonus.first
                promoBannerEntity?.let {
                    // The banner content depends on the site base URL, the current signed-in state
                    // and the language, all read at the moment this list is built.
                    val loyaltyBannerVO = LoyaltyProgressesUcUtil.createLoyaltyBannerVO(
                        it,
                        appFeatures.siteBaseUrl,
                        sessionWatcher.isSignedIn,
                        lang,
                        jsonConverter
                    )
                    // Identity and sport/casino flags come from the bonus. Everything the banner
                    // shows comes from the loyalty banner.
                    BonusBanner.Url(
                        bonusId = rewardId.id,
                        isSport = rewardId.isSport,
                        isCasino = rewardId.isCasino,
                        url = loyaltyBannerVO.url,
                        clickUrl = loyaltyBannerVO.clickUrl,
                        progressMessage = loyaltyBannerVO.progressMessage,
                        welcomeMessage = loyaltyBannerVO.welcomeMessage
                    )
                }
            }
        }

    /**
     * Through updateBonusBanners only template bonuses reach this mapping, so there the group is
     * ACTIVE or AVAILABLE. NO_DISPLAY covers every other status.
     */
    private fun getBannerGroupByBonusStatus(bannerStatus: BonusStatus) =
        when (bannerStatus) {
            BonusStatus.WINBACK_START, BonusStatus.IN_ORDER_FOR_WINBACK -> BonusBanner.Group.ACTIVE
            BonusStatus.ACTIVE, BonusStatus.UNKNOWN -> BonusBanner.Group.AVAILABLE
            else -> BonusBanner.Group.NO_DISPLAY
        }

    /**
     * A missing banner setting gives an empty title and null icon and colour. Only ACTIVE bonuses
     * can be activated.
     */
    private fun getTemplateBanner(bonus: Reward.Bonus): BonusBanner.Template =
        BonusBanner.Template(
            bonusId = bonus.id,
            title = bonus.bannerSetting?.title.orEmpty(),
            group = getBannerGroupByBonusStatus(bonus.status),
            isSport = bonus.isSport,
            isCasino = bonus.isCasino,
            expirationTimeMillis = bonus.expireTimeMillis,
            iconUrl = bonus.bannerSetting?.iconUrl,
            backgroundColor = bonus.bannerSetting?.backgroundColor,
            isInOrderForWinback = bonus.status == BonusStatus.IN_ORDER_FOR_WINBACK,
            isActivateEnabled = bonus.status == BonusStatus.ACTIVE
        )

    /**
     * A success is sorted ascending by expireTimeMillis. An error replaces the cached list, so
     * previous rewards are no longer exposed. If the request Single itself errors, the relay is
     * left untouched and the Completable errors.
     */
    override fun updateAllRewards(lang: String) : Completable =
        getAllRewards(lang)
            .map { fallibleRewards ->
                val newAllRewards = when (fallibleRewards) {
                    is FallibleInstance.Success -> FallibleInstance.Success(fallibleRewards.instance.sortedBy { reward -> reward.expireTimeMillis })
                    is FallibleInstance.Error -> FallibleInstance.Error<List<Reward>>(fallibleRewards.errorData)
                }
                rxAllRewards.accept(newAllRewards)
            }
            .ignoreElement()

    /**
     * The three requests run in parallel through zip. A source that reports an error result
     * contributes an empty list instead of failing the whole load.
     */
    private fun getAllRewards(lang: String): Single<FallibleInstance<List<Reward>>> {
        val freebetsSingle = bonusesRepository.getFreeBets(lang)
        val bonusesSingle = bonusesRepository.getBonuses(lang)
        // With free spins disabled, an empty success stands in, so zip still receives three
        // results.
        val freespinSingle = if (appFeatures.casino.isFreespinsEnabled) {
            bonusesRepository.getFreeSpins(lang)
        } else {
            Single.just<FallibleInstance<List<Reward>>>(FallibleInstance.Success(listOf<Reward>()))
        }
        return Single.zip(freebetsSingle, bonusesSingle, freespinSingle, Function3 { freebetsInstance, bonusesInstance, freespinsInstance ->
            val freebetsList = freebetsInstance.instanceOrNull ?: listOf()
            val bonusesList = bonusesInstance.instanceOrNull ?: listOf()
            val freespinsList = freespinsInstance.instanceOrNull ?: listOf()
            (freebetsList + bonusesList + freespinsList).asFallibleInstance()
        })
    }

    /**
     * Returns the promo id of the first progress whose bonusId matches. The result is None when
     * nothing matches or the promo id is null.
     */
    override fun findInWinbackPromoID(rewardId: String): Single<Optional<String>> {
        return loyaltyController
            .progresses
            .map { resp ->
                return@map resp.progresses.firstOrNull { it.bonusId == rewardId }?.promoId.toOptional()
            }
    }

    /**
     * A null promoId short-circuits to None without querying the loyalty controller.
     */
    override fun getProgressViewUrl(promoId: String?): Single<Optional<String>> {
        promoId ?: return Single.just(None)
        return loyaltyController
            .getProgressBannerFrames(promoId)
            .map { progresses ->
                val url = progresses.firstOrNull { it.clickUrl.orEmpty().isNotEmpty() }?.clickUrl
                return@map createUrl(url).toOptional()
            }
    }

    /**
     * Exceptions are turned into an Error result by onErrorReturn, so the returned Single does not
     * fail for stream errors.
     */
    override fun usePromoCode(promoCode: String): Single<PromoCodeResult> =
        promoCodesDataSource.usePromoCode(promoCode)
            .map { resp ->
                when (resp.errorCode) {
                    // Error code 0 means the promo code was applied.
                    0 -> {
                        PromoCodeResult.Success
                    }
                    // Code 22 carries a logic error code. Only logic code 31 shows the server's
                    // own message, and it falls back to the resource string when that message is
                    // null.
                    22 -> {
                        // raw message returned from server
                        if (resp.logicErrorCode == 31) {
                            PromoCodeResult.Error(
                                resp.errorMessage?.let { str ->
                                    IStringVO.Plain(str)
                                } ?: getLogicErrorStringByCode(resp.logicErrorCode))
                        } else {
                            PromoCodeResult.Error(getLogicErrorStringByCode(resp.logicErrorCode))
                        }
                    }
                    else -> {
                        // Other codes defer building the description until a Context is available.
                        PromoCodeResult.Error(IStringVO.Callback(resp.extractErrorData()::getUiDescription))
                    }
                }
            }
            .onErrorReturn { exception ->
                PromoCodeResult.Error(IStringVO.Callback { context: Context ->
                    ErrorData.fromException(exception).getUiDescription(context)
                })
            }

    /**
     * Logic codes 1 to 19 and 31 each have a dedicated string. Any other code, including 0 and
     * negative values, gets the generic unknown-error string.
     */
    private fun getLogicErrorStringByCode(code: Int): IStringVO {
        Timber.d("getLogicErrorStringByCode code=$code")
        return IStringVO.Resource(
            when(code){
                1 -> R.string.logic_error_promo_code_1
                2 -> R.string.logic_error_promo_code_2
                3 -> R.string.logic_error_promo_code_3
                4 -> R.string.logic_error_promo_code_4
                5 -> R.string.logic_error_promo_code_5
                6 -> R.string.logic_error_promo_code_6
                7 -> R.string.logic_error_promo_code_7
                8 -> R.string.logic_error_promo_code_8
                9 -> R.string.logic_error_promo_code_9
                10 -> R.string.logic_error_promo_code_10
                11 -> R.string.logic_error_promo_code_11
                12 -> R.string.logic_error_promo_code_12
                13 -> R.string.logic_error_promo_code_13
                14 -> R.string.logic_error_promo_code_14
                15 -> R.string.logic_error_promo_code_15
                16 -> R.string.logic_error_promo_code_16
                17 -> R.string.logic_error_promo_code_17
                18 -> R.string.logic_error_promo_code_18
                19 -> R.string.logic_error_promo_code_19
                31 -> R.string.logic_error_promo_code_31
                else -> R.string.err_unknown

            }
        )
    }

    /**
     * A null URL stays null. Each placeholder is replaced at every occurrence, and a missing fsid
     * or clientId becomes an empty string. Example: "a=%sysId%&c=%clientId%" with sysId 12 and no
     * clientId gives "a=12&c=".
     */
    private fun createUrl(defaultUrl: String?): String? = defaultUrl
        ?.replace("%sysId%", deviceInfo.sysId.toString())
        ?.replace("%locale%", deviceInfo.localeISO3)
        ?.replace("%fsid%", sessionWatcher.fsid.orEmpty())
        ?.replace("%clientId%", sessionWatcher.clientId?.toString().orEmpty())
}
