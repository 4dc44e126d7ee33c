/*
 * String extensions that look a JSON value up in TranslationType or StatisticsType; either may
 * return null when no constant matches.
 */
package com.meldalor.line.commons.ui.filter

import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TranslationType

internal fun String.toTranslationType(): TranslationType? = TranslationType.fromJsonValue(this)

internal fun String.toStatisticType(): StatisticsType? = StatisticsType.byJsonValue(this)
