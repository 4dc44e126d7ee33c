/*
 * Declares a suspending check that reports whether a smart request is available.
 */
package com.solrerix.domain.bonuses.api

interface ISmartRequestAvailableUC {
    suspend operator fun invoke(): Boolean
}
