package com.meldalor.ui.viewmodel.contract

interface IProfileViewModel: IViewModel {
    fun loadData()
}
