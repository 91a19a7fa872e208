package org.welnovel.ui.knockknock

import cyrivo.KnockSessionProto
import io.grpc.Server
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.welnovel.messenger.NotificationCenter
import pelrovik.KnockMessageServiceGrpc
import pelrovik.MessageTypes
import server.KnockMessageServer
import server.KnockSessionServer
import testutil.AppTest
import testutil.GrpcTest

/** Two matched users, 7 (account 0) and 8 (account 1): 8 receives what 7 sends. */
@RunWith(RobolectricTestRunner::class)
class KnockMessageTest {

    private val sessionServer = KnockSessionServer()
    private val server = KnockMessageServer(sessionServer)
    private lateinit var grpc: Server
    private lateinit var sender: SessionManager
    private lateinit var receiver: SessionManager
    private lateinit var senderSession: String
    private lateinit var stream: Disposable
    private val posted = ArrayList<MessageTypes.Notification2>()
    private var handled = 0

    @Before
    fun start() {
        grpc = GrpcTest.start(sessionServer, server)
        sender = SessionManager(0)
        receiver = SessionManager(1)
        sessionServer.setToken(7, "t7")
        sessionServer.setToken(8, "t8")
        senderSession = buildSession(sender, 7)
        val receiverSession = buildSession(receiver, 8)
        sender.sessionStub.sessionMatch(KnockSessionProto.MatchList.newBuilder().setSessionId(senderSession).build())

        NotificationCenter.getInstance(1).addObserver({ _, _, args -> posted.add(args[0] as MessageTypes.Notification2) },
            NotificationCenter.knockMessageReceived)
        val session = MessageTypes.Session.newBuilder().setSessionId(receiverSession).setUid(8).build()
        stream = Observable.create(ObservableBridge<MessageTypes.Notification2> {
            KnockMessageServiceGrpc.newStub(receiver.channel).messageRecv(session, it)
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ MessageReceiveHandler({ handled++ }, receiver)(it) }, { ErrorLogHandler(it) })
    }

    private fun buildSession(manager: SessionManager, uid: Int): String =
        manager.sessionStub.buildSession(KnockSessionProto.PeerInfo.newBuilder().setUid(uid).setToken("t$uid").build()).sessionId

    @After
    fun stop() {
        stream.dispose()
        sender.channel.shutdownNow()
        receiver.channel.shutdownNow()
        grpc.shutdownNow()
    }

    private fun send(type: Int, text: String): Long =
        KnockMessageServiceGrpc.newBlockingStub(sender.channel).messageSend(MessageTypes.ChatMessage.newBuilder()
            .setSessionId(senderSession).setUid(7).setType(type).setText(text).build()).msgId

    @Test
    fun aSentMediaMessageReachesThePeerAndIsPosted() {
        assertEquals(1L, send(11, "f1"))

        AppTest.waitFor { posted.size == 1 }
        assertEquals("f1", posted[0].text)
        assertEquals("f1", receiver.mediaText)
        assertTrue(receiver.mediaDone)
        assertEquals(1L, receiver.msgId)

        assertEquals(2L, send(12, "seen"))
        AppTest.waitFor { posted.size == 2 }
        assertTrue(receiver.statusFlag)
        assertEquals(2L, receiver.msgId)
    }

    @Test
    fun aContactRequestIsHandledButNeitherPostedNorCountedAsAMessage() {
        val stub = KnockMessageServiceGrpc.newBlockingStub(sender.channel)
        val join = MessageTypes.SessionRequest.newBuilder().setSessionId(senderSession).setContactUid(8).build()
        assertEquals(0, stub.joinContact(join).code)

        AppTest.waitFor { handled == 1 }
        assertEquals(0, posted.size)
        assertEquals(0L, receiver.msgId)

        val allow = MessageTypes.Account.newBuilder().setUid(8).setContactUid(7).build()
        assertEquals(0, KnockMessageServiceGrpc.newBlockingStub(receiver.channel).allowContact(allow).code)
        assertTrue(server.areContacts(7, 8))
        assertEquals(404, stub.allowContact(MessageTypes.Account.newBuilder().setUid(7).setContactUid(9).build()).code)
    }
}
