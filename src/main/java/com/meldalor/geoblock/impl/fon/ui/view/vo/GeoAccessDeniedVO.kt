/*
 * Models the two geo-access-denied states, Restricted and Error, each carrying display text.
 * @Parcelize generates the Parcelable code, so either state can travel through a Bundle.
 */
package com.meldalor.geoblock.impl.fon.ui.view.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class GeoAccessDeniedVO : Parcelable {

    abstract val text: String

    @Parcelize
    class Restricted(override val text: String) : GeoAccessDeniedVO()

    @Parcelize
    class Error(override val text: String) : GeoAccessDeniedVO()

}
