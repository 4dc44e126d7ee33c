/*
 * Passes the requested bonuses page type straight through as its result.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.api.data.BonusesPageType

internal class BonusesPageTypeSelector {
    suspend operator fun invoke(
        type: BonusesPageType,
        versions: Unit
    ): BonusesPageType = type
}
