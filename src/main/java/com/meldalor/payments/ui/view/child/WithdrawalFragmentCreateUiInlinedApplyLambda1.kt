/*
 * Builds a linear layout manager on SmoothLinearLayoutManager, passing orientation, reverse flag
 * and scroll speed through unchanged, and turns off predictive item animations so RecyclerView
 * runs only simple item animations.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment
import android.content.Context
import com.meldalor.core.commons.ui.layoutmanager.SmoothLinearLayoutManager

class WithdrawalFragmentCreateUiInlinedApplyLambda1(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    speed: Float,
    private val fragment: WithdrawalFragment
  ) : SmoothLinearLayoutManager(context, orientation, reverseLayout, speed) {

    override fun supportsPredictiveItemAnimations() = false
  }
