package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Supplies the constant tag "onAnnouncementClick" on each invocation through a delegated lambda.
 */
internal object AnnouncementClickTagCopy : () -> Any by { "onAnnouncementClick" }
