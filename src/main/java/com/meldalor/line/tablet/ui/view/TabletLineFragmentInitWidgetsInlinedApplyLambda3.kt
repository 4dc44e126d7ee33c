/*
 * Linear layout manager, vertical by default, with predictive item animations turned off, so
 * RecyclerView skips the pre-layout animation pass.
 */
package com.meldalor.line.tablet.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class TabletLineFragmentInitWidgetsInlinedApplyLambda3 internal constructor(
        context: Context,
        private val fragment: TabletLineFragment
) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
