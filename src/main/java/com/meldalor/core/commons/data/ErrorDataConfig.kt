/*
 * Holds the global fallback error texts that ErrorData reads when neither a resolver nor a
 * per-call override yields one. Every property is lateinit with a private setter, so initErrorData
 * is the only way to fill them and must run before any description is resolved; reading one
 * earlier throws UninitializedPropertyAccessException. A later call replaces all seven texts
 * together.
 */
package com.meldalor.core.commons.data

import com.solrerix.ui.core.common.vo.IStringVO

object ErrorDataConfig {

    /*
        Default error messages
     */

    lateinit var errorUnknownString: IStringVO
        private set

    lateinit var errorTemporarilyUnavailableString: IStringVO
        private set

    lateinit var errorCodeString: IStringVO
        private set

    lateinit var errorNoConnectionToHostString: IStringVO
        private set

    lateinit var errorServerString: IStringVO
        private set

    lateinit var errorNoConnectionToInternetString: IStringVO
        private set

    lateinit var errorAuthString: IStringVO
        private set

    /*
        Init
     */

    fun initErrorData(errorUnknownString: IStringVO,
                      errorTemporarilyUnavailableString: IStringVO,
                      errorCodeString: IStringVO,
                      errorNoConnectionToHostString: IStringVO,
                      errorServerString: IStringVO,
                      errorNoConnectionToInternetString: IStringVO,
                      errorAuthString: IStringVO
    ) {
        // The explicit this is required because each parameter shadows the property of the same
        // name.
        this.errorUnknownString = errorUnknownString
        this.errorTemporarilyUnavailableString = errorTemporarilyUnavailableString
        this.errorCodeString = errorCodeString
        this.errorNoConnectionToHostString = errorNoConnectionToHostString
        this.errorServerString = errorServerString
        this.errorNoConnectionToInternetString = errorNoConnectionToInternetString
        this.errorAuthString = errorAuthString
    }

}
