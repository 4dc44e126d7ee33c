/*
 * Pairs one of the four drawer modes in Type with a header state.
 */
package com.meldalor

import com.meldalor.data.vo.HeaderStateVO

data class DrawerState(
    val type: Type,
    val headerState: HeaderStateVO
) {
    enum class Type {
        NORMAL,
        CONSTRUCTOR,
        MATCH,
        SUPEREXPRESS,
    }
}
