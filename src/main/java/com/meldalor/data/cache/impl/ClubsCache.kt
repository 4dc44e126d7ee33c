/*
 * Implements IClubsCache on an in-memory Room database and delegates every operation to its
 * ClubsDao. Writes are wrapped in Single so the DAO call runs only when subscribed, and reads
 * return the DAO's Flowable unchanged.
 */
package com.meldalor.data.cache.impl

import androidx.room.Room
import android.content.Context
import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.utils.database.ClubsCacheDatabase
import com.meldalor.utils.database.dao.ClubsDao
import com.meldalor.utils.database.entities.ClubEntity
import io.reactivex.Flowable
import io.reactivex.Single

class ClubsCache(context: Context) : IClubsCache {

    /**
     * Room's in-memory database keeps nothing on disk, so clubs are not shared between ClubsCache
     * instances and do not outlast the process.
     */
    private val dao: ClubsDao = Room.inMemoryDatabaseBuilder(context, ClubsCacheDatabase::class.java)
            .build()
            .clubsDao()


    /**
     * The map step runs the DAO insert on subscription, on whatever scheduler the caller
     * subscribes on; an exception from the DAO reaches the subscriber as an error.
     */
    override fun addClub(club: ClubEntity): Single<Long> = Single
            .just(club)
            .map { dao.addClub(club) }

    override fun addClubs(clubs: List<ClubEntity>): Single<List<Long>> = Single
            .just(clubs)
            .map { dao.addClubs(clubs) }

    override fun getAllClubs(): Flowable<List<ClubEntity>> = dao.getAllClubs()
}
