/*
 * Formats millisecond timestamps as strings or string value objects, and parses strings back to
 * milliseconds.
 */
package com.meldalor.core.api.data.dateformat

import com.solrerix.ui.core.common.vo.IStringVO

interface IDateFormat {
    fun format(timestampMillis: Long): String
    fun formatToVO(timestampMillis: Long): IStringVO
    fun parse(source: String): Long
}
