/*
 * Defines the rows of a results filter list: checkable status or discipline rows, and section
 * headers with or without a button.
 */
package com.meldalor.data.vo

import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel

sealed class ResultFilterVO {

    /**
     * isSelected is a var, so selection is flipped on the existing row object rather than by
     * building a new one.
     */
    sealed class Checkable(var isSelected: Boolean) : ResultFilterVO() {

        class StatusVO(
            val state: IResultsFiltersViewModel.State,
            isSelected: Boolean
        ) :
            Checkable(isSelected)


        class DisciplineVO(
            val disciplineName: String,
            val disciplineId: Long,
            val archiveDisciplineId: Long,
            isSelected: Boolean
        ) :
            Checkable(isSelected)
    }

    sealed class Header(
        val title: Int
    ) : ResultFilterVO() {

        class PlainHeader(title: Int) :
            Header(title)

        /**
         * title and buttonText are Int values, not strings, and buttonText can be changed after
         * creation.
         */
        class HeaderWithButton(
            title: Int,
            var buttonText: Int
        ) :
            Header(title)
    }
}
