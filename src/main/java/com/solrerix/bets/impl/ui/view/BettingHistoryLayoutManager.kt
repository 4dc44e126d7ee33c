/*
 * Linear layout manager for the betting history list that turns off predictive item animations.
 */
package com.solrerix.bets.impl.ui.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class BettingHistoryLayoutManager constructor(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
