package com.meldalor.data.vo

import android.support.v7.util.DiffUtil

import java.io.Serializable

class SubcategoryEventsVO(
    val items: List<SubcategoryEventVO>,
    @Transient val diffResult: DiffUtil.DiffResult
) : Serializable
