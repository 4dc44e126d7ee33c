/*
 * Holds the display data for one verification level and carries it across a Parcel. status derives
 * the level from alias on every read. writeToParcel and createFromParcel must keep the same field
 * order: alias, the name and description values, sortOrder, color, then a count-prefixed list of
 * restrictions. The text and color values travel as Java Serializable objects.
 */
package com.meldalor.ident.commons.rubettery.domain

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.ident.api.domain.IVerificationStatusDescription
import com.meldalor.ident.api.domain.VerificationContentRestriction
import java.io.Serializable
import java.util.ArrayList

data class VerificationStatusDescription(
    override val alias: String,
    override val name: IStringVO,
    override val shortDescription: IStringVO,
    override val description: IStringVO,
    override val infoText: IStringVO?,
    val sortOrder: Int,
    override val color: IColorVO,
    override val restrictions: List<VerificationContentRestriction>,
): IVerificationStatusDescription, Parcelable {

    /**
     * Recomputed on each access; an alias that getByAlias does not know gives None.
     */
    val status get() = VerificationStatus.getByAlias(alias)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        // The runtime name object must implement Serializable, or this cast throws
        // ClassCastException; the same holds for the description values and color.
        parcel.writeSerializable(name as Serializable)
        parcel.writeSerializable(shortDescription as Serializable)
        parcel.writeSerializable(description as Serializable)
        // The nullable cast lets a null infoText be written and later read back as null.
        parcel.writeSerializable(infoText as Serializable?)
        parcel.writeInt(sortOrder)
        parcel.writeSerializable(color as Serializable)
        // The count goes first so the reader knows how many entries follow; two restrictions write
        // 2, then two parcelables.
        parcel.writeInt(restrictions.size)
        restrictions.forEach { restriction ->
            parcel.writeParcelable(restriction, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<VerificationStatusDescription> {
        override fun createFromParcel(parcel: Parcel): VerificationStatusDescription {
            // alias is written with writeString from a non-null value, so a parcel produced by
            // writeToParcel yields a non-null string here.
            val alias = parcel.readString()!!
            val name = parcel.readSerializable() as IStringVO
            val shortDescription = parcel.readSerializable() as IStringVO
            val description = parcel.readSerializable() as IStringVO
            val infoText = parcel.readSerializable() as IStringVO?
            val sortOrder = parcel.readInt()
            val color = parcel.readSerializable() as IColorVO
            val restrictionsSize = parcel.readInt()
            val restrictions = ArrayList<VerificationContentRestriction?>(restrictionsSize)
            for (i in 0 until restrictionsSize) {
                // This class's class loader is used to resolve the restriction class named in the
                // parcel.
                val restriction = parcel.readParcelable<VerificationContentRestriction>(VerificationStatusDescription::class.java.classLoader)
                restrictions.add(restriction)
            }

            // readParcelable yields nullable elements; the unchecked cast hands the list on with a
            // non-null element type.
            @Suppress("UNCHECKED_CAST")
            return VerificationStatusDescription(
                alias,
                name,
                shortDescription,
                description,
                infoText,
                sortOrder,
                color,
                restrictions as List<VerificationContentRestriction>,
            )
        }

        override fun newArray(size: Int): Array<VerificationStatusDescription?> = arrayOfNulls(size)
    }

}
