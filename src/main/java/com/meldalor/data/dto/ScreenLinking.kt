/*
 * Models the screens the app can send the user to as a closed set of Parcelable targets, several
 * of which can carry an optional dialog to show. Each subtype writes its own fields to a Parcel in
 * a fixed order, and its CREATOR reads them back in that same order, so a change on one side must
 * be matched on the other. No subtype tag is written, so reading a Parcel back depends on using
 * the CREATOR of the subtype that wrote it. The companion's create turns a screen name string,
 * plus an optional id, into one of these targets.
 */
package com.meldalor.data.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Every subtype returns 0 from describeContents, meaning none of them writes file descriptors into
 * the Parcel.
 */
sealed class ScreenLinking : Parcelable {
    /**
     * Defaults to null, and only subtypes that override it in their constructor can carry a
     * dialog, so GoToSupportChat, GoToSubscriptions, GoToCoupon and GoToEvent always report null.
     */
    open val dialogAttributes: DialogAttributes? = null

    /**
     * A singleton with no fields, whose Parcel form is the single int 1 that createFromParcel
     * checks.
     */
    object GoToSupportChat : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Any non-zero value would do, since the reader only compares this int against 0.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoToSupportChat> {
            override fun createFromParcel(source: Parcel): GoToSupportChat? {
                // Any non-zero int returns the shared instance, so the 1 written above gives
                // GoToSupportChat back, while a 0 gives null.
                return if (source.readInt() != 0) GoToSupportChat else null
            }

