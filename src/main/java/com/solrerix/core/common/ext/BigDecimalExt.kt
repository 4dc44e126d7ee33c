/*
 * Zero and sign checks on BigDecimal that use compareTo, so scale is ignored and 0.00 counts as
 * zero.
 */
package com.solrerix.core.common.ext

import java.math.BigDecimal

fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0

fun BigDecimal?.isNullOrZero() = this == null || isZero()

fun BigDecimal?.isNonNullAndZero() = this != null && isZero()

fun BigDecimal?.isNonNullAndNonZero() = this != null && !isZero()

fun BigDecimal?.isPositive() = this != null && compareTo(BigDecimal.ZERO) > 0
