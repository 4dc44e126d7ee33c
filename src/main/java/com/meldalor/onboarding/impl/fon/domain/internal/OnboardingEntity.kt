/*
 * Row of the onboarding table: a unique string key with an integer count.
 */
package com.meldalor.onboarding.impl.fon.domain.internal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OnboardingEntity(
    @PrimaryKey val key: String,
    val consumedCount: Int
)
