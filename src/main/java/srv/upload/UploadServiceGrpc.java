/*
 * Describes the gRPC service named by SERVICE_NAME, with eight methods: four client-streaming
 * uploads, one server-streaming download and three unary calls. Each method's descriptor is built
 * on first use and cached in a static volatile field, and getServiceDescriptor collects all eight.
 * On the server, a subclass of UploadServiceImplBase overrides the methods it serves. bindService
 * wires each descriptor to a MethodHandlers instance that carries an integer id and routes
 * incoming calls back to that subclass. On the client, the three stub classes send calls over a
 * Channel using the same cached descriptors. Every lazy build locks on the one class monitor.
 */
package srv.upload;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;

import java.util.Iterator;

/**
 * Static holder only: every member is static or a nested type, and the private constructor below
 * stops it from being instantiated.
 */
public final class UploadServiceGrpc {

  /**
   * Private and empty, so nothing outside can create an instance of this holder.
   */
  private UploadServiceGrpc() {}

  /**
   * Passed with each method name to generateFullMethodName, giving for example
   * "srv.upload.UploadService/UploadFile". The result must match the fullMethodName in each
   * RpcMethod annotation, or callers and handlers would disagree on the route.
   */
  public static final String SERVICE_NAME = "srv.upload.UploadService";

