/*
 * Stand-in for the upload server (srv.upload.UploadService, not available): stores uploaded files,
 * pictures and sounds by name, sends stored files back in pieces, tells their size, and issues
 * moment post tokens.
 */
package server;

import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import srv.upload.UploadMessages.*;
import srv.upload.UploadServiceGrpc;

import static server.KnockSessionServer.reply;

public class UploadServer extends UploadServiceGrpc.UploadServiceImplBase {

    private static final int CHUNK_SIZE = 8 * 1024;

    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private int issued;

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized boolean isIssued(String token) {
        return tokens.contains(token);
    }

    private synchronized String store(String name, byte[] bytes) {
        files.put(name, bytes);
        return name;
    }

    /** Collects the pieces of one file and stores it under folder/name. */
    private StreamObserver<UploadChunk> receive(String folder, StreamObserver<ProgressMessage> answer) {
        return new StreamObserver<UploadChunk>() {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            String name = "";

            @Override
            public void onNext(UploadChunk chunk) {
                name = chunk.getName();
                byte[] data = chunk.getData().toByteArray();
                bytes.write(data, 0, data.length);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                String stored = store(folder + "/" + name, bytes.toByteArray());
                reply(answer, ProgressMessage.newBuilder().setName(stored).setReceived(bytes.size()).build());
            }
        };
    }

    @Override
    public StreamObserver<UploadChunk> uploadFile(StreamObserver<ProgressMessage> answer) {
        return receive("files", answer);
    }

    @Override
    public StreamObserver<UploadChunk> uploadPicture(StreamObserver<ProgressMessage> answer) {
        return receive("pictures", answer);
    }

    @Override
    public StreamObserver<UploadChunk> uploadSound(StreamObserver<ProgressMessage> answer) {
        return receive("sounds", answer);
    }

    @Override
    public StreamObserver<UploadItem> upload1File(StreamObserver<SchemaBatch> answer) {
        return new StreamObserver<UploadItem>() {
            final List<String> names = new ArrayList<>();

            @Override
            public void onNext(UploadItem item) {
                names.add(store("files/" + item.getName(), item.getData().toByteArray()));
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                reply(answer, SchemaBatch.newBuilder().addAllNames(names).build());
            }
        };
    }

    @Override
    public void downloadFile(NamedFlag request, StreamObserver<MediaEntry> answer) {
        byte[] bytes = file(request.getName());
        if (bytes == null) {
            answer.onError(Status.NOT_FOUND.withDescription("no file " + request.getName()).asRuntimeException());
            return;
        }
        for (int offset = 0; offset < bytes.length; offset += CHUNK_SIZE) {
            int size = Math.min(CHUNK_SIZE, bytes.length - offset);
            answer.onNext(MediaEntry.newBuilder().setData(ByteString.copyFrom(bytes, offset, size)).build());
        }
        answer.onCompleted();
    }

    @Override
    public void download1File(ProgressInfo request, StreamObserver<ErrorInfo> answer) {
        byte[] bytes = file(request.getName());
        reply(answer, bytes == null ? ErrorInfo.newBuilder().setCode(404).build()
                : ErrorInfo.newBuilder().setSize(bytes.length).build());
    }

    @Override
    public void download2File(ProgressInfo request, StreamObserver<UploadStatus> answer) {
        byte[] bytes = file(request.getName());
        reply(answer, UploadStatus.newBuilder().setExists(bytes != null).setSize(bytes == null ? 0 : bytes.length).build());
    }

    @Override
    public synchronized void momentGetPostAuth(UploadRequest request, StreamObserver<UploadInfo> answer) {
        String token = request.getUid() + "-" + request.getPostId() + "-" + (++issued);
        tokens.add(token);
        reply(answer, UploadInfo.newBuilder().setToken(token).build());
    }
}
