/*
 * Serializable list rows for announcements: either a header with ids and a title, or an item
 * pairing an event with a subscription type.
 */
package com.meldalor.data.vo

import com.meldalor.data.dto.SubscriptionTypeDTO
import java.io.Serializable

sealed class AnnouncementVO : Serializable {
    class Item(
        val eventVO: LineEventVO,
        val subscriptionType: SubscriptionTypeDTO
    ) : AnnouncementVO()

    class Header(val id: Int, val disciplineId: Int, val title: String) : AnnouncementVO()
}
