/*
 * Resolves, for a Context, the betting-restriction description shown when a result is unknown,
 * picking one of two string resources by the useBettingTermsV2 feature flag.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.config.api.domain.IAppFeatures

internal class BetAlertLambda(
    private val appFeatures: IAppFeatures
) : Function1<Context, CharSequence> {

    override fun invoke(context: Context): CharSequence {
        // The flag is read on each invoke rather than at construction, so a changed flag shows on
        // the next call.
        val description = if (appFeatures.useBettingTermsV2) {
            IStringVO.Resource(R.string.betting_restriction_description_result_unknown_2)
        } else {
            IStringVO.Resource(R.string.betting_restriction_description_result_unknown)
        }
        return description.get(context)
    }
}
