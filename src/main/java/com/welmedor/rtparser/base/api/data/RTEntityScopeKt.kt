/*
 * Type-based queries over a scope list; reified generics let callers pass the scope class as a
 * type argument.
 */
package com.welmedor.rtparser.base.api.data

/**
 * Returns null for an empty list or when no element is an ES.
 */
inline fun <reified ES : RTEntityScope> List<RTEntityScope>.findLastEntityInScope(): ES? {
  // walk backwards from the end to find the innermost matching scope
  val iterator = listIterator(size)
  while (iterator.hasPrevious()) {
    val scope = iterator.previous()
    if (scope is ES) {
      return scope
    }
  }
  return null
}

inline fun <reified ES : RTEntityScope> List<RTEntityScope>.hasScope(): Boolean {
  for (scope in this) {
    if (scope is ES) {
      return true
    }
  }
  return false
}

fun List<RTEntityScope>.hasTableCellScope(): Boolean {
  // True if any element is either a normal or a header table cell.
  return this.any { it is RTEntityScope.TableNormalCell} || this.any { it is RTEntityScope.TableHeaderCell }
}
