/*
 * Sealed font-style type with an Italic singleton, allowing exhaustive when checks.
 */
package com.welmedor.rtparser.base.api.data

sealed class FontStyle {
  object Italic : FontStyle()
}
