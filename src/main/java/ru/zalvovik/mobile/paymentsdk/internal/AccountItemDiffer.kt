package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Проверяет, что элемент списка является новым банковским счётом
 */
internal class AccountItemDiffer : Function3<Any, List<Any>, Int, Boolean> {
    /**
     * Only position-independent type check; items and position are ignored.
     */
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int,
    ) = item is WithdrawItem.NewBankAccount
}
