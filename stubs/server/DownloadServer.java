/*
 * Stand-in for the download server (srv.download.DownloadService, not available): lists each
 * account's files, with the progress of the listing, and the game files of the account whose
 * token it was given.
 */
package server;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import srv.download.DownloadProto.*;
import srv.download.DownloadServiceGrpc;

public class DownloadServer extends DownloadServiceGrpc.DownloadServiceImplBase {

    private final Map<String, List<FileEntry>> files = new HashMap<>();
    private final Map<String, List<FileEntry>> gameFiles = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public synchronized void addFile(String account, String path, int size, String mimeType, boolean game) {
        FileEntry entry = FileEntry.newBuilder().setPath(path).setSize(size).setMimeType(mimeType)
                .setKey(Integer.toHexString((path + size).hashCode())).build();
        (game ? gameFiles : files).computeIfAbsent(account, k -> new ArrayList<>()).add(entry);
    }

    public synchronized void setToken(String account, String token) {
        tokens.put(token, account);
    }

    private static void send(List<FileEntry> list, StreamObserver<FileEntry> answer) {
        for (int i = 0; i < list.size(); i++) {
            answer.onNext(list.get(i).toBuilder().setPriority(i).setProgress((i + 1f) / list.size()).build());
        }
        answer.onCompleted();
    }

    @Override
    public synchronized void downloadFile(SyncOptions request, StreamObserver<FileEntry> answer) {
        if (!request.isEnabled()) {
            answer.onError(Status.FAILED_PRECONDITION.withDescription("sync is off").asRuntimeException());
            return;
        }
        send(files.getOrDefault(request.getPath(), new ArrayList<>()), answer);
    }

    @Override
    public synchronized void downloadGameFile(AuthToken request, StreamObserver<FileEntry> answer) {
        String account = tokens.get(request.getToken());
        if (account == null) {
            answer.onError(Status.PERMISSION_DENIED.withDescription("unknown token").asRuntimeException());
            return;
        }
        send(gameFiles.getOrDefault(account, new ArrayList<>()), answer);
    }
}
