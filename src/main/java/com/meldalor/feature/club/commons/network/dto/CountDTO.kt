/*
 * Carries a single integer count in a network response body.
 */
package com.meldalor.feature.club.commons.network.dto

class CountDTO(val count: Int)
