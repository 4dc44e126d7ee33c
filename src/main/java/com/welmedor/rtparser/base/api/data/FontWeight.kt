/*
 * Sealed font-weight type with Normal and Bold singleton cases.
 */
package com.welmedor.rtparser.base.api.data

sealed class FontWeight {
  object Normal : FontWeight()
  object Bold : FontWeight()
}
