/*
 * Supplies a new DefaultBandwidthMeter on each call, acting as a no-argument factory function.
 */
package com.meldalor.ui.view.custom.view

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

internal object VideoStreamViewCompanionBANDWIDTHMETERClosure2 : () -> DefaultBandwidthMeter {
    override fun invoke(): DefaultBandwidthMeter {
        return DefaultBandwidthMeter()
    }
}
