/*
 * Parses footer type strings; a null or unknown value falls back to EXPANDED.
 */
package com.solrerix.ui.footer.api

enum class FooterType(val value: String) {
  EXPANDED("full"),
  COLLAPSED("collapsed");

  companion object {
    fun fromValue(value: String?): FooterType {
      return values()
        .firstOrNull { it.value == value }
        ?: EXPANDED
    }
  }
}
