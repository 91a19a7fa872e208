package app.comment;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import server.CommentServer;
import srv.schema.RecordProto;
import testutil.GrpcTest;

@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {

    private final CommentServer server = new CommentServer();
    private Server grpc;
    private ManagedChannel channel;
    private CommentService.CommentServiceBlockingStub stub;

    @Before
    public void start() throws Exception {
        grpc = GrpcTest.start(server);
        channel = GrpcTest.channel();
        stub = CommentService.newBlockingStub(channel);
    }

    @After
    public void stop() {
        channel.shutdownNow();
        grpc.shutdownNow();
    }

    private RecordProto.Item add(long post, String text) {
        return stub.commentAdd(RecordProto.Item.newBuilder().setUid(post).setContent(text).build());
    }

    @Test
    public void commentsAreAddedBrowsedListedLikedAndDeleted() {
        RecordProto.Item first = add(5, "first");
        add(5, "second");
        add(6, "elsewhere");
        assertEquals(1, first.getId());

        RecordProto.SampleBatch page = stub.commentBrowse(CommentProto.Metrics.newBuilder().setUid(5).setCount(1).build());
        assertEquals(2, page.getTotal());
        assertEquals("first", page.getItems(0).getContent());

        CommentProto.BatchList lists = stub.commentList(CommentProto.IdList.newBuilder().addValues(5).addValues(6).build());
        assertEquals(2, lists.getBatches(0).getEntriesCount());
        assertEquals("elsewhere", lists.getBatches(1).getEntries(0).getContent());

        assertEquals(0, stub.opinionAdd(RecordProto.Item.newBuilder().setId(first.getId()).setUid(9).build()).getCode());
        assertEquals(1, server.opinionCount(first.getId()));
        CommentProto.Metrics unlike = CommentProto.Metrics.newBuilder().setUid(first.getId()).setCount(9).build();
        assertEquals(0, stub.opinionDel(unlike).getCode());
        assertEquals(404, stub.opinionDel(unlike).getCode());

        assertEquals(0, stub.commentDel(CommentProto.Measurement.newBuilder().setUid(first.getId()).build()).getCode());
        assertEquals(404, stub.commentDel(CommentProto.Measurement.newBuilder().setUid(first.getId()).build()).getCode());
        assertEquals(1, stub.commentBrowse(CommentProto.Metrics.newBuilder().setUid(5).setCount(10).build()).getTotal());
    }

    @Test
    public void commentEventsAreListedAfterATimeAndDeletedUpToIt() {
        add(5, "a");
        add(5, "b");
        add(6, "c");
        CommentProto.Header since1 = CommentProto.Header.newBuilder().setUid(5).setTimestamp(1).build();

        CommentProto.EventList after = stub.commentMessageList(since1);
        assertEquals(1, after.getEventsCount());
        assertEquals("b", after.getEvents(0).getContent());
        assertEquals(2, stub.commentMessagePushList(CommentProto.ValueList.newBuilder().setUid(5).addValues(1).addValues(2).addValues(3).build()).getEventsCount());

        assertEquals("deleted 1", stub.commentMessageDel(since1).getMessage());
        assertEquals(1, stub.commentMessageList(CommentProto.Header.newBuilder().setUid(5).build()).getEventsCount());
    }
}
