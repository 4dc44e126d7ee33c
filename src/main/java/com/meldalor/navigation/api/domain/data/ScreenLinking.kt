/*
 * Defines the navigation targets the app can open as a sealed family of Parcelable types, so one
 * target can be put in a Bundle or Intent under the EXTRA key and rebuilt on the other side. Some
 * subtypes write their parcel fields by hand, and others get generated code from @Parcelize. In
 * the hand-written ones, each CREATOR must read the fields in exactly the order that writeToParcel
 * wrote them, or later fields are misread. The create factory turns a screen name and an optional
 * string id into the matching subtype, or null.
 */
package com.meldalor.navigation.api.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

sealed class ScreenLinking : Parcelable {

    /**
     * Subtypes that do not override this, such as GoToEvent, GoToCoupon, GoToSupportChat,
     * GoToSubscriptions and Loyalty, report null here.
     */
    open val dialogAttributes: DialogAttributes? = null

    class EventLine(
        val id: Int?,
        override val dialogAttributes: DialogAttributes?,
        val eventName: String? = null
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        /**
         * Each nullable field is written as an int flag (0 absent, 1 present) and then the value,
         * so id 42 with no attributes and the name "x" gives 1, 42, 0 and then the string. The
         * attributes are written inline without a class name, which is why the reader calls the
         * DialogAttributes creator directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (dialogAttributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dialogAttributes.writeToParcel(parcel, flags)
            }
            parcel.writeString(eventName)
        }

        companion object CREATOR : Parcelable.Creator<EventLine> {
            /**
             * Kotlin evaluates arguments from left to right, so the presence flag is read before
             * the id. The second readInt runs only when the flag is non-zero, which keeps the
             * cursor aligned with the layout that writeToParcel produced.
             */
            override fun createFromParcel(source: Parcel): EventLine = EventLine(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() != 0) {
                    parcelableCreator<DialogAttributes>().createFromParcel(source)
                } else {
                    null
                },
                eventName = source.readString()
            )
            override fun newArray(size: Int): Array<EventLine?> = arrayOfNulls(size)
        }
    }

    class EventLive(
        val id: Int?,
        override val dialogAttributes: DialogAttributes?,
        val eventName: String? = null
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        /**
         * The byte layout is the same as EventLine's, so the parcel alone does not tell the two
         * apart; the type comes from which CREATOR reads it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (dialogAttributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dialogAttributes.writeToParcel(parcel, flags)
            }
            parcel.writeString(eventName)
        }

        companion object CREATOR : Parcelable.Creator<EventLive> {
            override fun createFromParcel(source: Parcel): EventLive = EventLive(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() != 0) {
                    parcelableCreator<DialogAttributes>().createFromParcel(source)
                } else {
                    null
                },
                eventName = source.readString()
            )
            override fun newArray(size: Int): Array<EventLive?> = arrayOfNulls(size)
        }
    }

    class News(
        val id: String?,
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        /**
         * writeString handles a null id natively, so no flag is needed for it; only the attributes
         * use the 0/1 presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            if (dialogAttributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dialogAttributes.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<News> {
            override fun createFromParcel(source: Parcel): News = News(
                source.readString(),
                if (source.readInt() != 0) {
                    parcelableCreator<DialogAttributes>().createFromParcel(source)
                } else {
                    null
                }
            )
            override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
        }
    }

    class BetResult(
        val marker: String?,
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0

        /**
         * Uses the same layout as News: a nullable string, then the flagged inline attributes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(marker)
            if (dialogAttributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dialogAttributes.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<BetResult> {
            override fun createFromParcel(source: Parcel) = BetResult(
                source.readString(),
                if (source.readInt() != 0) {
                    parcelableCreator<DialogAttributes>().createFromParcel(source)
                } else {
                    null
                }
            )
            override fun newArray(size: Int): Array<BetResult?> = arrayOfNulls(size)
        }
    }

    class GoToEvent(
        val eventId: Int,
        val liveFilterInfo: EventLiveFilterInfo?
    ) : ScreenLinking() {
        override fun describeContents(): Int = 0
        /**
         * eventId is non-null, so it gets no flag. writeParcelable records the class name of
         * liveFilterInfo and also accepts null, so the reader needs a class loader to rebuild it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventId)
            dest.writeParcelable(liveFilterInfo, flags)
        }

        companion object CREATOR : Parcelable.Creator<GoToEvent> {
            override fun createFromParcel(source: Parcel): GoToEvent = GoToEvent(
                source.readInt(),
                source.readParcelable(GoToEvent::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<GoToEvent?> = arrayOfNulls(size)
        }
    }

    class GoToCoupon(val marker: String) : ScreenLinking() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(marker)
        }

        companion object CREATOR : Parcelable.Creator<GoToCoupon> {

            /**
             * The assertion holds for parcels written by this class, because marker is non-null
             * and is always written.
             */
            override fun createFromParcel(source: Parcel): GoToCoupon = GoToCoupon(source.readString()!!)
            override fun newArray(size: Int): Array<GoToCoupon?> = arrayOfNulls(size)
        }
    }

    object GoToSupportChat: ScreenLinking() {
        override fun describeContents(): Int = 0
        /**
         * This writes a placeholder int that createFromParcel reads and discards, so the reader
         * consumes the same bytes the writer produced.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoToSupportChat> {
            override fun createFromParcel(source: Parcel): GoToSupportChat {
                source.readInt()
                return GoToSupportChat
            }
            override fun newArray(size: Int): Array<GoToSupportChat?> = arrayOfNulls(size)
        }
    }

    class GoToSubscriptions(val eventId: Int): ScreenLinking() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventId)
        }

        companion object CREATOR: Parcelable.Creator<GoToSubscriptions> {
            override fun createFromParcel(source: Parcel): GoToSubscriptions = GoToSubscriptions(source.readInt())
            override fun newArray(size: Int): Array<GoToSubscriptions?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    class Main(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking()

    @Parcelize
    class Deposit(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking()

    @Parcelize
    class Withdraw(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking()

    /**
     * message is required; the other properties have defaults, so callers can pass message alone
     * by name.
     */
    @Parcelize
    class BottomSheet(
        override val dialogAttributes: DialogAttributes? = null,
        val message: String,
        val title: String? = null
    ) : ScreenLinking()

    @Parcelize
    class SignUp(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking()

    @Parcelize
    class SignIn(
        override val dialogAttributes: DialogAttributes?
    ) : ScreenLinking()

    /**
     * As a data class, two Loyalty values are equal when their actionId values are equal.
     */
    @Parcelize
    data class Loyalty(val actionId: String) : ScreenLinking()

    /**
     * This is a helper payload for dialogs and is not itself a ScreenLinking target. Linkify is on
     * by default and cancelling is off.
     */
    @Parcelize
    data class DialogAttributes(
        val title: String,
        val content: String,
        val shouldLinkify: Boolean = true,
        val isCancelable: Boolean = false
    ) : Parcelable

    companion object {

        /**
         * The key is the simple class name, so the same string is used to put and get the target
         * in a Bundle.
         */
        val EXTRA: String = ScreenLinking::class.java.simpleName

        /**
         * screenId has a different meaning for each screen: it is an event id that must parse as
         * an Int, a news id, a bet marker or a loyalty action id. Screens such as deposit ignore
         * it, and eventName is used only for the two event screens.
         */
        fun create(
            screen: String?,
            screenId: String?,
            dialogAttributes: DialogAttributes? = null,
            eventName: String? = null
        ): ScreenLinking? {
            // An unknown or null screen gives null, and both "deposit" and "payment" lead to
            // Deposit. Ids that are not numeric, such as "12a", become a null id rather than
            // throwing.
            return when (screen) {
                "news" -> News(screenId, dialogAttributes)
                "event_line" -> EventLine(screenId?.toIntOrNull(), dialogAttributes, eventName)
                "event_live" -> EventLive(screenId?.toIntOrNull(), dialogAttributes, eventName)
                "deposit", "payment" -> Deposit(dialogAttributes)
                "login" -> SignIn(dialogAttributes)
                "registration" -> SignUp(dialogAttributes)
                "withdraw" -> Withdraw(dialogAttributes)
                "main" -> Main(dialogAttributes)
                "bet_result" -> BetResult(screenId, dialogAttributes)
                "loyalty" ->
                    screenId?.let {
                        // With an id, the dialogAttributes are dropped because Loyalty has no slot
                        // for them. Without an id, the result falls back to Main and keeps the
                        // attributes.
                        Loyalty(screenId)
                    } ?: Main(dialogAttributes)
                else -> null
            }
        }
    }
}
