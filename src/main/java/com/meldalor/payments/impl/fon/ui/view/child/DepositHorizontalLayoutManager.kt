/*
 * Horizontal, non-reversed linear layout manager that switches off predictive item animations for
 * its recycler view.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DepositHorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
