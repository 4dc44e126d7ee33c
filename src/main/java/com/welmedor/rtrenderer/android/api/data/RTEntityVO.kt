/*
 * Models each renderable rich-text piece as a closed set of view-object variants, each with an id,
 * anchor ids, scope metadata and an optional list position, mostly wrapping a parsed RTEntity. The
 * base class compares and hashes by id alone, but the data-class variants generate their own
 * equals and hashCode over all constructor properties. Spoiler overrides both again so that only
 * id and expansion state count.
 */
package com.welmedor.rtrenderer.android.api.data

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.IRTContentStateReducer
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Сущность контента для вью.
 */
sealed class RTEntityVO: IViewObject {

    abstract val id: String

    abstract val anchorIds: Set<String>

    abstract val scopeMeta: RTEntityScopeMeta

    abstract val positionInList: RTPositionInList?

    data class Break(
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    data class Text(
        val entity: RTEntity.Text,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    data class Caption(
        val entity: RTEntity.Caption,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    data class LinkButton(
        val entity: RTEntity.Button.Link,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    data class Image(
        val entity: RTEntity.Image,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    data class Video(
        val entity: RTEntity.Video,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO()

    /**
     * Wraps a Text variant as its body and adds expansion state, a tab container id and an
     * optional reducer for state changes.
     */
    data class Spoiler(
        val content: Text,
        val isExpanded: Boolean,
        override val id: String,
        override val anchorIds: Set<String>,
        val tabContainerId: String,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?,
        val stateReducer: IRTContentStateReducer?
    ) : RTEntityVO() {

        // With id hash h and isExpanded true (Boolean hash 1231), the result is
        // ((h*31)+1231)*31+h, so it stays consistent with equals, which also looks only at id and
        // isExpanded.
        override fun hashCode(): Int {
            return ((super.hashCode() * 31) + isExpanded.hashCode()) * 31 + id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            // super.equals compares only id, so content, tabContainerId, scopeMeta, positionInList
            // and stateReducer are ignored; toggling isExpanded makes two spoilers unequal, other
            // changes do not.
            return super.equals(other) && other is Spoiler && isExpanded == other.isExpanded
        }
    }

    /**
     * head is a single row of cells and body a list of rows, kept alongside the source entity.
     */
    data class Table(
        val entity: RTEntity.Table,
        val head: List<Cell>,
        val body: List<List<Cell>>,
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopeMeta: RTEntityScopeMeta,
        override val positionInList: RTPositionInList?
    ) : RTEntityVO() {
        /**
         * A cell holds nested RTEntityVO items, so any variant, including another Table, can
         * appear inside.
         */
        data class Cell(
            val isHeader: Boolean,
            val content: List<RTEntityVO>
        )
    }

    /**
     * Only Spoiler reaches this through super; the other variants use their generated data-class
     * versions instead.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is RTEntityVO && id == other.id
    }
}
