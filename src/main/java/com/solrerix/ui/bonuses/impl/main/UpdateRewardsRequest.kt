/*
 * Calls the view model's rewards update use case with the given language and returns its FResult
 * to the caller.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.core.common.data.FResult

internal class UpdateRewardsRequest(
    private val viewModel: BonusesViewModel
) {
    suspend operator fun invoke(
        language: String,
        versions: Pair<String, String>
    ): FResult<Unit> {
        return viewModel.updateRewardsUC.invoke(
            language,
        )
    }
}
