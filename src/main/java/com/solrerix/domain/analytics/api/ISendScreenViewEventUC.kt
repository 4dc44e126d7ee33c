/*
 * Suspending contract recording a screen view by name and class.
 */
package com.solrerix.domain.analytics.api

interface ISendScreenViewEventUC {
    suspend operator fun invoke(screenName: String, screenClass: String)
}
