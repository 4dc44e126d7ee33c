package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Every invocation returns the same key, "onAnnouncementClick".
 */
internal object AnnouncementClickTag : () -> Any by { "onAnnouncementClick" }
