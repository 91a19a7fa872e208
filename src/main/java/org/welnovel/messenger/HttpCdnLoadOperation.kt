/*
 * Nests a private comparator that ranks download parts by ascending offset.
 */
package org.welnovel.messenger

import org.welnovel.tgnet.NetObjects

internal class HttpCdnLoadOperation {
    // Orders download parts by their offset.
    private class OffsetComparator : Comparator<NetObjects.DownloadPart> {
        override fun compare(o1: NetObjects.DownloadPart, o2: NetObjects.DownloadPart): Int {
            // Equal offsets compare as zero, so their relative order is left to the sort.
            return compareValues(o1.offset, o2.offset)
        }

    }
}
