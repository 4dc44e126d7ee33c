/*
 * Gives readable names to the id, money and millisecond-time types used by the reward models.
 */
package com.solrerix.domain.bonuses.model

import java.math.BigDecimal

typealias ID = String

typealias Money = BigDecimal

typealias Time = Long
