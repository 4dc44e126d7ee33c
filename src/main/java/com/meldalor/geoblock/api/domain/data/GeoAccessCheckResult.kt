/*
 * Models a geo-access check outcome: either allowed, or disallowed because of a restriction with
 * its text or because of an error with its data.
 */
package com.meldalor.geoblock.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData

sealed class GeoAccessCheckResult {

    object Allowed : GeoAccessCheckResult()
    sealed class Disallowed : GeoAccessCheckResult() {
        class Restricted( val restrictionText: IStringVO ) : Disallowed()
        class Error( val errorData: IErrorData ) : Disallowed()
    }
}
