package com.meldalor.responsiblegaming.domain.usecase

/**
 * Broadcast action carried by the session-end alarm Intent.
 */
const val KEY_RECEIVER = "session_restricted_receiver"
