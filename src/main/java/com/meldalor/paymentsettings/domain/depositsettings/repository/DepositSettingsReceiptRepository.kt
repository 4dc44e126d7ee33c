/*
 * Reads and changes the preferred receipt channel held in the marketing settings of a
 * SettingsHandle. Both methods end in onErrorReturn, so stream errors reach callers as
 * Resource.Failure.
 */
package com.meldalor.paymentsettings.domain.depositsettings.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SettingsHandle
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.meldalor.utils.wrapIntoResource
import io.reactivex.Single

class DepositSettingsReceiptRepository(
    private val settingsHandle: SettingsHandle
) : IDepositSettingsReceiptRepository {

    override fun get(): Single<Resource<ReceiptsPreferredChannel>> {
        return settingsHandle.marketingSettings()
            .map { it.receiptsPreferredChannel.wrapIntoResource() }
            .onErrorReturn { throwable -> Resource.Failure(throwable) }
    }

    override fun edit(channel: ReceiptsPreferredChannel): Single<Resource<Unit>> {
        // This is a read-modify-write. The current settings are fetched first, and the update is
        // built from them with the receipt channel set to channel.value before being sent.
        return settingsHandle.marketingSettings().flatMap { settings ->
            val newSettings = settings.toBuilder()
                .withReceiptsPreferredChannel(channel.value)
                .build()
            settingsHandle.updateMarketingSettings(newSettings)
        }.map { response ->
            if (response.isSuccess) {
                Unit.wrapIntoResource()
            } else {
                // A reply that is not a success becomes Resource.Error built from the whole
                // response.
                Resource.Error(response)
            }
        }.onErrorReturn { throwable -> Resource.Failure(throwable) }
    }
}
