package com.meldalor.data.vo

import android.support.v7.util.DiffUtil

import java.io.Serializable

class SuperexpressElementsVO(
    val items: List<SuperexpressElementVO>,
    @Transient val diffResult: DiffUtil.DiffResult
) : Serializable
