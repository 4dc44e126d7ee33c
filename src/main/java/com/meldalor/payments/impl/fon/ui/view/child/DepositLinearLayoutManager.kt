/*
 * Default linear layout manager for a context, with predictive item animations switched off.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DepositLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
