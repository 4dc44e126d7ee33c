/*
 * Describes how a screen styles its status bar and navigation bar and how it decides light mode,
 * in a form that can be written to and rebuilt from an Android Parcel. Each bar style is a sealed
 * Parcelable family whose variants write their one field as a Serializable and rebuild it in a
 * matching CREATOR. ScreenAppearance nests the two bar styles with writeParcelable, which records
 * each concrete class so readParcelable can pick the right CREATOR, and then appends the resolver
 * as a Serializable. Reading must follow the same three-step order as writing.
 */
package com.meldalor.android.ui.screenappearrance

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.contract.CeilingViewProvider
import com.meldalor.core.ui.theme.IAppTheme
import java.io.Serializable

data class ScreenAppearance(val statusBarAppearance: StatusBarAppearance,
                            val navBarAppearance: NavBarAppearance,
                            val lightModeResolver: ILightModeResolver) : Parcelable {

    /**
     * Status bar style: either a solid color or one of the transparent variants below.
     */
    sealed class StatusBarAppearance : Parcelable {

        data class Opaque(val color: ColorVO) : StatusBarAppearance() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The color is written with writeSerializable, so ColorVO must be Serializable;
                // the CREATOR casts it back on read.
                parcel.writeSerializable(color)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Opaque> = object : Parcelable.Creator<Opaque> {
                    override fun createFromParcel(source: Parcel): Opaque =
                        Opaque(source.readSerializable() as ColorVO)

                    override fun newArray(size: Int): Array<Opaque?> = arrayOfNulls(size)
                }
            }
        }

        sealed class Transparent : StatusBarAppearance() {

            object Plain : Transparent(), Parcelable {
                override fun describeContents() = 0

                // Only a presence marker is written; a zero marker reads back as null
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Plain?> = object : Parcelable.Creator<Plain?> {
                    override fun createFromParcel(source: Parcel): Plain? =
                        if (source.readInt() == 0) null else Plain

                    override fun newArray(size: Int): Array<Plain?> = arrayOfNulls(size)
                }
            }

            /**
             * Not a data class, so two instances are equal only if they are the same reference;
             * the provider is the only state that gets parceled.
             */
            class WithCeilingView<V : View>(val provider: CeilingViewProvider<V>) : Transparent() {

                override fun describeContents() = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(provider)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<WithCeilingView<*>> = object :
                        Parcelable.Creator<WithCeilingView<*>> {
                        override fun createFromParcel(source: Parcel): WithCeilingView<*> =
                            WithCeilingView(source.readSerializable() as CeilingViewProvider<View>)

                        override fun newArray(size: Int):
                                Array<WithCeilingView<*>?> = arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Navigation bar style; only a solid color variant exists here.
     */
    sealed class NavBarAppearance : Parcelable {

        data class Opaque(val color: ColorVO) : NavBarAppearance() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(color)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Opaque> = object :
                    Parcelable.Creator<Opaque> {
                    override fun createFromParcel(source: Parcel): Opaque =
                        Opaque(source.readSerializable() as ColorVO)

                    override fun newArray(size: Int): Array<Opaque?> = arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores each variant's class name before its data, letting readParcelable
        // find that variant's own CREATOR.
        parcel.writeParcelable(statusBarAppearance, flags)
        parcel.writeParcelable(navBarAppearance, flags)
        parcel.writeSerializable(lightModeResolver)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenAppearance> = object :
            Parcelable.Creator<ScreenAppearance> {
            override fun createFromParcel(source: Parcel): ScreenAppearance =
                ScreenAppearance(
                    source.readParcelable(ScreenAppearance::class.java.classLoader)!!,
                    source.readParcelable(ScreenAppearance::class.java.classLoader)!!,
                    source.readSerializable() as ILightModeResolver
                )

            override fun newArray(size: Int): Array<ScreenAppearance?> = arrayOfNulls(size)
        }
    }

    /**
     * Extends Serializable so writeSerializable can store it; answers whether the given theme
     * counts as light mode.
     */
    interface ILightModeResolver : Serializable {
        fun isInLightMode(theme: IAppTheme): Boolean
    }
}
