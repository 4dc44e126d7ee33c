/*
 * Declares the contract for a root check that emits a single Boolean through an RxJava Single.
 */
package com.meldalor.core.security.impl.fon.domain.internal.root

import io.reactivex.Single

@Deprecated(
    message = "Deprecated in new app-design. Use RootDetector",
    replaceWith = ReplaceWith("com.solrerix.data.core.security.impl.detector.RootDetector")
)
interface IRootDetectController {
    val rxIsRoot: Single<Boolean>
}
