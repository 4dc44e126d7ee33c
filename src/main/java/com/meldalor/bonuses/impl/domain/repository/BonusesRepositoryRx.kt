/*
 * Turns network results for bonuses, free bets, free spins, offers and promo codes into domain
 * reward models. Each call runs its network request on the IO scheduler and its mapping on the
 * computation scheduler. Failures travel on as FallibleInstance.Error values, not as stream
 * errors. Offers use a version cache: getAvailableOffers sends the cached ids and versions, fills
 * unchanged offers from the cache, maps changed ones as they come and then rewrites the cache, so
 * each result depends on the cache the previous call left. getBonuses joins each bonus with its
 * show settings, rules, activation rules and matching offer.
 */
package com.meldalor.bonuses.impl.domain.repository

import android.graphics.Color
import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.BonusOffer
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx
import com.meldalor.bonuses.impl.network.IPromoCodesDataSource
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.meldalor.bonuses.impl.network.query.OfferInfo
import com.meldalor.bonuses.impl.network.query.OfferVersion
import com.meldalor.bonuses.impl.network.query.checkOfferDidNotChanged
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.ext.extractErrorData
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements IBonusesRepositoryRx using two data sources. appFeatures supplies only the static
 * base URL for icons.
 */
internal class BonusesRepositoryRx @Inject constructor(
    private val bonusBetsDataSource: IBonusesDataSourceRx,
    private val promoCodesDataSource: IPromoCodesDataSource,
    private val appFeatures: IAppFeatures,
    private val schedulerProvider: ISchedulerProvider
) : IBonusesRepositoryRx {

    /**
     * Holds the last full OfferInfo for each offerId. getAvailableOffers reads it and
     * updateOffersInfoCache rewrites it, and these may run on different scheduler threads, hence
     * the concurrent map.
     */
    private val lastOffersInfo: MutableMap<String, OfferInfo> = ConcurrentHashMap<String, OfferInfo>()

    /**
     * Converts each free-bet DTO into a domain FreeBet. Times are multiplied by 1000 to turn
     * seconds into milliseconds, for example 60 becomes 60000. The optional created and used times
     * stay null when absent.
     */
    override fun getFreeBets(lang: String): Single<FallibleInstance<List<Reward.FreeBet>>> =
        bonusBetsDataSource.getFreeBets(lang, true)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map {
                // An Error is rebuilt with the same errorData only to change its type parameter
                // from the response DTO to the list of free bets.
                when (it) {
                    is FallibleInstance.Success -> {
                        // value is divided by 100 and kept at scale 2 with HALF_EVEN rounding, so
                        // 1234 becomes 12.34 and 5 becomes 0.05.
                        FallibleInstance.Success(
                            it.instance.freeBets.map { dto ->
                                Reward.FreeBet(
                                    id = dto.id,
                                    status = FreeBetStatus.fromJsonValue(dto.state),
                                    kind = FreeBetKind.fromJsonValue(dto.kind),
                                    value = BigDecimal.valueOf(dto.value).divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN),
                                    restrictionId = dto.restriction,
                                    expireTimeMillis = dto.expireTime * 1000,
                                    createdTimeMillis = dto.createdTime?.let { t -> t * 1000 },
                                    usedTimeMillis = dto.usedTime?.let { t -> t * 1000 }
                                )
                            }
                        )
                    }
                    is FallibleInstance.Error -> {
                        FallibleInstance.Error(it.errorData)
                    }
                }
            }

    /**
     * Both requests are zipped, so the result comes only once both Singles have emitted.
     * combineBonusesAndOffers then decides which error wins if either failed. Calling
     * getAvailableOffers here also refreshes the offer cache.
     */
    override fun getBonuses(lang: String): Single<FallibleInstance<List<Reward.Bonus>>> =
        Single.zip(
            bonusBetsDataSource.getBonuses(lang),
            getAvailableOffers(lang)
        ) { getBonuses: FallibleInstance<GetBonusesResponse>,
            getOffers: FallibleInstance<List<BonusOffer>> ->
            getBonuses to getOffers
        }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map { bonusesAndOffers -> combineBonusesAndOffers(bonusesAndOffers) }

    /**
     * Polls offers right away and then every updateInterval seconds. concatMapSingle waits for
     * each request to finish before starting the next, so cache reads and writes in
     * getAvailableOffers never overlap within this stream.
     */
    override fun getBonusOffersVersion(
        lang: String,
        updateInterval: Long
    ): Observable<FallibleInstance<List<BonusOffer>>> =
        Observable.interval(0, updateInterval, TimeUnit.SECONDS)
            .concatMapSingle {
                // Each tick sends the versions cached by the previous tick, so unchanged offers
                // are rebuilt from the cache.
                getAvailableOffers(lang)
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)

    /**
     * Only the success payload is mapped, by FreeSpinsMapper.
     */
    override fun getFreeSpins(lang: String): Single<FallibleInstance<List<Reward.FreeSpin>>> =
        bonusBetsDataSource.getFreespins(lang)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .mapInstance(FreeSpinsMapper)

    /**
     * The useBonus response is mapped to BonusActivationInfo by ActivateBonusMapper.
     */
    override fun activateBonus(rewardID: String): Single<FallibleInstance<BonusActivationInfo>> =
        bonusBetsDataSource.useBonus(rewardID = rewardID)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .mapInstance(ActivateBonusMapper)

    /**
     * Maps the promo-code response to Unit on success, or to an Error whose text comes either from
     * the server or from a local string resource.
     */
    override fun activatePromoCode(promoCode: String): Single<FallibleInstance<Unit>> =
        promoCodesDataSource.usePromoCode(promoCode = promoCode)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map {
                // Branch order matters: code 0 is success, and any code other than 22 returns the
                // server error as is. Only code 22 goes on to the logic-code checks. For example,
                // errorCode 22 with logicErrorCode 5 ends in the else branch with the local string
                // logic_error_promo_code_5.
                when {
                    // Операция выполнена успешно
                    it.errorCode == 0 -> Unit.asFallibleInstance()

                    // При любой логической ошибке мы должны проверить, что не произошло нефатальной части ошибки с кодом 22
                    // Во всех остальных случаях просто пробрасываем ErrorData
                    it.errorCode != 22 -> FallibleInstance.Error(it.extractErrorData())

                    // Проверка на определенную логическую ошибку с кодом 31
                    it.logicErrorCode == 31 && !it.errorMessage.isNullOrBlank() -> FallibleInstance.Error(it.extractErrorData())

                    // Любая другая ошибка, поэтому проверяем локальную константу
                    else -> FallibleInstance.Error(
                        ErrorData.Message(
                            errorCode = it.logicErrorCode,
                            errorValue = it.errorValue,
                            errorMessage = getLogicErrorStringByCode(it.logicErrorCode)
                        )
                    )
                }
            }

    /**
     * Picks a local string resource for a promo-code logic error code and logs the code at debug
     * level. Codes 1 to 19 and 31 have their own strings, and any other code, including 0 or
     * negative values, gets err_unknown.
     */
    private fun getLogicErrorStringByCode(code: Int): IStringVO {
        Timber.d("Promo code logic error code=$code")
        // Code 31 reaches this point only when the server message was null or blank, because the
        // branch above returns the server text otherwise.
        val resId = if (code == 31) {
            R.string.logic_error_promo_code_31
        } else {
            when (code) {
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
                else -> R.string.err_unknown
            }
        }
        // Returns a resource reference rather than resolved text, so the caller resolves it in its
        // own locale.
        return IStringVO.Resource(resId)
    }


    /**
     * Нужен для формирование полных url
     *
     * @param baseUrl базовый адрес
     * @param relativeUrl например /icon.jpg
     * */
    private fun createFullUrl(baseUrl: String, relativeUrl: String?): String? {
        // Если пустая строка / null
        if (relativeUrl.isNullOrBlank()) return null

        // Если уже абсолютный url
        if (relativeUrl.startsWith("http")) return relativeUrl

        // Joins the two parts with exactly one slash when the relative path starts with one. With
        // base "s/" and "/icon.jpg" the result is "s/icon.jpg", and with base "s" it is also
        // "s/icon.jpg".
        return if (relativeUrl.startsWith("/")) {
            if (baseUrl.endsWith("/")) {
                // substring(1) drops the leading slash because the base already ends with one.
                baseUrl + relativeUrl.substring(1)
            } else {
                baseUrl + relativeUrl
            }
        } else {
            // A relative path with no leading slash is appended after a slash, so base "s" and
            // "icon.jpg" give "s/icon.jpg".
            baseUrl + "/" + relativeUrl
        }
    }

    /**
     * Логика: запрашиваем с сервера актуальные предложения, передав список из кеша с запрашиваемыми предложениями и их версиями.
     * Полученные от сервера предложения добавляем в кеш. Из полученных от сервера предложений формируем итоговый список.
     * */
    private fun getAvailableOffers(lang: String): Single<FallibleInstance<List<BonusOffer>>> =
        bonusBetsDataSource.getAvailableOffers(lang, lastOffersInfo.values.map { OfferVersion(it.offerId, it.offerVersion) })
            .mapInstance { response ->
                val resultList = ArrayList<BonusOffer>()

                // Добавляет в результаты те предложения, которые не пошли в следующую фазу за новым контентом
                response.offers
                    ?.filter { it.checkOfferDidNotChanged() }
                    ?.map {
                        // Если в кеше сохранена последняя версия OfferInfo, то дополняем ее контентом
                        val cached = lastOffersInfo[it.offerId]
                        // Copies only the content fields from the cache onto the server's version
                        // data. If no entry is cached for this offerId, all these fields become
                        // null, and mapOffers then drops the offer because bonusId is null.
                        it.copy(
                            bonusId = cached?.bonusId,
                            bonusSum = cached?.bonusSum,
                            expireTime = cached?.expireTime,
                            bonusShortDescription = cached?.bonusShortDescription,
                            bonusFullDescription = cached?.bonusFullDescription,
                            bonusRulesUrl = cached?.bonusRulesUrl,
                            offerText = cached?.offerText,
                            bonusDepositCurrencyId = cached?.bonusDepositCurrencyId,
                            bonusMinDepositSum = cached?.bonusMinDepositSum,
                            bonusFromDepositOrdinalNumber = cached?.bonusFromDepositOrdinalNumber,
                            bonusToDepositOrdinalNumber = cached?.bonusToDepositOrdinalNumber
                        )
                    }
                    ?.let { mapOffers(it) }
                    ?.let { resultList.addAll(it) }

                // Добавляет в результаты те предложения, которые получили актуальный контент
                response.offers
                    ?.filter { !it.checkOfferDidNotChanged() } // Отклоняем те, которые не пошли в следующую фазу за новым контентом
                    ?.let { mapOffers(it) }
                    ?.let { resultList.addAll(it) }

                // Обновляем кеш
                updateOffersInfoCache(response.offers)

                // The list holds unchanged offers first, then changed ones. The cache is rewritten
                // before returning, so the next request sends the versions just received.
                return@mapInstance resultList.asFallibleInstance()
            }

    /**
     * Обновляет кеш с последними запрашиваемыми предложениями и их версиями.
     * Обновление предполагает не только добавление новых записей, но и удаление старых.
     * */
    private fun updateOffersInfoCache(offers: List<OfferInfo>?) {
        // A null or empty offer list empties the whole cache, so the next request sends an empty
        // version list and every offer must come back with full content.
        if (offers.isNullOrEmpty()) {
            lastOffersInfo.clear()
            return
        }

        // Получаем список id актуальных предложений
        val actualOffersIds = offers.map { it.offerId }

        // Удаляем из кеша предложения, которых нет в актуальных предложениях от сервера
        lastOffersInfo.keys
            .filter { !actualOffersIds.contains(it) }
            .forEach { lastOffersInfo.remove(it) }

        // Добавляем в кеш обновленные (получившие актуальный контент) предложения,
        // чтобы потом самим иметь возможность создать фулл список с контентом и не дергать сервер
        lastOffersInfo.putAll(
            offers.filter { !it.checkOfferDidNotChanged() }.associateBy { it.offerId }
        )
    }

    private fun combineBonusesAndOffers(
        bonusesAndOffers: Pair<FallibleInstance<GetBonusesResponse>, FallibleInstance<List<BonusOffer>>>
    ): FallibleInstance<List<Reward.Bonus>> =
        when (val getBonusesResponse = bonusesAndOffers.first) {
            is FallibleInstance.Success -> {
                when (val getOffers = bonusesAndOffers.second) {
                    is FallibleInstance.Success -> {
                        // Each bonus finds its show settings, rules and activation rules by linear
                        // id search; the first match wins. A missing entry gives null fields, or
                        // false for the flags.
                        getBonusesResponse.instance.bonuses.map { dto ->
                            val showSettings = getBonusesResponse.instance.showSettings.firstOrNull { it.objectId == dto.showSettingsId }
                            // rules feeds isSport, isCasino, fullDescription and fullRulesUrl, all
                            // of which fall back to null or false when no rule matches rulesId.
                            val rules = getBonusesResponse.instance.rules.firstOrNull { it.objectId == dto.rulesId }

                            // Empty strings become null. Blank strings such as a single space are
                            // kept.
                            val bigIconText: String? = showSettings?.textBigIcon?.takeIf { it.isNotEmpty() }
                            // Turns the relative icon path into a full URL on the static base URL.
                            // It is null when the path is null or blank.
                            val bigIconUrl: String? = createFullUrl(appFeatures.staticUrl, showSettings?.urlBigIcon)

                            val fullDescription: String? = rules?.fullDescription?.takeIf { it.isNotEmpty() }
                            val rulesUrl: String? = rules?.rulesUrl?.takeIf { it.isNotEmpty() }

                            // A banner is built only when show settings were found. The small-icon
                            // title is passed through unchanged.
                            val settings = showSettings?.let { s ->
                                Reward.Bonus.BannerSettings(
                                    title = s.textSmallIcon,
                                    iconUrl = createFullUrl(appFeatures.staticUrl, s.urlSmallIcon),
                                    backgroundColor = try { Color.parseColor(s.bgColor) } catch (e: Exception) { null }
                                )
                            }

                            // The offer is linked by matching its bonusId to the bonus objectId;
                            // it is null if no offer has that id.
                            val offer = getOffers.instance.firstOrNull { it.bonusId == dto.objectId }
                            // Deposit activation is false when no activation rule matches
                            // activationRulesId or when its flag is null.
                            val supportByDeposit = getBonusesResponse.instance.activationRules
                                .firstOrNull { it.objectId == dto.activationRulesId }
                                ?.byDepositEnabled ?: false

                            // fullDescription is filled from the rules' full description.
                            Reward.Bonus(
                                id = dto.objectId,
                                isSport = rules?.sportCouponFilterEnabled ?: false,
                                isCasino = rules?.casinoRoundFilterEnabled ?: false,
                                status = BonusStatus.fromJsonValue(dto.status),
                                value = BigDecimal.valueOf(dto.sum),
                                title = bigIconText,
                                imgUrl = bigIconUrl,
                                fullDescription = fullDescription,
                                fullRulesUrl = rulesUrl,
                                expireTimeMillis = dto.expireTime,
                                bannerSetting = settings,
                                offer = offer,
                                byDepositEnabled = supportByDeposit,
                                statusTimeMillis = dto.statusTime
                            )
                        }.asFallibleInstance()
                    }
                    is FallibleInstance.Error -> FallibleInstance.Error(getOffers.errorData)
                }
            }
            is FallibleInstance.Error -> FallibleInstance.Error(getBonusesResponse.errorData)
        }

    /**
     * Builds domain offers from OfferInfo and drops any entry lacking bonusId, bonusSum or
     * bonusMinDepositSum. A null input list yields an empty list.
     */
    private fun mapOffers(offerInfos: List<OfferInfo>?): List<BonusOffer> =
        offerInfos?.mapNotNull {
            // These values are copied into local vals so the null check below smart-casts them to
            // non-null.
            val bonusId = it.bonusId
            val bonusSum = it.bonusSum
            val bonusMinDepositSum = it.bonusMinDepositSum

            // All three values are required; missing any one of them skips the offer instead of
            // failing the whole list.
            if (bonusId != null && bonusSum != null && bonusMinDepositSum != null) {
                // A missing offerText becomes an empty title, and expireTime is passed through as
                // it is.
                it.let { info ->
                    BonusOffer(
                        offerId = info.offerId,
                        bonusId = bonusId,
                        title = info.offerText ?: "",
                        bonusMinDepositSum = BigDecimal.valueOf(bonusMinDepositSum),
                        bonusSum = BigDecimal.valueOf(bonusSum),
                        expireTimeMillis = info.expireTime
                    )
                }
            } else {
                // Returning null here makes mapNotNull leave this offer out of the result.
                null
            }
        } ?: emptyList()
}
