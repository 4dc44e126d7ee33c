/*
 * Returns the elements after the first occurrence of element, or an empty list if it is absent;
 * e.g. [a, b, c] with b gives [c].
 */
package com.meldalor.core.commons.ext

fun List<String>.getAllFollowingElements(element: String): List<String> {
    val index = indexOf(element)
    return if (index < 0) emptyList() else subList(index + 1, size)
}
