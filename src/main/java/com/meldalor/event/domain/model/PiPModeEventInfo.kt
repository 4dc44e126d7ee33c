/*
 * Carries an event id, a discipline id and a list of stream provider ids across a Parcel as plain
 * ints.
 */
package com.meldalor.event.domain.model

import android.os.Parcel
import android.os.Parcelable

class PiPModeEventInfo(
  val eventId: Int,
  val disciplineId: Int,
  val streamProviderIds: List<Int>
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(eventId)
    parcel.writeInt(disciplineId)
    // Writing the count first tells createFromParcel how many ids follow: event 5, discipline 2
    // and ids [7, 9] become 5, 2, 2, 7, 9.
    parcel.writeInt(streamProviderIds.size)
    streamProviderIds.forEach { parcel.writeInt(it) }
  }

  companion object CREATOR : Parcelable.Creator<PiPModeEventInfo> {
    override fun createFromParcel(source: Parcel): PiPModeEventInfo {
      // Reads follow the write order exactly, so any change must be made on both sides together.
      val eventId = source.readInt()
      val disciplineId = source.readInt()
      val size = source.readInt()
      val streamProviderIds = ArrayList<Int>(size)
      repeat(size) { streamProviderIds.add(source.readInt()) }
      return PiPModeEventInfo(eventId, disciplineId, streamProviderIds)
    }

    override fun newArray(size: Int): Array<PiPModeEventInfo?> = arrayOfNulls(size)
  }
}
