/*
 * A club list tagged Plain or Filtered by its sealed subclass.
 */
package com.meldalor.feature.club.commons.ui.domain

sealed class Clubs(
        val items: List<Club>
) {

    class Plain(items: List<Club>) : Clubs(items)

    class Filtered(items: List<Club>) : Clubs(items)
}
