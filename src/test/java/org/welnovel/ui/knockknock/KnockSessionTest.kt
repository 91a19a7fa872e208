package org.welnovel.ui.knockknock

import cyrivo.KnockSessionProto
import cyrivo.KnockSessionServiceGrpc
import io.grpc.Server
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.KnockSessionServer
import testutil.AppTest
import testutil.GrpcTest

@RunWith(RobolectricTestRunner::class)
class KnockSessionTest {

    private val server = KnockSessionServer()
    private lateinit var grpc: Server
    private lateinit var sessions: SessionManager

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

    private fun build(uid: Int, token: String): Observable<KnockSessionProto.ResultInfo> {
        val request = KnockSessionProto.PeerInfo.newBuilder().setUid(uid).setToken(token).build()
        return Observable.create(ObservableBridge<KnockSessionProto.ResultInfo> {
            KnockSessionServiceGrpc.newStub(sessions.channel).buildSession(request, it)
        }).retry { times, error -> TokenRetryPredicate(times, error) }
    }

    @Test
    fun aSessionIsBuiltMatchedKeptAliveUpdatedLeftAndDestroyed() {
        server.setToken(7, "t7")
        server.setToken(8, "t8")
        val mine = build(7, "t7").blockingFirst().sessionId
        build(8, "t8").blockingFirst()
        val stub = sessions.sessionStub

        val match = stub.sessionMatch(KnockSessionProto.MatchList.newBuilder().setSessionId(mine).build())
        assertEquals(0, match.code)
        assertEquals(8, match.peerUid)
        assertEquals(7, stub.getMatchInfo(KnockSessionProto.AccountInfo.newBuilder().setUid(8).build()).peerUid)

        val heartbeat = Ref.IntRef().apply { element = 5 }
        val keepAlive = KnockSessionProto.UserInfo.newBuilder().setSessionId(mine).setHeartbeatId(5).build()
        val alive = Observable.fromCallable { KeepAliveCallable(sessions, keepAlive, heartbeat)() }.blockingFirst()
        assertEquals(0, alive.reply.code)
        assertEquals(5, alive.reply.heartbeatId)
        assertEquals(5, alive.heartBeatId)

        assertEquals(0, stub.sessionUpdate(KnockSessionProto.SessionInfo.newBuilder().setSessionId(mine).setStatus("typing").build()).code)
        assertEquals("typing", server.session(mine).status)

        assertEquals(0, stub.leaveChatting(KnockSessionProto.ChannelInfo.newBuilder().setSessionId(mine).build()).code)
        assertEquals(0, stub.getMatchInfo(KnockSessionProto.AccountInfo.newBuilder().setUid(8).build()).peerUid)

        assertEquals(0, stub.sessionDestroy(KnockSessionProto.CredentialInfo.newBuilder().setSessionId(mine).build()).code)
        assertEquals(404, KeepAliveCallable(sessions, keepAlive, heartbeat)().reply.code)
    }

    @Test
    fun aRefusedTokenIsRetriedOnceThenTheJoinFailsWithAToast() {
        server.setToken(7, "t7")
        var failed = false
        build(7, "old").subscribe({}, FailureHandler(JoinFailureAction({ failed = true }, sessions)))

        AppTest.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(failed)
        assertEquals(2, server.buildCalls())
        assertEquals("You cannot join match at this time.Please exit and try it again.", ShadowToast.getTextOfLatestToast())
    }
}
