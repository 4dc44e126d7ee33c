/*
 * Wraps a bonuses view model so a one-string call reaches its onRewardClicked.
 */
package com.solrerix.ui.bonuses.impl.main

private class RewardClickReference(private val receiver: IBonusesViewModel) : (String) -> Unit by receiver::onRewardClicked
