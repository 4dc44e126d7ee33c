/*
 * Reads the preferred receipt channel, which may be absent as an Optional, and saves a new one;
 * both calls return FallibleInstance-wrapped Singles.
 */
package com.meldalor.paymentsettings.api.domain.depositsettings.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.gojuno.koptional.Optional

import io.reactivex.Single

interface IDepositSettingsReceiptRepository {
    fun get(): Single<FallibleInstance<Optional<ReceiptsPreferredChannel>>>
    fun edit(channel: ReceiptsPreferredChannel): Single<FallibleInstance<Unit>>
}
