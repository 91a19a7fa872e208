package srv.upload

import com.google.protobuf.ByteString
import io.grpc.ManagedChannel
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.welnovel.ui.knockknock.ObservableBridge
import server.UploadServer
import testutil.GrpcTest

@RunWith(RobolectricTestRunner::class)
class UploadServiceTest {

    private val server = UploadServer()
    private lateinit var grpc: Server
    private lateinit var channel: ManagedChannel
    private val bytes = ByteArray(20000) { (it % 127).toByte() }

    @Before
    fun start() {
        grpc = GrpcTest.start(server)
        channel = GrpcTest.channel()
    }

    @After
    fun stop() {
        channel.shutdownNow()
        grpc.shutdownNow()
    }

    @Test
    fun aPictureIsUploadedInPiecesThenDescribedAndDownloaded() {
        val progress = Observable.create(ObservableBridge<UploadMessages.ProgressMessage> { answer ->
            val pieces = UploadServiceGrpc.newStub(channel).uploadPicture(answer)
            for (offset in bytes.indices step 7000) {
                val data = ByteString.copyFrom(bytes, offset, minOf(7000, bytes.size - offset))
                pieces.onNext(UploadMessages.UploadChunk.newBuilder().setName("a.jpg").setData(data).build())
            }
            pieces.onCompleted()
        }).blockingFirst()
        assertEquals("pictures/a.jpg", progress.name)
        assertEquals(20000L, progress.received)

        val stub = UploadServiceGrpc.newBlockingStub(channel)
        val name = UploadMessages.ProgressInfo.newBuilder().setName("pictures/a.jpg").build()
        assertEquals(20000L, stub.download1File(name).size)
        assertTrue(stub.download2File(name).exists)
        val copy = ByteArrayOutputStream()
        stub.downloadFile(UploadMessages.NamedFlag.newBuilder().setName("pictures/a.jpg").build())
            .forEach { copy.write(it.data.toByteArray()) }
        assertArrayEquals(bytes, copy.toByteArray())

        val auth = stub.momentGetPostAuth(UploadMessages.UploadRequest.newBuilder().setUid(7).setPostId("p1").build())
        assertTrue(server.isIssued(auth.token))
    }

    @Test
    fun severalFilesGoInOneCallAndAMissingOneIsReportedNotFound() {
        val batch = Observable.create(ObservableBridge<UploadMessages.SchemaBatch> { answer ->
            val items = UploadServiceGrpc.newStub(channel).upload1File(answer)
            for (name in listOf("x.txt", "y.txt")) {
                items.onNext(UploadMessages.UploadItem.newBuilder().setName(name).setData(ByteString.copyFromUtf8(name)).build())
            }
            items.onCompleted()
        }).blockingFirst()
        assertEquals(listOf("files/x.txt", "files/y.txt"), batch.namesList)

        val stub = UploadServiceGrpc.newBlockingStub(channel)
        val missing = UploadMessages.ProgressInfo.newBuilder().setName("files/z.txt").build()
        assertEquals(404, stub.download1File(missing).code)
        assertFalse(stub.download2File(missing).exists)
        val error = runCatching {
            stub.downloadFile(UploadMessages.NamedFlag.newBuilder().setName("files/z.txt").build()).hasNext()
        }.exceptionOrNull() as StatusRuntimeException
        assertEquals(Status.Code.NOT_FOUND, error.status.code)
    }
}
