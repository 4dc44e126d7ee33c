/*
 * Pairs an error with whether to exit the process and an optional URL.
 */
package com.meldalor.process.web.ui.vo

import com.meldalor.core.api.data.IErrorData

data class ErrorWithRedirect(
        val errorData: IErrorData,
        val exitProcess: Boolean,
        val url: String?
)
