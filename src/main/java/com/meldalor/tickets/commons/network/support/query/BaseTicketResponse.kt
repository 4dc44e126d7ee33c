/*
 * Base response for ticket endpoints, adding an id and top and bottom lists of alert and notice
 * strings to the shared response fields.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.session.api.network.response.BaseResponse

open class BaseTicketResponse : BaseResponse() {
    val id:             String? = ""

    val topAlerts:      List<String>? = emptyList()
    val topNotices:     List<String>? = emptyList()
    val bottomAlerts:   List<String>? = emptyList()
    val bottomNotices:  List<String>? = emptyList()
}
