/*
 * Declares the club storage contract: inserts return Single results holding Long values, and reads
 * expose all clubs as a Flowable stream.
 */
package com.meldalor.data.cache.contract

import com.meldalor.utils.database.entities.ClubEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface IClubsCache {

    fun addClub(club: ClubEntity): Single<Long>
    fun addClubs(clubs: List<ClubEntity>): Single<List<Long>>

    fun getAllClubs(): Flowable<List<ClubEntity>>
}
