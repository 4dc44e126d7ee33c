/*
 * Declares the contract for in-app messages: all messages as a stream and as a current list, a
 * stream telling whether unread ones exist, and Completable calls that mark messages read or shown
 * by id.
 */
package com.meldalor.inappmessaging.api.domain.controller

import com.meldalor.inappmessaging.api.domain.data.InAppMessage

import io.reactivex.Completable
import io.reactivex.Observable

interface IInAppMessagingController {

    val rxAllInAppMessages: Observable<List<InAppMessage>>
    val allInAppMessages: List<InAppMessage>

    val rxHasUnreadMessages: Observable<Boolean>

    fun markAllAsRead(): Completable
    fun markAsRead(ids: Set<String>): Completable

    fun markAsShown(ids: Set<String>): Completable

}
