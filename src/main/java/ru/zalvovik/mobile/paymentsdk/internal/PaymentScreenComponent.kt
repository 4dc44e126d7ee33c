/*
 * Holds the session data and the dependencies that a payment screen needs, all given at
 * construction. Only viewModel is derived: it is read from screenComponentDeps.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PaymentScreenComponent(
    val sessionToken: String,
    val isGuest: Boolean,
    val summary: PaymentSummary,
    val announcements: AnnouncementsResponse,
    val configProvider: ComponentDepsProviderParams,
    val sessionStore: SessionHolder,
    val analytics: PaymentAnalyticsLogger,
    val resources: ResRef,
    val navigation: Navigation,
    val screenComponentDeps: ModuleComponents,
    val stateStore: StateStore,
    val featureToggles: FeatureFlags,
) {

    /**
     * It is read on first access and cached, so later reads return that same instance.
     */
    val viewModel by lazy {
        screenComponentDeps.paymentViewModel
    }
}
