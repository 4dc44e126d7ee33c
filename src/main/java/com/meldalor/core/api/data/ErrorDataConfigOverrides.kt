/*
 * Optional replacement texts for each kind of error message; every field defaults to null, so a
 * caller passes only the ones it sets.
 */
package com.meldalor.core.api.data

import com.solrerix.ui.core.common.vo.IStringVO

data class ErrorDataConfigOverrides(
    val errorUnknownString: IStringVO? = null,
    val errorTemporarilyUnavailableString: IStringVO? = null,
    val errorCodeString: IStringVO? = null,
    val errorNoConnectionToHostString: IStringVO? = null,
    val errorServerString: IStringVO? = null,
    val errorNoConnectionToInternetString: IStringVO? = null,
    val errorAuthString: IStringVO? = null
)
