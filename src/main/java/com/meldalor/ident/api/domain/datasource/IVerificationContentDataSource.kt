/*
 * Supplies verification content: all status descriptions, an optional loyalty text and a
 * Completable that requests the actual status.
 */
package com.meldalor.ident.api.domain.datasource

import com.meldalor.ident.api.domain.ContentVerificationCompleteLoyaltyText
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.IVerificationStatusDescription

import io.reactivex.Completable

interface IVerificationContentDataSource<VS : IVerificationStatus, VSD : IVerificationStatusDescription> {

    fun getAllVerificationStatusDescriptions(): List<VSD>

    fun getContentVerificationCompleteLoyaltyText(): ContentVerificationCompleteLoyaltyText?

    fun getActualVerificationStatus(): Completable

    /**
     * Returns null when a status has no description. The vararg overload likewise yields nullable
     * entries.
     */
    fun getVerificationStatusDescription(verificationStatus: VS): VSD?

    fun getVerificationStatusDescription(vararg verificationStatuses: VS): List<VSD?>
}
