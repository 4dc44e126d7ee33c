/*
 * Serializable pair of display caption and value for a ticket type's commission.
 */
package com.meldalor.tickets.commons.network.support.data

import java.io.Serializable

class CommissionDTO(val caption: String, val value: String) : Serializable
