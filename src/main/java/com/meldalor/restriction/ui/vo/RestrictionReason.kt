/*
 * Separates restrictions tied to verification from restrictions marked manual.
 */
package com.meldalor.restriction.ui.vo

enum class RestrictionReason {
    VERIFICATION,
    MANUAL
}
