/*
 * Holds one ErrorData as the payload for a dialog message.
 */
package com.meldalor.superexpress.domain.autobet.model

import com.meldalor.data.wrapper.ErrorData

data class AutobetDialogMessage(val errorData: ErrorData)
