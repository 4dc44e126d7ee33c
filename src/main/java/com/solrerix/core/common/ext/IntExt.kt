/*
 * Formats an int as "#"-prefixed hex, zero-padded to six digits, e.g. 255 gives "#0000ff".
 */
package com.solrerix.core.common.ext

fun Int.mapToColorHex() = "#" + Integer.toHexString(this).padStart(6, '0')
