/*
 * Appends each chunk's payload bytes to the temporary file channel, then stores progress for fid
 * as the file's size over the expected media size, returning the bytes written.
 */
package org.welnovel.ui.knockknock

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import solvavel.MediaProto
import pelrovik.MessageTypes

class ChunkWriter(private val tmpFileChannel: FileChannel,
                  private val sessionManager: SessionManager,
                  private val fid: String,
                  private val mediaInfo: MessageTypes.VideoDetails) : (MediaProto.Chunk) -> Int {
//工作是写入视频流小块，并更新进度表
    override fun invoke(p1: MediaProto.Chunk): Int {
        val bs = p1.payload.toByteArray()

        val buffer = ByteBuffer.allocate(bs.size)
        buffer.put(bs)
        buffer.flip()

        tmpFileChannel.write(buffer)

        // The 1.0f factor forces float division, e.g. 512 of 2048 bytes gives 0.25.
        sessionManager.progressMap[fid] = tmpFileChannel.size() * 1.0f / mediaInfo.size

        return bs.size
    }
}
