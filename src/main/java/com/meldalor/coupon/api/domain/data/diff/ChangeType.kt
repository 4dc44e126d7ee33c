package com.meldalor.coupon.api.domain.data.diff

/**
 * Change.create compares ints here; from and to are what decide its direction.
 */
enum class ChangeType {
    /**
     * This change will be accepted automatically.
     */
    AUTO,
    /**
     * User should accept this change manually.
     */
    MANUAL,
    /**
     * This change will not be accepted automatically and should not be accepted manually.
     */
    DISPLAY_ONLY
}
