package srv.download

import io.grpc.ManagedChannel
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusRuntimeException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.DownloadServer
import testutil.GrpcTest

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    private val server = DownloadServer()
    private lateinit var grpc: Server
    private lateinit var channel: ManagedChannel

    @Before
    fun start() {
        grpc = GrpcTest.start(server)
        channel = GrpcTest.channel()
        server.addFile("ann", "docs/a.pdf", 100, "application/pdf", false)
        server.addFile("ann", "docs/b.png", 200, "image/png", false)
        server.addFile("ann", "games/g.zip", 300, "application/zip", true)
        server.setToken("ann", "secret")
    }

    @After
    fun stop() {
        channel.shutdownNow()
        grpc.shutdownNow()
    }

    @Test
    fun anAccountsFilesAndItsGameFilesStreamWithProgress() {
        val stub = DownloadServiceGrpc.newBlockingStub(channel)
        val files = stub.downloadFile(DownloadProto.SyncOptions.newBuilder().setPath("ann").setEnabled(true).build())
            .asSequence().toList()
        assertEquals(listOf("docs/a.pdf", "docs/b.png"), files.map { it.path })
        assertEquals(listOf(0.5f, 1f), files.map { it.progress })
        assertEquals(200, files[1].size)

        val games = stub.downloadGameFile(DownloadProto.AuthToken.newBuilder().setToken("secret").build()).asSequence().toList()
        assertEquals(listOf("games/g.zip"), games.map { it.path })
    }

    @Test
    fun anUnknownTokenAndSyncSwitchedOffAreRefused() {
        val stub = DownloadServiceGrpc.newBlockingStub(channel)
        fun codeOf(call: () -> Unit) = (runCatching(call).exceptionOrNull() as StatusRuntimeException).status.code

        assertEquals(Status.Code.PERMISSION_DENIED, codeOf {
            stub.downloadGameFile(DownloadProto.AuthToken.newBuilder().setToken("guess").build()).hasNext()
        })
        assertEquals(Status.Code.FAILED_PRECONDITION, codeOf {
            stub.downloadFile(DownloadProto.SyncOptions.newBuilder().setPath("ann").build()).hasNext()
        })
    }
}
