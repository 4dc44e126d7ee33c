/*
 * Declares the store for free bets and bonuses, each kept with a version string. Each write takes
 * the version and the data together so one call sets both, while reads fetch the version and the
 * data separately as Optional singles.
 */
package com.meldalor.bonuses.impl.local

import com.meldalor.bonuses.api.network.dto.FreeBetDTO
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface IBonusBetsCache {

    fun writeFreeBetsData(freebetsVersion: String, bonusBets: List<FreeBetDTO>): Completable
    fun readFreebetsVersion(): Single<Optional<String>>
    fun readFreeBets(): Single<Optional<List<FreeBetDTO>>>

    fun writeBonusesData(bonusesVersion: String, bonuses: GetBonusesResponse): Completable
    fun readBonusesVersion(): Single<Optional<String>>
    fun readBonuses(): Single<Optional<GetBonusesResponse>>
}
