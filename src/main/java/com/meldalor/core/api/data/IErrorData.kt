/*
 * Serializable error that yields a user-facing description, as IStringVO or as Context-resolved
 * text, plus an optional Throwable.
 */
package com.meldalor.core.api.data

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import java.io.Serializable

interface IErrorData : Serializable {

    fun getUiDescription(errorConfig: ErrorDataConfigOverrides? = null): IStringVO

    fun getUiDescription(context: Context, errorConfig: ErrorDataConfigOverrides? = null): String

    fun getThrowableOrNull(): Throwable?
}
