/*
 * Wraps a bonuses fragment so each RewardListState is passed to its updateContent.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.RewardListState

private class UpdateContentReference(private val receiver: BonusesFragment) : (RewardListState) -> Unit by receiver::updateContent
