/*
 * Upload response whose id getter reads the id of the returned item, or gives null when there is
 * no item.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.session.api.network.response.BaseResponse

import java.io.Serializable

internal class TicketContentUploadResponse internal constructor(val item: Item?) : BaseResponse(), Serializable {

    val id: String?
        get() = item?.id

    internal class Item internal constructor(val id: String)
}