            // arrayOfNulls returns an array of the requested size filled with null, as the Creator
            // contract allows.
            override fun newArray(size: Int): Array<out GoToSupportChat?> = arrayOfNulls(size)
        }
    }

    /**
     * The Parcel form is only the raw eventId int, with no presence flag, because the id cannot be
     * null.
     */
    class GoToSubscriptions(val eventId: Int) : ScreenLinking() {
        override fun describeContents(): Int = 0

        /**
         * createFromParcel reads exactly this one int back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoToSubscriptions> {
                override fun createFromParcel(source: Parcel): GoToSubscriptions {
                    return GoToSubscriptions(source.readInt())
                }

                override fun newArray(size: Int): Array<out GoToSubscriptions?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The Parcel form is only the marker string.
     */
    class GoToCoupon(val marker: String) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(marker)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoToCoupon> {
                override fun createFromParcel(source: Parcel): GoToCoupon {
                    // writeToParcel always writes a non-null marker, so !! succeeds on data it
                    // wrote, but a null string read here throws NullPointerException.
                    return GoToCoupon(source.readString()!!)
                }

                override fun newArray(size: Int): Array<GoToCoupon?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * It has the same one-int layout as GoToSubscriptions, so only the CREATOR used tells the two
     * apart.
     */
    class GoToEvent(val eventId: Int) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoToEvent> {
                override fun createFromParcel(source: Parcel): GoToEvent {
                    return GoToEvent(source.readInt())
                }

                override fun newArray(size: Int): Array<GoToEvent?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Deposit, Superexpress, Main, SignUp and SignIn share this layout: an int flag, 1 when
     * dialogAttributes is present and 0 when it is absent, followed by the dialog fields only when
     * the flag is 1.
     */
    class Withdraw(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                // The dialog is written inline through its own writeToParcel with flags 0, so the
                // reader must call DialogAttributes.CREATOR directly to consume its fields.
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Withdraw> {
                // The flag is read first, and any non-zero value means the dialog fields follow in
                // the order DialogAttributes wrote them.
                override fun createFromParcel(source: Parcel): Withdraw {
                    return Withdraw(
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<Withdraw?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * create returns this type for both the "deposit" and "payment" screen names.
     */
    class Deposit(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Deposit> {
                override fun createFromParcel(source: Parcel): Deposit {
                    return Deposit(
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<Deposit?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The nullable id string goes first, with no flag, because Parcel.writeString accepts null
     * itself; the dialog flag and the optional dialog fields follow it.
     */
    class News(val id: String?, override val dialogAttributes: DialogAttributes?) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<News> {
                override fun createFromParcel(source: Parcel): News {
                    // Named arguments are evaluated in the order written, so id is read before the
                    // flag, matching the write order.
                    return News(
                        id = source.readString(),
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * create returns this type for both the "superexpress" and "toto" screen names.
     */
    class Superexpress(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Superexpress> {
                override fun createFromParcel(source: Parcel): Superexpress {
                    return Superexpress(
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<Superexpress?> = arrayOfNulls(size)
            }
        }
    }

    class Main(override val dialogAttributes: DialogAttributes?) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Main> {
                override fun createFromParcel(source: Parcel): Main {
                    // The value is passed positionally because it is the only constructor
                    // parameter.
                    return Main(
                        if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<out Main?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * create returns this type for the "registration" screen name.
     */
    class SignUp(override val dialogAttributes: DialogAttributes?) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SignUp> {
                override fun createFromParcel(source: Parcel): SignUp {
                    return SignUp(
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<out SignUp?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * create returns this type for the "login" screen name.
     */
    class SignIn(override val dialogAttributes: DialogAttributes?) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SignIn> {
                override fun createFromParcel(source: Parcel): SignIn {
                    return SignIn(
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<out SignIn?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: an int flag for id, then id itself when present, then the dialog flag with the
     * optional dialog fields, then eventName as a possibly null string.
     */
    class EventLive(
        val id: Int?,
        override val dialogAttributes: DialogAttributes?,
        val eventName: String? = null
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A presence flag is needed because a Parcel int cannot hold null: an id of 42 writes
            // 1 then 42, while a null id writes only 0.
            if (id != null) {
                dest.writeInt(1)
                dest.writeInt(id)
            } else {
                dest.writeInt(0)
            }
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // eventName is written last, so it is read last; it is null when create receives no
            // name.
            dest.writeString(eventName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventLive> {
                override fun createFromParcel(source: Parcel): EventLive {
                    // The three arguments are evaluated in order and consume the id flag and
                    // value, then the dialog flag and fields, then eventName.
                    return EventLive(
                        id = if (source.readInt() != 0) source.readInt() else null,
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null,
                        eventName = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<out EventLive?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * It has the same fields and Parcel layout as EventLive, and create returns it for
     * "event_line" instead of "event_live".
     */
    class EventLine(
        val id: Int?,
        override val dialogAttributes: DialogAttributes?,
        val eventName: String? = null
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id != null) {
                dest.writeInt(1)
                dest.writeInt(id)
            } else {
                dest.writeInt(0)
            }
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(eventName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventLine> {
                override fun createFromParcel(source: Parcel): EventLine {
                    return EventLine(
                        id = if (source.readInt() != 0) source.readInt() else null,
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null,
                        eventName = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<out EventLine?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * marker is written first as a nullable string, followed by the dialog flag and optional
     * fields, in the same layout as News.
     */
    class BetResult(
        val marker: String?,
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(marker)
            if (dialogAttributes != null) {
                dest.writeInt(1)
                dialogAttributes.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BetResult> {
                override fun createFromParcel(source: Parcel): BetResult {
                    return BetResult(
                        marker = source.readString(),
                        dialogAttributes = if (source.readInt() != 0) DialogAttributes.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<out BetResult?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the dialog shown with a target; when only title and content are given, shouldLinkify
     * defaults to true and isCancelable to false.
     */
    data class DialogAttributes(
        val title: String,
        val content: String,
        val shouldLinkify: Boolean = true,
        val isCancelable: Boolean = false,
    ): Parcelable {
        override fun describeContents(): Int = 0

        /**
         * title and content are written as strings, then each boolean is written as an int, 1 for
         * true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(content)
            dest.writeInt(if (shouldLinkify) 1 else 0)
            dest.writeInt(if (isCancelable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DialogAttributes> {
                // Both strings must be present, because a null title or content read here throws
                // NullPointerException through !!. Any non-zero int reads back as true.
                override fun createFromParcel(source: Parcel): DialogAttributes {
                    return DialogAttributes(
                        title = source.readString()!!,
                        content = source.readString()!!,
                        shouldLinkify = source.readInt() != 0,
                        isCancelable = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<out DialogAttributes?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Holds the simple name of the ScreenLinking class, computed once when the companion is
         * first used.
         */
        val EXTRA: String = ScreenLinking::class.java.simpleName

        /**
         * Maps a screen name to its [ScreenLinking], or returns null for a missing or unknown screen.
         */
        fun create(
            screen: String?,
            screenId: String?,
            dialogAttributes: DialogAttributes? = null,
            eventName: String? = null
        ): ScreenLinking? {
            // A null screen returns null at once, the same result an unknown name gets from the
            // else branch.
            if (screen == null) return null
            // Matching compares the whole string exactly and is case-sensitive, so "Login" or "
            // main" fall through to else. For event_line and event_live, screenId is parsed with
            // toIntOrNull: "42" gives id 42, while "abc" or a null screenId gives a null id. The
            // news and bet_result targets keep screenId as a raw string, and eventName is passed
            // only to the two event targets.
            return when (screen) {
                "login" -> SignIn(dialogAttributes)
                "registration" -> SignUp(dialogAttributes)
                "main" -> Main(dialogAttributes)
                "event_line" -> EventLine(screenId?.toIntOrNull(), dialogAttributes, eventName)
                "event_live" -> EventLive(screenId?.toIntOrNull(), dialogAttributes, eventName)
                "deposit" -> Deposit(dialogAttributes)
                "payment" -> Deposit(dialogAttributes)
                "withdraw" -> Withdraw(dialogAttributes)
                "news" -> News(screenId, dialogAttributes)
                "superexpress" -> Superexpress(dialogAttributes)
                "toto" -> Superexpress(dialogAttributes)
                "bet_result" -> BetResult(screenId, dialogAttributes)
                else -> {
                    // Unknown names return null instead of throwing, so callers must handle the
                    // case where no target is produced.
                    null
                }
            }
        }
    }
}
