package com.meldalor.process.ident.identprocess.simple.ui.view

import java.util.Calendar

/**
 * Factory to provide new instance of calendar's for date 1980-01-01
 */
internal object SimpleIdentCreateProcessFragmentSetupViewsClosure3: (Long) -> Calendar {

    /**
     * The argument is ignored; only year, month and day are set, so the time of day stays at the
     * moment of the call. Month 0 is January.
     */
    override fun invoke(p1: Long) = Calendar
        .getInstance()
        .apply {
            set(1980, 0, 1)
        }
}
