package com.meldalor.ui.viewmodel.contract

interface ILoadableViewModel {

    //region Data

    val loadDelay: Long

    val onPreLoad: () -> Unit

    val onStartLoad: () -> Unit

    /**
     * Implementations are expected to consult isLastPage and isLoading before calling loadNext.
     * The default loadNext does nothing.
     */
    val isLastPage: Boolean

    val isLoading: Boolean

    //endregion

    //region Callbacks

    fun loadNext() {}

    //endregion
}
