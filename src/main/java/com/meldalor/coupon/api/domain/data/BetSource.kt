/*
 * Defines a closed set of bet source kinds as singleton objects, each carrying only a short code
 * string in value. Every object is Parcelable in the same way: writeToParcel writes one int, and
 * its CREATOR reads that int back, ignores it and returns the same singleton. Parceling therefore
 * keeps identity, so a value read back from a parcel compares === to the original object. Each
 * write must stay paired with its read, or the fields that follow in the same parcel would be read
 * out of step.
 */
package com.meldalor.coupon.api.domain.data

import android.os.Parcel
import android.os.Parcelable

/**
 * value is the only state a source has; equality is object identity, because every subclass is an
 * object.
 */
sealed class BetSource(
	val value: String
) : Parcelable {

	/**
	 * The objects do not override toString, so they all print through this, for example LiveTable
	 * gives BetSource(value='tl').
	 */
	override fun toString() = "BetSource(value='$value')"

	object LiveTable : BetSource("tl") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<LiveTable> {

			override fun createFromParcel(parcel: Parcel): LiveTable {
				// The int is read only to consume the marker that writeToParcel wrote; its value
				// is never checked.
				parcel.readInt()
				return LiveTable
			}

			// Entries start null; the framework fills them, with the same singleton each time.
			override fun newArray(size: Int): Array<LiveTable?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			// The constant int stands in for the absent fields and keeps this write balanced with
			// the read in createFromParcel.
			out.writeInt(1)
		}
	}

	/**
	 * Same parcel layout as LiveTable: one int written, one int read and discarded, singleton
	 * returned.
	 */
	object LiveClassic : BetSource("cl") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<LiveClassic> {

			override fun createFromParcel(parcel: Parcel): LiveClassic {
				parcel.readInt()
				return LiveClassic
			}

			override fun newArray(size: Int): Array<LiveClassic?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object LineTable : BetSource("ts") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<LineTable> {

			override fun createFromParcel(parcel: Parcel): LineTable {
				parcel.readInt()
				return LineTable
			}

			override fun newArray(size: Int): Array<LineTable?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object LineClassic : BetSource("cs") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<LineClassic> {

			override fun createFromParcel(parcel: Parcel): LineClassic {
				parcel.readInt()
				return LineClassic
			}

			override fun newArray(size: Int): Array<LineClassic?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	/**
	 * Uses the same one-int parcel layout as the other objects.
	 */
	object Event : BetSource("e2") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Event> {

			override fun createFromParcel(parcel: Parcel): Event {
				parcel.readInt()
				return Event
			}

			override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object Referral : BetSource("rf") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Referral> {

			override fun createFromParcel(parcel: Parcel): Referral {
				parcel.readInt()
				return Referral
			}

			override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object Favorite : BetSource("fv") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Favorite> {

			override fun createFromParcel(parcel: Parcel): Favorite {
				parcel.readInt()
				return Favorite
			}

			override fun newArray(size: Int): Array<Favorite?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object Top : BetSource("tp") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Top> {

			override fun createFromParcel(parcel: Parcel): Top {
				parcel.readInt()
				return Top
			}

			override fun newArray(size: Int): Array<Top?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	/**
	 * Uses the same one-int layout; only the code string and the object type differ.
	 */
	object RestrictionFree : BetSource("nr") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<RestrictionFree> {

			override fun createFromParcel(parcel: Parcel): RestrictionFree {
				parcel.readInt()
				return RestrictionFree
			}

			override fun newArray(size: Int): Array<RestrictionFree?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object Search : BetSource("sr") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Search> {

			override fun createFromParcel(parcel: Parcel): Search {
				parcel.readInt()
				return Search
			}

			override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	object Tournament : BetSource("tr") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Tournament> {

			override fun createFromParcel(parcel: Parcel): Tournament {
				parcel.readInt()
				return Tournament
			}

			override fun newArray(size: Int): Array<Tournament?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	/**
	 * Unknown follows the same layout, so it round-trips through a parcel like every other source.
	 */
	object Unknown : BetSource("un") {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Unknown> {

			override fun createFromParcel(parcel: Parcel): Unknown {
				parcel.readInt()
				return Unknown
			}

			override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
		}

		override fun describeContents() = 0
		override fun writeToParcel(out: Parcel, flags: Int) {
			// Writing nothing here would leave createFromParcel reading the next value in the
			// parcel.
			out.writeInt(1)
		}
	}
}
