/*
 * Models a screen's role as Primary, with a Main or Details spec, or Modal, either in a container
 * at a Short level or as a dialog, and makes each part Parcelable. Each role writes its spec with
 * writeParcelable, which stores the spec's class name before its data, so reading finds that
 * class's CREATOR and restores the concrete spec.
 */
package com.meldalor.navigation.android.screen.properties

import android.os.Parcel
import android.os.Parcelable

sealed class ScreenRole : Parcelable {

    class Primary(
        val spec: Spec = Spec.Main,
    ) : ScreenRole() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The stored class name is what later tells Main from Details, so no extra tag is
            // written here.
            parcel.writeParcelable(spec, flags)
        }

        companion object CREATOR : Parcelable.Creator<Primary> {
            override fun createFromParcel(parcel: Parcel): Primary {
                // The class loader resolves the stored spec class; if the spec's creator returns
                // null, !! throws NullPointerException.
                return Primary(parcel.readParcelable(Primary::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Primary?> {
                return arrayOfNulls(size)
            }
        }

        sealed class Spec : Parcelable {
            object Main : Spec() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Writes a marker of 1 only so the creator has an int to read, since the
                    // object has no state.
                    parcel.writeInt(1)
                }
                @JvmField
                val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
                    override fun createFromParcel(parcel: Parcel): Main? {
                        // Any non-zero marker yields the single Main instance; 0, which
                        // writeToParcel never writes, yields null.
                        return if (parcel.readInt() == 0) null else Main
                    }

                    override fun newArray(size: Int): Array<Main?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Details : Spec() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                    override fun createFromParcel(parcel: Parcel): Details? {
                        return if (parcel.readInt() == 0) null else Details
                    }

                    override fun newArray(size: Int): Array<Details?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    class Modal(
        val spec: Spec = Spec.InContainer(0),
    ) : ScreenRole() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(spec, flags)
        }

        companion object CREATOR : Parcelable.Creator<Modal> {
            override fun createFromParcel(parcel: Parcel): Modal {
                // Reads the spec the same way as Primary, so a null spec makes !! throw.
                return Modal(parcel.readParcelable(Modal::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Modal?> {
                return arrayOfNulls(size)
            }
        }

        sealed class Spec : Parcelable {
            /**
             * The Short level travels as an Int, widened on write and narrowed on read, so a level
             * such as -3 or 300 comes back unchanged.
             */
            data class InContainer(
                val level: Short,
            ) : Spec() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(level.toInt())
                }

                companion object CREATOR : Parcelable.Creator<InContainer> {
                    override fun createFromParcel(parcel: Parcel): InContainer {
                        return InContainer(parcel.readInt().toShort())
                    }

                    override fun newArray(size: Int): Array<InContainer?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            object Dialog : Spec() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Dialog> = object : Parcelable.Creator<Dialog> {
                    override fun createFromParcel(parcel: Parcel): Dialog? {
                        // As with Main, a non-zero marker yields the single Dialog instance and 0
                        // yields null.
                        return if (parcel.readInt() == 0) null else Dialog
                    }

                    override fun newArray(size: Int): Array<Dialog?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
