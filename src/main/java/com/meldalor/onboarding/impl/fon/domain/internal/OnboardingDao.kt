/*
 * Room access to onboarding records stored by string key.
 */
package com.meldalor.onboarding.impl.fon.domain.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
abstract class OnboardingDao {
    /**
     * Completes empty when no row matches the key.
     */
    @Query("SELECT * FROM OnboardingEntity WHERE `key`= :key LIMIT 1")
    abstract fun getOnboardingEntity(key: String): Maybe<OnboardingEntity>

    /**
     * Overwrites any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOnboardingEntity(onboardingEntity: OnboardingEntity)
}
