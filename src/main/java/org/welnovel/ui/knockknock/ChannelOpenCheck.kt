/*
 * Passes each chunk through unchanged, but throws to abort the stream once the temporary file
 * channel has been closed.
 */
package org.welnovel.ui.knockknock

import java.nio.channels.FileChannel
import solvavel.MediaProto

class ChannelOpenCheck(private val tmpFileChannel: FileChannel) : (MediaProto.Chunk) -> MediaProto.Chunk {
    override fun invoke(p1: MediaProto.Chunk): MediaProto.Chunk {
        if (!tmpFileChannel.isOpen) {
//检验通道是否已关闭
            throw Exception("File channel has been closed, abort current download task")
        }
        return p1
    }
}
