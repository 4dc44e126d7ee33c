/*
 * Turns an ErrorData into a deferred function that builds its user-facing text once a Context is
 * supplied.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.util

import android.content.Context
import com.meldalor.core.commons.data.ErrorData

/**
 * @see ErrorData.getUiDescription
 */
internal typealias ErrorUiDescription = (@JvmSuppressWildcards Context) -> String

internal fun ErrorData.getErrorUiDescription(): ErrorUiDescription = this::getUiDescription
