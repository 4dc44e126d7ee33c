/*
 * Room database at schema version 1 that holds only the onboarding table and exposes its DAO.
 */
package com.meldalor.onboarding.impl.fon.domain.internal

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [OnboardingEntity::class], version = 1)
internal abstract class OnboardingDb : RoomDatabase() {
    abstract fun onboardingDao(): OnboardingDao

    companion object {
        const val DB_NAME = "onboarding_db"
    }
}
