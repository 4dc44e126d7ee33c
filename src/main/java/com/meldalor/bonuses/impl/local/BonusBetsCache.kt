/*
 * Holds the latest free-bet list and bonuses response in memory, each paired with a version
 * string, and exposes them as Rx streams. Writes are deferred Completables that store the version
 * first and then the data, so nothing changes until the caller subscribes. Reads wrap the current
 * field values in Optional singles, and the two data reads turn any error into None.
 */
package com.meldalor.bonuses.impl.local

import com.meldalor.bonuses.api.network.dto.FreeBetDTO
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.solrerix.core.common.ext.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BonusBetsCache @Inject constructor() : IBonusBetsCache {
    /**
     * All four fields stay null until the first subscribed write and live only as long as this
     * instance.
     */
    private var freeBets: List<FreeBetDTO>? = null
    private var freebetsVersion: String? = null
    private var bonuses: GetBonusesResponse? = null
    private var bonusesVersion: String? = null

    /**
     * The version is assigned before the list because andThen subscribes to writeFreeBets only
     * after the first action completes; an error in the first action would leave the list
     * untouched.
     */
    override fun writeFreeBetsData(freebetsVersion: String, bonusBets: List<FreeBetDTO>): Completable =
        Completable
            .fromAction {
                this.freebetsVersion = freebetsVersion
            }
            .andThen(writeFreeBets(bonusBets))

    override fun readBonusesVersion(): Single<Optional<String>> = bonusesVersion.toOptionalSingle()

    override fun readFreebetsVersion(): Single<Optional<String>> = freebetsVersion.toOptionalSingle()

    override fun readFreeBets(): Single<Optional<List<FreeBetDTO>>> = freeBets
        .toOptionalSingle()
        .onErrorReturnItem(None)

    override fun writeBonusesData(
        bonusesVersion: String,
        bonuses: GetBonusesResponse
    ): Completable =
        Completable
            .fromAction {
                this.bonusesVersion = bonusesVersion
            }
            .andThen(writeBonuses(bonuses))

    override fun readBonuses(): Single<Optional<GetBonusesResponse>> = bonuses
        .toOptionalSingle()
        .onErrorReturnItem(None)

    private fun writeFreeBets(freeBets: List<FreeBetDTO>): Completable = Completable.fromAction {
        this.freeBets = freeBets
    }

    private fun writeBonuses(bonuses: GetBonusesResponse): Completable =
        Completable.fromAction {
            this.bonuses = bonuses
        }

}
