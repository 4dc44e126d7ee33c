/*
 * Exposes three dependencies to its users: a composite logger, logger settings and a logger
 * factory.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface FeatureComponent {

    CompositeLogger getPaymentRepository();

    LoggerSettings getRouterStore();

    LoggerFactory getAnalytics();
}
