package org.welnovel.ui.moment.db.dbmodel

import java.util.Comparator

/** Orders comments by create time, newest first. */
internal class CreateTimeDescComparator<T> : Comparator<T>{
    /**
     * Throws ClassCastException unless both are CommentDM; swapped arguments give descending
     * order.
     */
    override fun compare(lhs: T, rhs: T): Int {
        val lhs2 = lhs as CommentDM
        val rhs2 = rhs as CommentDM
        return compareValues(rhs2.createTime, lhs2.createTime)
    }
}
