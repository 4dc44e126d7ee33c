/*
 * Classifies a coupon change as auto-accepted, needing manual confirmation, or only shown.
 */
package com.meldalor.coupon.domain.data.diff

enum class ChangeType { AUTO, MANUAL, DISPLAY_ONLY }
