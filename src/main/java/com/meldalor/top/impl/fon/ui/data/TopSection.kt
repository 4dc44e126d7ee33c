/*
 * Models the sections of the top screen as a closed set of variants, each reporting whether a live
 * filter disables it.
 */
package com.meldalor.top.impl.fon.ui.data

sealed class TopSection {

    abstract val isDisabledByLiveFilter: Boolean

    data class SuperTop(override val isDisabledByLiveFilter: Boolean) : TopSection()

    data class Compilations(
            override val isDisabledByLiveFilter: Boolean,
            val firstSmartFilterID: Int?,
    ) : TopSection()

    data class ByDiscipline(val discipline: TopDiscipline) : TopSection() {

        /**
         * The section has no flag of its own and reads its discipline's flag on each access.
         */
        override val isDisabledByLiveFilter get() = discipline.isDisabledByLiveFilter

    }
}