  /**
   * Cached descriptor, null until the first getUploadFileMethod call. It is volatile so that a
   * descriptor assigned inside the synchronized block is fully visible to threads that read the
   * field without taking the lock.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadFileMethod;

  /**
   * The annotation restates the route, call type and message classes that the builder below sets
   * at run time; the two must stay in step.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/UploadFile",
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING,
      requestType = srv.upload.UploadMessages.UploadChunk.class,
      responseType = srv.upload.UploadMessages.ProgressMessage.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadFileMethod() {
    // Local copy so the common path, where the descriptor already exists, costs a single volatile
    // read and returns that same reference.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage> getUploadFileMethod;
    // First check runs without the lock; once the field is set, later calls never enter the
    // synchronized block.
    if ((getUploadFileMethod = UploadServiceGrpc.getUploadFileMethod) == null) {
      // Locks on the class object, the same monitor used by every descriptor getter here and by
      // getServiceDescriptor, so all lazy builds run one at a time.
      synchronized (UploadServiceGrpc.class) {
        // Second check under the lock: another thread may have built and stored the descriptor
        // while this one waited. Without it, each waiting thread would build and publish its own
        // descriptor.
        if ((getUploadFileMethod = UploadServiceGrpc.getUploadFileMethod) == null) {
          // Stores the new descriptor in both the field and the local in one expression.
          // CLIENT_STREAMING means many UploadChunk requests and one ProgressMessage reply. Each
          // marshaller is derived from the protobuf lite default instance of its message type.
          // setSampledToLocalTracing(true) marks calls on this method for local trace sampling.
          UploadServiceGrpc.getUploadFileMethod = getUploadFileMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadChunk.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ProgressMessage.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than reading the volatile field again, so the caller gets the exact
    // reference that was checked or built.
    return getUploadFileMethod;
  }

  /**
   * Cache for the UploadPicture descriptor. It has the same message types and call type as
   * UploadFile and differs only in the route name.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadPictureMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/UploadPicture",
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING,
      requestType = srv.upload.UploadMessages.UploadChunk.class,
      responseType = srv.upload.UploadMessages.ProgressMessage.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadPictureMethod() {
    // Same double-checked build as getUploadFileMethod; only the method name "UploadPicture" in
    // the full route differs.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage> getUploadPictureMethod;
    if ((getUploadPictureMethod = UploadServiceGrpc.getUploadPictureMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getUploadPictureMethod = UploadServiceGrpc.getUploadPictureMethod) == null) {
          UploadServiceGrpc.getUploadPictureMethod = getUploadPictureMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadPicture"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadChunk.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ProgressMessage.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadPictureMethod;
  }

  /**
   * Cache for the UploadSound descriptor, again client-streaming UploadChunk to ProgressMessage
   * under its own route name.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadSoundMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/UploadSound",
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING,
      requestType = srv.upload.UploadMessages.UploadChunk.class,
      responseType = srv.upload.UploadMessages.ProgressMessage.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk,
      srv.upload.UploadMessages.ProgressMessage> getUploadSoundMethod() {
    // Same lazy build pattern. The route becomes "srv.upload.UploadService/UploadSound".
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage> getUploadSoundMethod;
    if ((getUploadSoundMethod = UploadServiceGrpc.getUploadSoundMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getUploadSoundMethod = UploadServiceGrpc.getUploadSoundMethod) == null) {
          UploadServiceGrpc.getUploadSoundMethod = getUploadSoundMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.UploadChunk, srv.upload.UploadMessages.ProgressMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadSound"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadChunk.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ProgressMessage.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadSoundMethod;
  }

  /**
   * Cache for Upload1File. It is the one upload that streams UploadItem messages and gets back a
   * single SchemaBatch, so its marshallers differ from the other three uploads.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadItem,
      srv.upload.UploadMessages.SchemaBatch> getUpload1FileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/Upload1File",
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING,
      requestType = srv.upload.UploadMessages.UploadItem.class,
      responseType = srv.upload.UploadMessages.SchemaBatch.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadItem,
      srv.upload.UploadMessages.SchemaBatch> getUpload1FileMethod() {
    // Double-checked build as above, using UploadItem and SchemaBatch default instances for the
    // marshallers.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadItem, srv.upload.UploadMessages.SchemaBatch> getUpload1FileMethod;
    if ((getUpload1FileMethod = UploadServiceGrpc.getUpload1FileMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getUpload1FileMethod = UploadServiceGrpc.getUpload1FileMethod) == null) {
          UploadServiceGrpc.getUpload1FileMethod = getUpload1FileMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.UploadItem, srv.upload.UploadMessages.SchemaBatch>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Upload1File"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadItem.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.SchemaBatch.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpload1FileMethod;
  }

  /**
   * Cache for DownloadFile, the only SERVER_STREAMING method: one NamedFlag request and a stream
   * of MediaEntry replies.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.NamedFlag,
      srv.upload.UploadMessages.MediaEntry> getDownloadFileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/DownloadFile",
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING,
      requestType = srv.upload.UploadMessages.NamedFlag.class,
      responseType = srv.upload.UploadMessages.MediaEntry.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.NamedFlag,
      srv.upload.UploadMessages.MediaEntry> getDownloadFileMethod() {
    // Same lazy build; the type set below is SERVER_STREAMING, which decides which ServerCalls and
    // ClientCalls helpers may be paired with this descriptor.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.NamedFlag, srv.upload.UploadMessages.MediaEntry> getDownloadFileMethod;
    if ((getDownloadFileMethod = UploadServiceGrpc.getDownloadFileMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getDownloadFileMethod = UploadServiceGrpc.getDownloadFileMethod) == null) {
          UploadServiceGrpc.getDownloadFileMethod = getDownloadFileMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.NamedFlag, srv.upload.UploadMessages.MediaEntry>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DownloadFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.NamedFlag.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.MediaEntry.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownloadFileMethod;
  }

  /**
   * Cache for Download1File, a UNARY method taking one ProgressInfo and returning one ErrorInfo.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo,
      srv.upload.UploadMessages.ErrorInfo> getDownload1FileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/Download1File",
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
      requestType = srv.upload.UploadMessages.ProgressInfo.class,
      responseType = srv.upload.UploadMessages.ErrorInfo.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo,
      srv.upload.UploadMessages.ErrorInfo> getDownload1FileMethod() {
    // Same double-checked build with type UNARY.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo, srv.upload.UploadMessages.ErrorInfo> getDownload1FileMethod;
    if ((getDownload1FileMethod = UploadServiceGrpc.getDownload1FileMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getDownload1FileMethod = UploadServiceGrpc.getDownload1FileMethod) == null) {
          UploadServiceGrpc.getDownload1FileMethod = getDownload1FileMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.ProgressInfo, srv.upload.UploadMessages.ErrorInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Download1File"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ProgressInfo.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ErrorInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownload1FileMethod;
  }

  /**
   * Cache for Download2File. It takes the same ProgressInfo request as Download1File but replies
   * with UploadStatus, so the two share a request marshaller type but not a response type.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo,
      srv.upload.UploadMessages.UploadStatus> getDownload2FileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/Download2File",
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
      requestType = srv.upload.UploadMessages.ProgressInfo.class,
      responseType = srv.upload.UploadMessages.UploadStatus.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo,
      srv.upload.UploadMessages.UploadStatus> getDownload2FileMethod() {
    // Same lazy build pattern for the "Download2File" route.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.ProgressInfo, srv.upload.UploadMessages.UploadStatus> getDownload2FileMethod;
    if ((getDownload2FileMethod = UploadServiceGrpc.getDownload2FileMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getDownload2FileMethod = UploadServiceGrpc.getDownload2FileMethod) == null) {
          UploadServiceGrpc.getDownload2FileMethod = getDownload2FileMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.ProgressInfo, srv.upload.UploadMessages.UploadStatus>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Download2File"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.ProgressInfo.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadStatus.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownload2FileMethod;
  }

  /**
   * Cache for MomentGetPostAuth, a UNARY method from UploadRequest to UploadInfo.
   */
  private static volatile io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadRequest,
      srv.upload.UploadMessages.UploadInfo> getMomentGetPostAuthMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "srv.upload.UploadService/MomentGetPostAuth",
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
      requestType = srv.upload.UploadMessages.UploadRequest.class,
      responseType = srv.upload.UploadMessages.UploadInfo.class)
  public static io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadRequest,
      srv.upload.UploadMessages.UploadInfo> getMomentGetPostAuthMethod() {
    // Same double-checked build for the "MomentGetPostAuth" route.
    io.grpc.MethodDescriptor<srv.upload.UploadMessages.UploadRequest, srv.upload.UploadMessages.UploadInfo> getMomentGetPostAuthMethod;
    if ((getMomentGetPostAuthMethod = UploadServiceGrpc.getMomentGetPostAuthMethod) == null) {
      synchronized (UploadServiceGrpc.class) {
        if ((getMomentGetPostAuthMethod = UploadServiceGrpc.getMomentGetPostAuthMethod) == null) {
          UploadServiceGrpc.getMomentGetPostAuthMethod = getMomentGetPostAuthMethod =
              io.grpc.MethodDescriptor.<srv.upload.UploadMessages.UploadRequest, srv.upload.UploadMessages.UploadInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(
                  io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MomentGetPostAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils
                      .marshaller(srv.upload.UploadMessages.UploadInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMomentGetPostAuthMethod;
  }

  /**
   * Ids read only by MethodHandlers to pick a target method. Ids 0 to 3 name unary or
   * server-streaming methods and go through the two-argument invoke. Ids 4 to 7 name
   * client-streaming methods and go through the observer-only invoke. Each id must stay distinct.
   */
  private static final int METHODID_DOWNLOAD_FILE = 0;
  private static final int METHODID_DOWNLOAD1_FILE = 1;
  private static final int METHODID_DOWNLOAD2_FILE = 2;
  private static final int METHODID_MOMENT_GET_POST_AUTH = 3;
  private static final int METHODID_UPLOAD_FILE = 4;
  private static final int METHODID_UPLOAD_PICTURE = 5;
  private static final int METHODID_UPLOAD_SOUND = 6;
  private static final int METHODID_UPLOAD1_FILE = 7;

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UploadServiceStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub bound to the given channel; the stub shares the static
    // descriptors rather than copying them.
    return new UploadServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UploadServiceBlockingStub newBlockingStub(io.grpc.Channel channel) {
    // Blocking stub: each of its calls waits on the calling thread.
    return new UploadServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UploadServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Future stub: each unary call returns at once with a future for the single reply.
    return new UploadServiceFutureStub(channel);
  }

  /**
   * Server base class. Each method, unless a subclass overrides it, fails its call with gRPC's
   * UNIMPLEMENTED status.
   */
  public static abstract class UploadServiceImplBase implements io.grpc.BindableService {

    /**
     * For a client-streaming call, the override must return the observer that receives the
     * client's chunks and must send its single reply through responseObserver.
     */
    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadFile(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      // Ends the call with UNIMPLEMENTED and returns an observer for the incoming stream, so the
      // framework still has something to deliver client messages to.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadFileMethod(), responseObserver);
    }

    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadPicture(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadPictureMethod(), responseObserver);
    }

    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadSound(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadSoundMethod(), responseObserver);
    }

    /**
     * Same contract as uploadFile but with UploadItem input and SchemaBatch output.
     */
    public StreamObserver<srv.upload.UploadMessages.UploadItem> upload1File(
        StreamObserver<srv.upload.UploadMessages.SchemaBatch> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUpload1FileMethod(), responseObserver);
    }

    /**
     * Server-streaming: the override may call onNext many times on responseObserver and then
     * onCompleted or onError.
     */
    public void downloadFile(srv.upload.UploadMessages.NamedFlag request,
        StreamObserver<srv.upload.UploadMessages.MediaEntry> responseObserver) {
      // The unary helper is used here for a server-streaming method; it only reports UNIMPLEMENTED
      // on the observer, and that step is the same for both call types.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDownloadFileMethod(), responseObserver);
    }

    /**
     * Unary: the override should send exactly one ErrorInfo and then complete, or signal an error.
     */
    public void download1File(srv.upload.UploadMessages.ProgressInfo request,
        StreamObserver<srv.upload.UploadMessages.ErrorInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDownload1FileMethod(), responseObserver);
    }

    public void download2File(srv.upload.UploadMessages.ProgressInfo request,
        StreamObserver<srv.upload.UploadMessages.UploadStatus> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDownload2FileMethod(), responseObserver);
    }

    /**
     * Unary as well; the reply type here is UploadInfo.
     */
    public void momentGetPostAuth(srv.upload.UploadMessages.UploadRequest request,
        StreamObserver<srv.upload.UploadMessages.UploadInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMomentGetPostAuthMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change how methods are registered. Each addMethod pairs a cached
     * descriptor with the ServerCalls adapter that matches its type: four
     * asyncClientStreamingCall, one asyncServerStreamingCall and three asyncUnaryCall. Each
     * pairing gets its own MethodHandlers carrying this instance and the matching METHODID. The
     * set of methods here must match the list in getServiceDescriptor, so adding or removing a
     * method means editing both.
     */
    @Override public final ServerServiceDefinition bindService() {
      // Starting from getServiceDescriptor ties the definition to SERVICE_NAME and the same eight
      // descriptors.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getUploadFileMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                srv.upload.UploadMessages.UploadChunk,
                srv.upload.UploadMessages.ProgressMessage>(
                  this, METHODID_UPLOAD_FILE)))
          .addMethod(
            getUploadPictureMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                srv.upload.UploadMessages.UploadChunk,
                srv.upload.UploadMessages.ProgressMessage>(
                  this, METHODID_UPLOAD_PICTURE)))
          .addMethod(
            getUploadSoundMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                srv.upload.UploadMessages.UploadChunk,
                srv.upload.UploadMessages.ProgressMessage>(
                  this, METHODID_UPLOAD_SOUND)))
          .addMethod(
            getUpload1FileMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                srv.upload.UploadMessages.UploadItem,
                srv.upload.UploadMessages.SchemaBatch>(
                  this, METHODID_UPLOAD1_FILE)))
          .addMethod(
            getDownloadFileMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                srv.upload.UploadMessages.NamedFlag,
                srv.upload.UploadMessages.MediaEntry>(
                  this, METHODID_DOWNLOAD_FILE)))
          .addMethod(
            getDownload1FileMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                srv.upload.UploadMessages.ProgressInfo,
                srv.upload.UploadMessages.ErrorInfo>(
                  this, METHODID_DOWNLOAD1_FILE)))
          .addMethod(
            getDownload2FileMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                srv.upload.UploadMessages.ProgressInfo,
                srv.upload.UploadMessages.UploadStatus>(
                  this, METHODID_DOWNLOAD2_FILE)))
          .addMethod(
            getMomentGetPostAuthMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                srv.upload.UploadMessages.UploadRequest,
                srv.upload.UploadMessages.UploadInfo>(
                  this, METHODID_MOMENT_GET_POST_AUTH)))
          .build();
    }
  }

  /**
   * Async stub. Calls return at once, and results arrive on the caller's StreamObserver on gRPC
   * threads. Like the other stubs it holds no state of its own beyond the channel and call options
   * kept by AbstractStub.
   */
  public static final class UploadServiceStub extends io.grpc.stub.AbstractStub<UploadServiceStub> {
    private UploadServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make a copy that has different call options but the same channel.
     */
    private UploadServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its option-changing methods, such as a deadline setter, to
     * return a new stub instead of altering this one.
     */
    @Override
    protected UploadServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UploadServiceStub(channel, callOptions);
    }

    /**
     * Opens the call and returns the request observer. The caller sends chunks with onNext and
     * must call onCompleted before the server's single ProgressMessage is delivered to
     * responseObserver.
     */
    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadFile(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      // getCallOptions is read on each call, so options set on a stub copy apply to calls made
      // through that copy.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadFileMethod(), getCallOptions()), responseObserver);
    }

    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadPicture(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadPictureMethod(), getCallOptions()), responseObserver);
    }

    public StreamObserver<srv.upload.UploadMessages.UploadChunk> uploadSound(
        StreamObserver<srv.upload.UploadMessages.ProgressMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadSoundMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Same client-streaming flow, sending UploadItem and receiving one SchemaBatch.
     */
    public StreamObserver<srv.upload.UploadMessages.UploadItem> upload1File(
        StreamObserver<srv.upload.UploadMessages.SchemaBatch> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUpload1FileMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Sends the single NamedFlag and then delivers each MediaEntry to responseObserver as it
     * arrives, followed by onCompleted or onError.
     */
    public void downloadFile(srv.upload.UploadMessages.NamedFlag request,
        StreamObserver<srv.upload.UploadMessages.MediaEntry> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDownloadFileMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends one ProgressInfo; responseObserver gets one ErrorInfo and then completion, or an
     * error.
     */
    public void download1File(srv.upload.UploadMessages.ProgressInfo request,
        StreamObserver<srv.upload.UploadMessages.ErrorInfo> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDownload1FileMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary flow as download1File, but the reply type is UploadStatus.
     */
    public void download2File(srv.upload.UploadMessages.ProgressInfo request,
        StreamObserver<srv.upload.UploadMessages.UploadStatus> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDownload2FileMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary call whose reply arrives on responseObserver.
     */
    public void momentGetPostAuth(srv.upload.UploadMessages.UploadRequest request,
        StreamObserver<srv.upload.UploadMessages.UploadInfo> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMomentGetPostAuthMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub. It has no client-streaming methods, because those require the caller to send
   * requests through an observer while waiting for the reply.
   */
  public static final class UploadServiceBlockingStub extends io.grpc.stub.AbstractStub<UploadServiceBlockingStub> {
    private UploadServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UploadServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected UploadServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UploadServiceBlockingStub(channel, callOptions);
    }

    /**
     * The returned iterator blocks in hasNext and next until the next MediaEntry arrives. A failed
     * call surfaces as a StatusRuntimeException from the iterator.
     */
    public Iterator<srv.upload.UploadMessages.MediaEntry> downloadFile(
        srv.upload.UploadMessages.NamedFlag request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDownloadFileMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the single reply arrives; a non-OK status is thrown as a StatusRuntimeException
     * instead of being returned.
     */
    public srv.upload.UploadMessages.ErrorInfo download1File(srv.upload.UploadMessages.ProgressInfo request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDownload1FileMethod(), getCallOptions(), request);
    }

    /**
     * Same blocking unary behaviour, returning UploadStatus.
     */
    public srv.upload.UploadMessages.UploadStatus download2File(srv.upload.UploadMessages.ProgressInfo request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDownload2FileMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary call; as with the others, a failure shows up as a thrown exception.
     */
    public srv.upload.UploadMessages.UploadInfo momentGetPostAuth(srv.upload.UploadMessages.UploadRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMomentGetPostAuthMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub. It covers only the three unary methods, because a single future cannot carry a
   * stream in either direction.
   */
  public static final class UploadServiceFutureStub extends io.grpc.stub.AbstractStub<UploadServiceFutureStub> {
    private UploadServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UploadServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected UploadServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UploadServiceFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the ErrorInfo reply, or fails with the call's status if the call
     * ends in error.
     */
    public ListenableFuture<srv.upload.UploadMessages.ErrorInfo> download1File(
        srv.upload.UploadMessages.ProgressInfo request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDownload1FileMethod(), getCallOptions()), request);
    }

    /**
     * Same future-based flow for Download2File.
     */
    public ListenableFuture<srv.upload.UploadMessages.UploadStatus> download2File(
        srv.upload.UploadMessages.ProgressInfo request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDownload2FileMethod(), getCallOptions()), request);
    }

    /**
     * Future for the single UploadInfo reply.
     */
    public ListenableFuture<srv.upload.UploadMessages.UploadInfo> momentGetPostAuth(
        srv.upload.UploadMessages.UploadRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMomentGetPostAuthMethod(), getCallOptions()), request);
    }
  }

  /**
   * One class serves every call type. UnaryMethod and ServerStreamingMethod share the two-argument
   * invoke, while ClientStreamingMethod and BidiStreamingMethod share the observer-only invoke.
   * The ServerCalls adapter chosen in bindService decides which invoke runs for a given method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden methods receive the routed calls.
     */
    private final UploadServiceImplBase serviceImpl;
    /**
     * One of the METHODID constants, fixed when the handler is created in bindService.
     */
    private final int methodId;

    MethodHandlers(UploadServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Handles ids 0 to 3. The casts are unchecked because Req and Resp are erased, and they hold
     * only because bindService builds each handler with the descriptor whose message types match
     * its id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_DOWNLOAD_FILE:
          // DownloadFile is server-streaming but shares this entry point with the unary methods
          // because its signature is the same.
          serviceImpl.downloadFile((srv.upload.UploadMessages.NamedFlag) request,
              (StreamObserver<srv.upload.UploadMessages.MediaEntry>) responseObserver);
          break;
        case METHODID_DOWNLOAD1_FILE:
          serviceImpl.download1File((srv.upload.UploadMessages.ProgressInfo) request,
              (StreamObserver<srv.upload.UploadMessages.ErrorInfo>) responseObserver);
          break;
        case METHODID_DOWNLOAD2_FILE:
          serviceImpl.download2File((srv.upload.UploadMessages.ProgressInfo) request,
              (StreamObserver<srv.upload.UploadMessages.UploadStatus>) responseObserver);
          break;
        case METHODID_MOMENT_GET_POST_AUTH:
          serviceImpl.momentGetPostAuth((srv.upload.UploadMessages.UploadRequest) request,
              (StreamObserver<srv.upload.UploadMessages.UploadInfo>) responseObserver);
          break;
        // Reached only if a client-streaming id is sent here, for example METHODID_UPLOAD_FILE (4)
        // paired with a unary adapter in bindService.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Handles ids 4 to 7 by asking the service for the observer that will receive the client's
     * request stream.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UPLOAD_FILE:
          // Returns the subclass's request observer as-is; the cast is needed only to match the
          // erased Req type.
          return (StreamObserver<Req>) serviceImpl.uploadFile(
              (StreamObserver<srv.upload.UploadMessages.ProgressMessage>) responseObserver);
        case METHODID_UPLOAD_PICTURE:
          return (StreamObserver<Req>) serviceImpl.uploadPicture(
              (StreamObserver<srv.upload.UploadMessages.ProgressMessage>) responseObserver);
        case METHODID_UPLOAD_SOUND:
          return (StreamObserver<Req>) serviceImpl.uploadSound(
              (StreamObserver<srv.upload.UploadMessages.ProgressMessage>) responseObserver);
        case METHODID_UPLOAD1_FILE:
          return (StreamObserver<Req>) serviceImpl.upload1File(
              (StreamObserver<srv.upload.UploadMessages.SchemaBatch>) responseObserver);
        // Reached only if a unary or server-streaming id (0 to 3) is paired with a streaming
        // adapter.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the whole-service descriptor, lazily set and volatile for the same visibility reason
   * as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern as the method getters. The getters called inside also lock the
   * class monitor, and Java monitors are reentrant, so a thread already holding the lock enters
   * again without blocking.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UploadServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all eight descriptors; bindService relies on this descriptor, so its method set
          // must match the methods registered there.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUploadFileMethod())
              .addMethod(getUploadPictureMethod())
              .addMethod(getUploadSoundMethod())
              .addMethod(getUpload1FileMethod())
              .addMethod(getDownloadFileMethod())
              .addMethod(getDownload1FileMethod())
              .addMethod(getDownload2FileMethod())
              .addMethod(getMomentGetPostAuthMethod())
              .build();
        }
      }
    }
    // Returns the reference checked or built above without reading the volatile field again.
    return result;
  }
}
