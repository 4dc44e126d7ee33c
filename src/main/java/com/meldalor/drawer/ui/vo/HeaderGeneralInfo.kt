/*
 * Pairs a label with its value for one header info row.
 */
package com.meldalor.drawer.ui.vo

import com.meldalor.core.vo.StringVO

data class HeaderGeneralInfo(
        val label: StringVO,
        val value: StringVO
)
