package org.welnovel.ui.wallet.viewModel

import org.welnovel.ui.wallet.adapter.CoinItem

class CoinValueComparator<T> : Comparator<T> {


    /**
     * Both arguments must be CoinItem, or the cast throws ClassCastException; compareValues orders
     * null before non-null.
     */
    override fun compare(o1: T, o2: T): Int {

        val value1 = (o1 as CoinItem).h();

        val value2 = (o2 as CoinItem).h();

        return compareValues(value1, value2);


    }
}
