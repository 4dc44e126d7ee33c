/*
 * Room row for a cached club, keyed by address, so storing a club with the same address replaces
 * the earlier one.
 */
package com.meldalor.utils.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.data.vo.ClubVO

@Entity(tableName = "clubs")
data class ClubEntity(
        @PrimaryKey val address: String,
        val workingHours: String,
        val phoneNumber: String,
        val lat: Double,
        val lng: Double,
        val closed: Boolean
)

/**
 * Copies each field one to one into the view object.
 */
fun ClubEntity.mapToClubVO(): ClubVO {
    return ClubVO(
            address = this.address,
            workingHours = this.workingHours,
            phoneNumber = this.phoneNumber,
            lat = this.lat,
            lng = this.lng,
            closed = this.closed
    )
}
