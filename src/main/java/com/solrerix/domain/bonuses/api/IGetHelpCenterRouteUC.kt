/*
 * Declares a suspending fetch of a help center route as nullable string segments.
 */
package com.solrerix.domain.bonuses.api

interface IGetHelpCenterRouteUC {
    suspend operator fun invoke(): List<String>?
}
