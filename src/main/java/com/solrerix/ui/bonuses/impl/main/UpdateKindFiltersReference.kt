/*
 * Wraps a bonuses fragment so a list of view objects is handed to its updateKindFilters.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.core.common.vo.IViewObjectV2

private class UpdateKindFiltersReference(private val receiver: BonusesFragment) :
    (List<IViewObjectV2>) -> Unit by receiver::updateKindFilters
