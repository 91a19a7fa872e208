/*
 * Sorts CommentDM items by aid in descending order, using the same logic as AidDescAltComparator.
 */
package org.welnovel.ui.moment.db.dbmodel

import java.util.Comparator

/** Orders comments by aid, highest first. */
internal class AidDescComparator<T> : Comparator<T>{
    override fun compare(lhs: T, rhs: T): Int {
        val lhs2 = lhs as CommentDM
        val rhs2 = rhs as CommentDM
        // Passing rhs before lhs reverses compareValues' natural ascending order.
        return compareValues(rhs2.aid, lhs2.aid)
    }
}
