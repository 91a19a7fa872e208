/*
 * Stand-in for the comment server (srv.comment.CommentService, not available): keeps the comments
 * of each post, their likes ("opinions") and, per post, a list of comment events, all in memory.
 */
package server;

import app.comment.CommentProto.*;
import app.comment.CommentService;
import io.grpc.stub.StreamObserver;
import srv.schema.RecordProto.Item;
import srv.schema.RecordProto.SampleBatch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.KnockSessionServer.reply;

public class CommentServer extends CommentService.CommentServiceImplBase {

    private final Map<Long, Item> comments = new LinkedHashMap<>();
    private final Set<String> opinions = new HashSet<>();
    private final List<Event> events = new ArrayList<>();
    private long nextId;
    private long clock;

    private static Status status(long code, String message) {
        return Status.newBuilder().setCode(code).setMessage(message).build();
    }

    private List<Item> commentsOf(long post) {
        List<Item> list = new ArrayList<>();
        for (Item item : comments.values()) {
            if (item.getUid() == post) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public synchronized void commentAdd(Item request, StreamObserver<Item> answer) {
        Item item = request.toBuilder().setId(++nextId).build();
        comments.put(item.getId(), item);
        events.add(Event.newBuilder().setTimestamp(++clock).setUid((int) item.getUid()).setType(1)
                .setStartTime(item.getId()).setContent(item.getContent()).build());
        reply(answer, item);
    }

    /** Metrics: uid is the post, count the most comments to return. */
    @Override
    public synchronized void commentBrowse(Metrics request, StreamObserver<SampleBatch> answer) {
        List<Item> list = commentsOf(request.getUid());
        SampleBatch.Builder batch = SampleBatch.newBuilder().setTotal(list.size());
        batch.addAllItems(list.subList(0, (int) Math.min(request.getCount(), list.size())));
        reply(answer, batch.build());
    }

    /** Measurement: uid is the comment. */
    @Override
    public synchronized void commentDel(Measurement request, StreamObserver<Status> answer) {
        boolean removed = comments.remove(request.getUid()) != null;
        reply(answer, removed ? status(0, "deleted") : status(404, "no comment " + request.getUid()));
    }

    /** IdList: values are posts; one batch of comments for each. */
    @Override
    public synchronized void commentList(IdList request, StreamObserver<BatchList> answer) {
        BatchList.Builder list = BatchList.newBuilder();
        for (int i = 0; i < request.getValuesCount(); i++) {
            long post = request.getValues(i);
            list.addBatches(Batch.newBuilder().setBatchId(post).addAllEntries(commentsOf(post)));
        }
        reply(answer, list.build());
    }

    /** Deletes the post's (uid's) events up to the header's timestamp. */
    @Override
    public synchronized void commentMessageDel(Header request, StreamObserver<Status> answer) {
        int before = events.size();
        events.removeIf(e -> e.getUid() == request.getUid() && e.getTimestamp() <= request.getTimestamp());
        reply(answer, status(0, "deleted " + (before - events.size())));
    }

    /** The post's (uid's) events after the header's timestamp. */
    @Override
    public synchronized void commentMessageList(Header request, StreamObserver<EventList> answer) {
        EventList.Builder list = EventList.newBuilder();
        for (Event e : events) {
            if (e.getUid() == request.getUid() && e.getTimestamp() > request.getTimestamp()) {
                list.addEvents(e);
            }
        }
        reply(answer, list.build());
    }

    /** The post's (uid's) events whose timestamps are among the values. */
    @Override
    public synchronized void commentMessagePushList(ValueList request, StreamObserver<EventList> answer) {
        EventList.Builder list = EventList.newBuilder();
        for (Event e : events) {
            for (int i = 0; i < request.getValuesCount2(); i++) {
                if (e.getUid() == request.getUid() && e.getTimestamp() == request.getValues2(i)) {
                    list.addEvents(e);
                }
            }
        }
        reply(answer, list.build());
    }

    /** Item: id is the comment liked, uid the user. */
    @Override
    public synchronized void opinionAdd(Item request, StreamObserver<Status> answer) {
        if (!comments.containsKey(request.getId())) {
            reply(answer, status(404, "no comment " + request.getId()));
            return;
        }
        opinions.add(request.getId() + "/" + request.getUid());
        reply(answer, status(0, "liked"));
    }

    /** Metrics: uid is the comment, count the user. */
    @Override
    public synchronized void opinionDel(Metrics request, StreamObserver<Status> answer) {
        boolean removed = opinions.remove(request.getUid() + "/" + request.getCount());
        reply(answer, removed ? status(0, "unliked") : status(404, "no opinion"));
    }

    public synchronized int opinionCount(long comment) {
        int n = 0;
        for (String o : opinions) {
            if (o.startsWith(comment + "/")) {
                n++;
            }
        }
        return n;
    }
}
