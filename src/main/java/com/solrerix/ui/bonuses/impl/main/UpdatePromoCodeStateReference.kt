/*
 * Wraps a bonuses fragment so each EnterPromoCodeState is passed to its updatePromoCodeState.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState

private class UpdatePromoCodeStateReference(private val receiver: BonusesFragment) :
    (EnterPromoCodeState) -> Unit by receiver::updatePromoCodeState
