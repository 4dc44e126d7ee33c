/*
 * Reads and changes the preferred channel for receipts, kept in the profile's marketing settings.
 * Both methods start from profileUpdater.profile(); edit then writes a copy of the current
 * marketing settings back through profileSettingsUpdater with only the channel replaced.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import javax.inject.Inject

class DepositSettingsReceiptRepository @Inject constructor(
        private val profileUpdater: IProfileController.Updater,
        private val profileSettingsUpdater: IProfileSettingsController.Updater
) : IDepositSettingsReceiptRepository {

    /**
     * A null channel in the profile becomes an empty Optional, so a profile with no channel chosen
     * still gives a successful result.
     */
    override fun get(): Single<FallibleInstance<Optional<ReceiptsPreferredChannel>>> =
            profileUpdater.profile()
                    .mapInstance { it.marketingSettings.receiptsPreferredChannel.toOptional().asFallibleInstance() }

    override fun edit(channel: ReceiptsPreferredChannel): Single<FallibleInstance<Unit>> {
        return profileUpdater.profile()
                .flatMapInstance {
                    // The profile has to be read first because the update sends the whole
                    // marketing settings object; copy keeps every other field as it was loaded.
                    profileSettingsUpdater.updateMarketingSettings(
                            it.marketingSettings.copy(
                                    receiptsPreferredChannel = channel
                            )
                    )
                }
    }
}
