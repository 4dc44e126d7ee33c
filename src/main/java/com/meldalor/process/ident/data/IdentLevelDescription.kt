package com.meldalor.process.ident.data

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentRestriction
import kotlinx.parcelize.Parcelize

/**
 * [level] - текущий уровень
 * [name] - название уровня
 * [shortDescription] - краткое описание уровня
 * [color] - цвет для данного уровня
 * [description] - описание уровня
 * [restrictions] - ограничения для данного уровня
 */
@Parcelize
data class IdentLevelDescription(
    val level: IdentLevel,
    val name: String,
    val shortDescription: String,
    val description: String,
    @ColorInt val color: Int,
    val restrictions: List<ContentIdentRestriction>
) : Parcelable
