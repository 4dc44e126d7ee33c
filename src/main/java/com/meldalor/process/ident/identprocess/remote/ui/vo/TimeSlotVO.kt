/*
 * Models a selectable slot as either the immediate Now option or a scheduled Later range with an
 * id and from/to strings. Both carry a selection flag that equality ignores.
 */
package com.meldalor.process.ident.identprocess.remote.ui.vo

sealed class TimeSlotVO(val isSelected: Boolean) {

    class Now(isSelected: Boolean) : TimeSlotVO(isSelected) {

        /**
         * Every Now equals every other Now whatever its flag, and hashing by class keeps that
         * consistent.
         */
        override fun equals(other: Any?) = other is Now

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "Now()"
        }
    }

    class Later(
            val id: String,
            isSelected: Boolean,
            val timeFrom: String,
            val timeTo: String
    ) : TimeSlotVO(isSelected) {

        /**
         * Later slots match on id alone, even if their times differ.
         */
        override fun equals(other: Any?) = other is Later && (this.id == other.id)

        override fun hashCode(): Int {
            return this.id.hashCode()
        }

        override fun toString(): String {
            return "Later(id='$id', timeFrom='$timeFrom', timeTo='$timeTo')"
        }
    }
}
