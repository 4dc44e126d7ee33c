package com.meldalor.service.zendeskchat.session

import com.meldalor.data.vo.ChatVO
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.zopim.android.sdk.model.Agent
import com.zopim.android.sdk.model.items.AgentMessage
import com.zopim.android.sdk.model.items.AgentTyping
import com.zopim.android.sdk.model.items.RowItem
import com.zopim.android.sdk.model.items.VisitorMessage

/*
 * Ведет локальный список сообщений чата по событиям чата и операторов
 * */

class ChatFlowController {

	/**
	 * Holds at most one typing indicator, because it is added only when none is present.
	 */
	var localMessages = arrayListOf<ChatVO>()
		private set

	fun addToLocalList(messages: ArrayList<ChatVO>) {
		messages
			.filter { it !is ChatVO.AgentTypingVO }
			.forEach { addMessageIfDoesNotContain(localMessages, it) }

		// Replaces the local list with the caller's list, which by now also holds the earlier
		// local messages it lacked, so old entries survive and the caller's list object becomes
		// the one kept here.
		localMessages = messages
	}

	fun addToLocalList(event: ChatObservingEvent) {
		when (event) {
			is ChatObservingEvent.ChatEvent -> onChatEventHappen(event)
			is ChatObservingEvent.AgentsEvent -> onAgentEventHappen(event)
			else -> { }
		}
	}

	/**
	 * Returns true for empty, null or unsupported events, so only a new agent or visitor message
	 * whose id is not yet in the list counts as absent.
	 */
	fun eventAlreadyExists(event: ChatObservingEvent.ChatEvent): Boolean {
		event.event.values.apply {
			if (!isNullOrEmpty()) {
				val item = last()
				return when (item) {
					is AgentMessage -> localMessages.find { element -> element is ChatVO.AgentMessageVO && element.id == item.id } != null
					is VisitorMessage -> localMessages.find { element -> element is ChatVO.ClientMessageVO && element.id == item.id } != null
					else -> true
				}
			}
		}
		return true
	}

	/**
	 * Only the last value of the event is applied; earlier values in the same event are ignored.
	 */
	private fun onChatEventHappen(event: ChatObservingEvent.ChatEvent) {
		event.event.values.apply {
			if (!isNullOrEmpty()) {
				val item = last()
				when (item) {
					is VisitorMessage -> addMessageIfDoesNotContain(localMessages, ChatVO.ClientMessageVO(item.message, item.id))
					is AgentMessage -> addMessageIfDoesNotContain(localMessages, ChatVO.AgentMessageVO(item.message, item.id))
					is AgentTyping -> {
						if (item.isTyping) {
							//В случае, когда таких еще нет - добавляем новый элемент
							if (localMessages.find { it is ChatVO.AgentTypingVO } == null) {
								localMessages.add(ChatVO.AgentTypingVO())
							}
						} else {
							//В противном случае удаляем сообщения "печатает" оператор
							localMessages.removeAll { it is ChatVO.AgentTypingVO }
						}
					}
					else -> Unit //todo добавить в log метод
				}
			}
		}
	}

	private fun onAgentEventHappen(event: ChatObservingEvent.AgentsEvent) {
		event.event.values.apply {
			forEach {
				// Checked per agent in order, so with two agents [typing, not typing] the
				// indicator is added and then removed; the last agent decides.
				if (it.isTyping == true) {
					if (localMessages.find { it is ChatVO.AgentTypingVO } == null) {
						//В случае, когда таких еще нет - добавляем новый элемент
						localMessages.add(ChatVO.AgentTypingVO())
					}
				}
				else {
					//В противном случае удаляем сообщения "печатает" оператор
					localMessages.removeAll { it is ChatVO.AgentTypingVO }
				}
			}
		}
	}

	/**
	 * Duplicates are matched by id within the same message type, so an agent and a client message
	 * may share an id; other types are never added.
	 */
	private fun addMessageIfDoesNotContain(messages: ArrayList<ChatVO>, messageToAdd: ChatVO) {
		when (messageToAdd) {
			is ChatVO.AgentMessageVO -> {
				val isContain = messages
					.filterIsInstance<ChatVO.AgentMessageVO>()
					.find { it.id == messageToAdd.id }
					?.let { true } ?: false
				//Проверка на случай, если в списке уже содержится отправленное сохобщение
				if (!isContain) messages.add(messageToAdd)
			}
			is ChatVO.ClientMessageVO -> {
				val isContain = messages
					.filterIsInstance<ChatVO.ClientMessageVO>()
					.find { it.id == messageToAdd.id }
					?.let { true } ?: false
				//Проверка на случай, если в списке уже содержится отправленное сообщение
				if (!isContain) messages.add(messageToAdd)
			}
			else -> {}
		}
	}
}
