/*
 * Request body that copies a TicketFilter's time range and statuses into the fields sent as
 * "since", "till" and "status". The init block does all the copying. The status name list is built
 * only when the filter has at least one status; otherwise statusNames stays null.
 */
package com.meldalor.tickets.commons.network.support.query

import com.solrerix.core.common.annotation.Exclude
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.tickets.commons.network.support.data.TicketFilter
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.google.gson.annotations.SerializedName

internal class TicketFilterRequest internal constructor(
        clientId: Long?,
        fsid:       String?,
        deviceInfo: IDeviceInfo,
        filter:     TicketFilter

) : BaseRequestBody(clientId, fsid, deviceInfo) {

    @SerializedName("since")
    private val secondsFrom: Long

    @SerializedName("till")
    private val secondsTo: Long

    @Exclude
    private val statuses: Collection<TicketStatus>?

    @SerializedName("status")
    private var statusNames: ArrayList<String>? = null

    init {
        this.secondsFrom    = filter.secondsFrom
        this.secondsTo      = filter.secondsTo
        this.statuses       = filter.statuses

        if (!this.statuses.isNullOrEmpty()) {
            this.statusNames = ArrayList()

            // Each status is sent as its jsonValue, in the collection's iteration order, and
            // duplicates are kept.
            for (status in this.statuses) {
                this.statusNames!!.add(status.jsonValue)
            }
        }
    }
}
