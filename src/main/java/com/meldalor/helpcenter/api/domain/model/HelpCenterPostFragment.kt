/*
 * Pairs a fragment string and an optional field name with a list of integer-pair markers.
 */
package com.meldalor.helpcenter.api.domain.model

data class HelpCenterPostFragment(val field: String?, val fragment: String, val markers: List<Pair<Int, Int>>)
