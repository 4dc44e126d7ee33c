/*
 * Holds a stat's value as plain text and its name as an IStringVO.
 */
package com.meldalor.event.api.ui.model

import com.solrerix.ui.core.common.vo.IStringVO

data class StatItem(
	val value: String,
	val name: IStringVO,
)
