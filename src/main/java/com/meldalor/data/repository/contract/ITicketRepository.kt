/*
 * Declares customer-support ticket access: main ticket data and comments stream as Resource
 * values, while details and an attachment downloaded as a File are fetched once by id through
 * Single.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CommentVO
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.sdk.customer_support.response.TicketDetailsResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

interface ITicketRepository {

    fun getMainData(): Observable<Resource<Ticket>>

    fun loadDetails(id: Long): Single<TicketDetailsResponse>

    fun downloadAttachment(id: Long): Single<File>

    val comments: Observable<Resource<List<CommentVO>>>
}
