/*
 * Stand-in for the knock media server (solvavel.KnockMediaService, not available): stores each
 * uploaded file under a new file id and sends stored files back in chunks.
 */
package server;

import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import pelrovik.MessageTypes;
import solvavel.KnockMediaServiceGrpc;
import solvavel.MediaProto;

public class KnockMediaServer extends KnockMediaServiceGrpc.KnockMediaServiceImplBase {

    private static final int CHUNK_SIZE = 8 * 1024;

    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, MessageTypes.ImageDetails> images = new HashMap<>();
    private int nextId;

    public synchronized byte[] file(String fid) {
        return files.get(fid);
    }

    public synchronized MessageTypes.ImageDetails image(String fid) {
        return images.get(fid);
    }

    @Override
    public StreamObserver<MediaProto.Record> upload(StreamObserver<MediaProto.Status> answer) {
        return new StreamObserver<MediaProto.Record>() {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            MessageTypes.ImageDetails image;

            @Override
            public void onNext(MediaProto.Record record) {
                if (record.hasImage()) {
                    image = record.getImage();
                }
                byte[] payload = record.getPayload().toByteArray();
                bytes.write(payload, 0, payload.length);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                String fid;
                synchronized (KnockMediaServer.this) {
                    fid = "f" + (++nextId);
                    files.put(fid, bytes.toByteArray());
                    if (image != null) {
                        images.put(fid, image);
                    }
                }
                answer.onNext(MediaProto.Status.newBuilder().setFid(fid).build());
                answer.onCompleted();
            }
        };
    }

    @Override
    public void download(MediaProto.Ticket request, StreamObserver<MediaProto.Chunk> answer) {
        byte[] bytes = file(request.getFid());
        if (bytes == null) {
            answer.onError(Status.NOT_FOUND.withDescription("no file " + request.getFid()).asRuntimeException());
            return;
        }
        for (int offset = 0; offset < bytes.length; offset += CHUNK_SIZE) {
            int size = Math.min(CHUNK_SIZE, bytes.length - offset);
            answer.onNext(MediaProto.Chunk.newBuilder().setPayload(ByteString.copyFrom(bytes, offset, size)).build());
        }
        answer.onCompleted();
    }
}
