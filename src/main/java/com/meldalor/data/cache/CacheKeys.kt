/*
 * Builds typed cache handles from an ICacheFactory, each addressed by a namespace string and a key
 * string passed to getCache. Caches that depend on the line type derive their key from
 * lineType.jsonMobile(). Caches that depend on a collection of IDs also append an MD5 of the
 * comma-joined IDs, so the key depends on both the IDs and their iteration order.
 */
package com.meldalor.data.cache

import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.data.vo.PaymentFacilityVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import com.meldalor.sdk.util.EncryptionUtils
import java.security.NoSuchAlgorithmException

fun ICacheFactory.disciplinesCache(
        lineType: LineType
): ICache<List<LineDisciplineVO>> = getCache(
        "lineEventDisciplineVOs",
        lineType.jsonMobile()
)

/**
 * The key is the line's jsonMobile value, then "_d", then the MD5 of the IDs joined with commas.
 * IDs [3, 7] hash the string "3,7", while [7, 3] hash "7,3" and so address a different entry.
 */
fun ICacheFactory.tournamentsCache(
        lineType: LineType,
        disciplinesIds: Collection<Int>
): ICache<List<LineTournamentVO>> = getCache(
        "lineEventTournamentVOs",
        "${lineType.jsonMobile()}_d${EncryptionUtils.md5(disciplinesIds.joinToString(","))}"
)

/**
 * Shares the couponEvents namespace with eventsByTournamentsCache; the "_d" marker keeps
 * discipline-based entries apart from tournament-based ones even when the ID lists are equal.
 */
@Throws(NoSuchAlgorithmException::class)
fun ICacheFactory.eventsByDisciplinesCache(
        lineType: LineType,
        disciplinesIds: Collection<Int>
): ICache<List<LineEventVO>> = getCache(
        "couponEvents",
        "${lineType.jsonMobile()}_d${EncryptionUtils.md5(disciplinesIds.joinToString(","))}"
)

/**
 * Uses the "_t" marker, so tournaments [5] and disciplines [5] map to different keys within
 * couponEvents.
 */
@Throws(NoSuchAlgorithmException::class)
fun ICacheFactory.eventsByTournamentsCache(
        lineType: LineType,
        tournamentsIds: Collection<Int>
): ICache<List<LineEventVO>> = getCache(
        "couponEvents",
        "${lineType.jsonMobile()}_t${EncryptionUtils.md5(tournamentsIds.joinToString(","))}"
)

/**
 * Takes no parameters, so every caller gets the same announcement entry whatever the line type.
 */
fun ICacheFactory.announcementEventsCache(): ICache<List<LineEventVO>> = getCache(
        "announcement",
        "events"
)

fun ICacheFactory.topEventsCache(
        lineType: LineType
): ICache<List<LineEventVO>> = getCache(
        "topEvents",
        "${lineType.jsonMobile()})}"
)

/**
 * Both superexpress caches share one namespace and differ only by key, "response" versus "extras".
 */
fun ICacheFactory.superexpressCache(): ICache<SuperexpressResponse> = getCache(
        "superexpress",
        "response"
)

fun ICacheFactory.superexpressExtrasCache(): ICache<SuperexpressExtrasResponse> = getCache(
        "superexpress",
        "extras"
)

fun ICacheFactory.paymentFacilitiesCache(): ICache<List<PaymentFacilityVO>> = getCache(
        "payment",
        "facilities"
)

/**
 * Gives one cart cache per CartInnerPayloadVO.Type, keyed by the enum constant's name, so renaming
 * a constant changes the key.
 */
fun ICacheFactory.cartEventsCache(type: CartInnerPayloadVO.Type): ICache<List<CouponItemVO>> = getCache(
        "cart",
        type.name
)
