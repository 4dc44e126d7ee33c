/*
 * A LinearLayoutManager built from a context alone, so it uses the default vertical, non-reversed
 * layout, with predictive item animations disabled.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DepositFragmentCreateUiInlinedApplyLambda2 internal constructor(
        context: Context,
        private val fragment: DepositFragment
) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

}
