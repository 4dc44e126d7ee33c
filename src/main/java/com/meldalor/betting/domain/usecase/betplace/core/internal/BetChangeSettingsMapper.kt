/*
 * Picks the bet change settings for each bet-settings value: the ones inside the BetSettings when
 * both are present, otherwise a fallback chosen by the sign-in flag fixed at construction.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal class BetChangeSettingsMapper(
    private val isSignedIn: Boolean
) : Function<Optional<BetSettings>, BetChangeSettings> {

    override fun apply(betSettingsOptional: Optional<BetSettings>): BetChangeSettings {
        return betSettingsOptional.toNullable()
            ?.betChangeSettings
            ?: if (isSignedIn) {
                BetChangeSettings.getDefault()
            } else {
                BetChangeSettings
                    .Builder()
                    .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                    .build()
            }
    }
}
