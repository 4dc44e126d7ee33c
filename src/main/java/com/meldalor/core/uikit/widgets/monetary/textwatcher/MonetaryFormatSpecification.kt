/*
 * Carries the NumberFormat that formats amounts and supplies their decimal separator and
 * fraction-digit limit.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher

import java.text.NumberFormat

class MonetaryFormatSpecification(val numberFormat: NumberFormat)
