/*
 * Linear layout manager reporting no predictive item animation support, so RecyclerView skips the
 * predictive pre-layout pass
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

private class NonPredictiveLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
