/*
 * Names three fetch levels: full, partial or none.
 */
package com.meldalor.line.ui.data

enum class FetchApproach {

    FULL,

    PARTIAL,

    NONE
}
