package com.meldalor.feature.chat.impl.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.DiffResult
import com.meldalor.feature.chat.commons.ui.model.ChatItemsState

internal class ScrollOnDiffHandler(
    private val state: ChatItemsState,
    private val fragment: ChatFragment
) : (DiffResult) -> Unit {

    /**
     * Слушает результат из [ChatItemsModelBuilder] и скролит к последнему элементу, если есть
     * новые сообщения от оператора и ниже последнего видимого элемента не больше пяти элементов,
     * или мы просто зашли в чат и нужно проскроллить в самый низ
     */
    override fun invoke(diffResult: DiffResult) {
        // scrollToBottom is checked first, so on entering the chat the list jumps to the end even
        // when the operator message check would not scroll.
        if (state.scrollToBottom) {

            /* Если установлен флаг [scrollToBottom] у [ChatItemsState], то просто прокрутим
            вниз рекваер вью */
            fragment.chatWidget.scrollToPosition(state.items.lastIndex)
        } else if (state.isNewMessageFromOperator) {


            // Либо если пришло новое сообщение от оператора
            val layoutManager = fragment.chatWidget.layoutManager as LinearLayoutManager

            // Находим ласт видимую на экране позицию
            val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()

            /* Если ниже последней видимой позиции не больше пяти элементов, то
            * действительно скроллим вниз*/
            if (state.items.size - lastVisibleIndex <= 6) {
                // An empty list gives lastIndex -1, which is passed to scrollToPosition as it
                // stands.
                fragment.chatWidget.scrollToPosition(state.items.lastIndex)
            }


        }
    }
}
