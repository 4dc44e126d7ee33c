/*
 * A vertical LinearLayoutManager with predictive item animations off, so RecyclerView skips the
 * predictive pre-layout pass.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoPredictiveLayoutManager internal constructor(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations() = false
}
