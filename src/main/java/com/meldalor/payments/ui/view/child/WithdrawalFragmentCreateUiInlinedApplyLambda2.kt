/*
 * Builds a plain LinearLayoutManager for the context, with the default vertical orientation and no
 * reversal, that reports no support for predictive item animations.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class WithdrawalFragmentCreateUiInlinedApplyLambda2(
    context: Context,
    private val fragment: WithdrawalFragment
  ) : LinearLayoutManager(context) {

    /**
     * Disables predictive item animations.
     */
    override fun supportsPredictiveItemAnimations() = false
  }
