package org.welnovel.ui.knockknock

import io.grpc.Server
import io.reactivex.Observable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.welnovel.messenger.NotificationCenter
import pelrovik.MessageTypes
import server.KnockMediaServer
import solvavel.KnockMediaServiceGrpc
import solvavel.MediaProto
import testutil.AppTest
import testutil.GrpcTest

@RunWith(RobolectricTestRunner::class)
class KnockMediaTest {

    private val server = KnockMediaServer()
    private lateinit var grpc: Server
    private lateinit var sessions: SessionManager
    private val bytes = ByteArray(40000) { (it * 31 % 251).toByte() }

    @Before
    fun start() {
        grpc = GrpcTest.start(server)
        sessions = SessionManager(0)
    }

    @After
    fun stop() {
        sessions.channel.shutdownNow()
        grpc.shutdownNow()
    }

    private fun download(fid: String, file: FileChannel): Observable<Int> {
        val ticket = MediaProto.Ticket.newBuilder().setFid(fid).build()
        val video = MessageTypes.VideoDetails.newBuilder().setSize(bytes.size.toLong()).build()
        return Observable.create(ObservableBridge<MediaProto.Chunk> {
            KnockMediaServiceGrpc.newStub(sessions.channel).download(ticket, it)
        }).map { ChannelOpenCheck(file)(it) }.map { ChunkWriter(file, sessions, fid, video)(it) }
    }

    @Test
    fun anImageIsUploadedAnnouncedAndDownloadedChunkByChunkWithProgress() {
        val image = File.createTempFile("knock", ".jpg").apply { writeBytes(bytes) }
        var uploaded: Any? = null
        NotificationCenter.getInstance(0).addObserver({ _, _, args -> uploaded = args[0] }, NotificationCenter.knockMediaUploaded)
        val details = MessageTypes.ImageDetails.newBuilder().setWidth(300).setHeight(400).build()

        sessions.uploadFile(image.path, 1, details, SaveUuidActionTwo(sessions, "uuid-1"))

        AppTest.waitFor { uploaded != null }
        assertEquals("uuid-1", uploaded)
        assertArrayEquals(bytes, server.file("f1"))
        assertEquals(300, server.image("f1").width)

        val target = File.createTempFile("knock", ".mp4")
        RandomAccessFile(target, "rw").channel.use { file ->
            val written = download("f1", file).toList().blockingGet()
            assertEquals(5, written.size)
            assertEquals(bytes.size, written.sum())
        }
        assertEquals(1f, sessions.progressMap["f1"])
        assertArrayEquals(bytes, target.readBytes())
    }

    @Test
    fun aDownloadIntoAClosedFileStopsWithAnError() {
        val image = File.createTempFile("knock", ".jpg").apply { writeBytes(bytes) }
        sessions.uploadFile(image.path, 1, MessageTypes.ImageDetails.getDefaultInstance(), EmptyAction)
        AppTest.waitFor { server.file("f1") != null }

        val file = RandomAccessFile(File.createTempFile("knock", ".mp4"), "rw").channel
        file.close()
        var error: Throwable? = null
        download("f1", file).blockingSubscribe({}, { error = it })

        assertEquals("File channel has been closed, abort current download task", error?.message)
        assertEquals(null, sessions.progressMap["f1"])
    }
}
