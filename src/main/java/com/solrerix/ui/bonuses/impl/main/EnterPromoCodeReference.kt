/*
 * Wraps a bonuses view model so a one-string call reaches its onEnterPromoCodeClicked.
 */
package com.solrerix.ui.bonuses.impl.main

private class EnterPromoCodeReference(private val receiver: IBonusesViewModel) : (String) -> Unit by receiver::onEnterPromoCodeClicked
