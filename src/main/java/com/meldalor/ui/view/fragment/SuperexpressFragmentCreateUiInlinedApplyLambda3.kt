/*
 * Lays out a RecyclerView with a default vertical LinearLayoutManager that reports no support for
 * predictive item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SuperexpressFragmentCreateUiInlinedApplyLambda3 internal constructor(
        context: Context,
        private val fragment: SuperexpressFragment
) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

}
