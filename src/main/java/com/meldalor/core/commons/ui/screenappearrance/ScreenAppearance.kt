package com.meldalor.core.commons.ui.screenappearrance

import android.os.Parcelable
import android.view.View
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.commons.ui.contract.CeilingViewProvider
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ScreenAppearance internal constructor(
    val statusBarAppearance: StatusBarAppearance,
    val navBarAppearance: NavBarAppearance,
    val lightModeResolver: ILightModeResolver
) : Parcelable {

    /**
     * Serializable rather than Parcelable so the nested sealed types can travel inside the
     * parcelized ScreenAppearance without each being parcelized.
     */
    sealed class StatusBarAppearance : Serializable {

        /**
         * Transparent variants draw content under the status bar; WithCeilingView supplies the
         * view placed there.
         */
        sealed class Transparent : StatusBarAppearance() {

            /** Status bar with nothing on it */
            object Plain : Transparent()

            /** Status bar with a view on it */
            class WithCeilingView<V : View> internal constructor(val provider: CeilingViewProvider<V>) : Transparent()
        }

        /** Solid colored status bar */
        data class Opaque internal constructor(val color: IColorVO) : StatusBarAppearance()
    }

    /**
     * Parcelable with only an opaque variant, so the navigation bar is always solid colored.
     */
    sealed class NavBarAppearance : Parcelable {

        /** Solid colored navigation bar */
        @Parcelize
        data class Opaque internal constructor(val color: IColorVO) : NavBarAppearance()
    }

    /**
     * A helper predicate for checking if colors should be inverted
     * (correspondingly, the foregrounds that are colored contrastingly)
     *
     * For example, "dark mode" of bottom navigation menu:
     *  - In regular (light) mode, the menu icons are dark on white surface.
     *  - In dark (inverted) mode, the menu icons are white on dark surface.
     *
     *  This is helpful for status bar and navigation bar as they don't draw
     *  anything themselves, consequently, the only contrasting elements on them
     *  are their foreground icons and other foreground graphics
     * */
    interface ILightModeResolver : Serializable {
        /**
         * Takes the theme so the same appearance can pick light or dark foregrounds per theme.
         */
        fun isInLightMode(theme: IAppTheme): Boolean
    }
}
