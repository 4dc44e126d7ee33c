/*
 * A text fragment is tied to an optional field and carries integer pairs in markers.
 */
package com.meldalor.helpcenter.domain.model

data class HelpCenterPostFragment(
    val field: String?,
    val fragment: String,
    val markers: List<Pair<Int, Int>>
)
