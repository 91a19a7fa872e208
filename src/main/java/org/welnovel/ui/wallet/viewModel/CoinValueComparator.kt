package org.welnovel.ui.wallet.viewModel

import org.welnovel.ui.wallet.adapter.CoinAmount

class CoinValueComparator<T> : Comparator<T> {


    /**
     * Both arguments must be CoinAmount, or the cast throws ClassCastException; compareValues orders
     * null before non-null.
     */
    override fun compare(o1: T, o2: T): Int {

        val value1 = (o1 as CoinAmount).value;

        val value2 = (o2 as CoinAmount).value;

        return compareValues(value1, value2);


    }
}
