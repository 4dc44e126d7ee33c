/*
 * Holds one day's time slots and its selection flag; equality and hashing use only the day string,
 * so slots and selection never affect it.
 */
package com.meldalor.process.ident.identprocess.remote.ui.vo

class DaySlotVO(
        val day: String,
        val timeSlots: List<TimeSlotVO>,
        val isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return other is DaySlotVO && (this.day == other.day)
    }

    override fun hashCode(): Int {
        return this.day.hashCode()
    }
}
