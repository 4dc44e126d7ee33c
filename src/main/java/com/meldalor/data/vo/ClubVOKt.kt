/*
 * Converts a club value into a database entity by passing its fields positionally, in declaration
 * order.
 */
package com.meldalor.data.vo

import com.meldalor.utils.database.entities.ClubEntity

fun ClubVO.mapToClubEntity() = ClubEntity(address, workingHours, phoneNumber, lat, lng, closed)
