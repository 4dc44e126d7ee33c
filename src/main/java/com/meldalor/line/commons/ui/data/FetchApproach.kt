/*
 * Names five fetch approaches; the constants carry no data or logic.
 */
package com.meldalor.line.commons.ui.data

enum class FetchApproach {
    RESTART,

    FULL,

    UPDATE_CURRENT_DISCIPLINE,

    PARTIAL,

    NONE,
}
