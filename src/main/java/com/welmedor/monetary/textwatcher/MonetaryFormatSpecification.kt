/*
 * Wraps the NumberFormat that defines how monetary values are formatted.
 */
package com.welmedor.monetary.textwatcher

import java.text.NumberFormat

class MonetaryFormatSpecification(val numberFormat: NumberFormat)
