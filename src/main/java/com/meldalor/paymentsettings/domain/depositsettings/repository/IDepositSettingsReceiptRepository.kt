/*
 * Declares the contract for reading the preferred receipt channel and replacing it, with each
 * result wrapped in a Resource.
 */
package com.meldalor.paymentsettings.domain.depositsettings.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import io.reactivex.Single

interface IDepositSettingsReceiptRepository {
    fun get(): Single<Resource<ReceiptsPreferredChannel>>
    fun edit(channel: ReceiptsPreferredChannel): Single<Resource<Unit>>
}
