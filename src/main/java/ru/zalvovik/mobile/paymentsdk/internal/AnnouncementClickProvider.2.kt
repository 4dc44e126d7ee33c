package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Always returns the same fixed string.
 */
internal val announcementClickProvider: () -> String = { "onAnnouncementClick" }
