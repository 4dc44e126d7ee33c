/*
 * Describes what the ticket templates screen is opened with: either a blocked state or a normal
 * state that can preselect a theme, a draft, a coupon item or an operation. The companion
 * factories choose the variant, and only forThemeByName can add prefilled field values. Parcelling
 * is written by hand. Each writeToParcel must emit values in exactly the order its CREATOR reads
 * them. Optional nested values are preceded by a 0/1 presence flag.
 */
package com.meldalor.tickets.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

sealed class TicketTemplatesPayload : BaseScreenPayload(ScreenKind.CONTACT_CENTER_TICKET_TEMPLATES) {

    companion object {
        const val KZ_IDENT_TEMPLATE_NAME = "verification"
        const val VIP_TEMPLATE_NAME = "promoVIP"
        const val CY_IDENT_TEMPLATE_ID = "166"
        const val FB_IDENT_TEMPLATE_NAME = "ident"

        /**
         * Every factory checks the flag first: when it is true, Blocked is returned and all other
         * arguments are dropped. Here all four selectors stay null, so nothing is preselected.
         */
        fun forThemes(
            isTicketCreationBlocked: Boolean
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(null, null, null, null)

        fun forThemeById(
            isTicketCreationBlocked: Boolean,
            templateId: String
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(Theme.ThemeId(templateId), null, null, null)

        /**
         * Only this factory passes predefinedFieldValues; every other path leaves it at its null
         * default.
         */
        fun forThemeByName(
            isTicketCreationBlocked: Boolean,
            templateName: String,
            predefinedFieldValues: Map<String, String>? = null
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(
                Theme.ThemeName(templateName),
                null,
                null,
                null,
                predefinedFieldValues = predefinedFieldValues
            )

        fun forDraft(
            isTicketCreationBlocked: Boolean,
            ticketId: String,
            templateId: String
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(null, draft = Draft(ticketId, templateId), null, null)

        /**
         * The optional pickedOperation is stored inside CouponItem, not in Normal.operation, which
         * stays null on this path.
         */
        fun forCouponItem(
            isTicketCreationBlocked: Boolean,
            marker: String,
            pickedOperation: TicketPickResult? = null
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(null, null, couponItem = CouponItem(marker, pickedOperation), null)

        fun forOperation(
            isTicketCreationBlocked: Boolean,
            pickedOperation: TicketPickResult
        ): TicketTemplatesPayload =
            if (isTicketCreationBlocked) Blocked else Normal(null, null, null, operation = Operation(pickedOperation))
    }

    /**
     * Being an object, Blocked is a single instance, so callers can compare it by identity or with
     * is.
     */
    object Blocked : TicketTemplatesPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int carries no data, but createFromParcel reads it back, so both sides must
            // change together.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Blocked?> = object : Parcelable.Creator<Blocked?> {
            override fun createFromParcel(parcel: Parcel): Blocked? {
                parcel.readInt()
                // Returns the existing singleton instead of building a new instance, so an
                // unparcelled Blocked is still the same object.
                return Blocked
            }

            override fun newArray(size: Int): Array<Blocked?> {
                return arrayOfNulls<Blocked>(size)
            }
        }
    }

    /**
     * The factories set at most one of theme, draft, couponItem and operation, and set none for
     * forThemes. The constructor itself does not enforce this.
     */
    data class Normal(
        val theme: Theme?,
        val draft: Draft?,
        val couponItem: CouponItem?,
        val operation: Operation?,
        val predefinedFieldValues: Map<String, String>? = null
    ) : TicketTemplatesPayload() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the concrete class before the content, which lets the reader
            // find the ThemeId or ThemeName CREATOR. It also accepts a null theme.
            parcel.writeParcelable(theme, flags)
            // Draft, CouponItem and Operation are written inline with no class name. The reader
            // must therefore call their CREATORs directly after checking the flag.
            if (draft == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                draft.writeToParcel(parcel, flags)
            }

            if (couponItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                couponItem.writeToParcel(parcel, flags)
            }

            if (operation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                operation.writeToParcel(parcel, flags)
            }

            // The map is written as a flag, a size and then alternating keys and values. For
            // example, {"a" to "b"} becomes 1, 1, "a", "b".
            if (predefinedFieldValues == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(predefinedFieldValues.size)
                for (entry in predefinedFieldValues.entries) {
                    parcel.writeString(entry.key)
                    parcel.writeString(entry.value)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Normal?> = object : Parcelable.Creator<Normal?> {
                override fun createFromParcel(parcel: Parcel): Normal {
                    // Kotlin evaluates these arguments left to right, which matches the write
                    // order. Reordering the constructor parameters or these arguments would
                    // misread the parcel.
                    return Normal(
                        parcel.readParcelable(Normal::class.java.classLoader),
                        if (parcel.readInt() == 0) null else Draft.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else CouponItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Operation.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            // mutableMapOf keeps insertion order, so entries come back in the
                            // order they were written.
                            val result = mutableMapOf<String, String>()
                            for (i in 0 until size) {
                                // The key is read before the value because the index expression is
                                // evaluated before the assigned value. The writer emits both as
                                // non-null strings.
                                result[parcel.readString()!!] = parcel.readString()!!
                            }
                            result
                        }
                    )
                }

                override fun newArray(size: Int): Array<Normal?> {
                    return arrayOfNulls<Normal>(size)
                }
            }
        }
    }

    /**
     * Each Theme subclass is itself a payload with its own CREATOR. This is needed because Normal
     * reads the theme through readParcelable.
     */
    sealed class Theme : TicketTemplatesPayload() {
        /**
         * Selects a template by its id.
         */
        data class ThemeId(
            val templateId: String
        ) : Theme() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(templateId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ThemeId?> = object : Parcelable.Creator<ThemeId?> {
                    override fun createFromParcel(parcel: Parcel): ThemeId {
                        return ThemeId(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<ThemeId?> {
                        return arrayOfNulls<ThemeId>(size)
                    }
                }
            }
        }

        /**
         * Selects a template by its name.
         */
        data class ThemeName(
            val templateName: String
        ) : Theme() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(templateName)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ThemeName?> = object : Parcelable.Creator<ThemeName?> {
                    override fun createFromParcel(parcel: Parcel): ThemeName {
                        return ThemeName(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<ThemeName?> {
                        return arrayOfNulls<ThemeName>(size)
                    }
                }
            }
        }
    }

    /**
     * Holds a ticket id and a template id together. Only the forDraft factory builds it.
     */
    class Draft(
        val ticketId: String,
        val templateId: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Order is ticketId then templateId, and createFromParcel reads the two strings in
            // that same order.
            parcel.writeString(ticketId)
            parcel.writeString(templateId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Draft?> = object : Parcelable.Creator<Draft?> {
                override fun createFromParcel(parcel: Parcel): Draft {
                    return Draft(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Draft?> {
                    return arrayOfNulls<Draft>(size)
                }
            }
        }
    }

    /**
     * marker is always present, while pickedOperation may be absent.
     */
    class CouponItem(
        val marker: String,
        val pickedOperation: TicketPickResult?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(marker)
            // writeParcelable writes a null marker when pickedOperation is null, and
            // readParcelable turns that marker back into null.
            parcel.writeParcelable(pickedOperation, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponItem?> = object : Parcelable.Creator<CouponItem?> {
                override fun createFromParcel(parcel: Parcel): CouponItem {
                    return CouponItem(
                        parcel.readString()!!,
                        parcel.readParcelable(CouponItem::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<CouponItem?> {
                    return arrayOfNulls<CouponItem>(size)
                }
            }
        }
    }

    /**
     * Unlike CouponItem, pickedOperation here is not nullable. The forOperation factory requires
     * it.
     */
    class Operation(
        val pickedOperation: TicketPickResult
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(pickedOperation, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Operation?> = object : Parcelable.Creator<Operation?> {
                override fun createFromParcel(parcel: Parcel): Operation {
                    return Operation(
                        parcel.readParcelable(Operation::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Operation?> {
                    return arrayOfNulls<Operation>(size)
                }
            }
        }
    }
}
