/*
 * Describes a two-method server-streaming RPC service for the gRPC library and gives both server
 * and client a way to use it. Each method descriptor and the service descriptor are built lazily
 * once and cached in volatile static fields. The server base class binds both methods, and
 * MethodHandlers routes each incoming call by a small integer id to the matching overridable
 * method. The client stubs share the same descriptors and differ only in how results come back:
 * through a callback observer or through a blocking iterator.
 */
package srv.download;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.RpcMethod;

import java.util.Iterator;

public final class DownloadServiceGrpc {

  private DownloadServiceGrpc() {}

  /**
   * Each method's wire name is this plus a slash and the method name, e.g.
   * srv.download.DownloadService/DownloadFile.
   */
  public static final String SERVICE_NAME = "srv.download.DownloadService";

  /**
   * Cached descriptor for DownloadFile; volatile so a thread that reads it as non-null also sees
   * the fully built descriptor.
   */
  private static volatile MethodDescriptor<DownloadProto.SyncOptions,
      DownloadProto.FileEntry> getDownloadFileMethod;

  @RpcMethod(fullMethodName = SERVICE_NAME + '/' + "DownloadFile",
      requestType = DownloadProto.SyncOptions.class,
      responseType = DownloadProto.FileEntry.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<DownloadProto.SyncOptions,
      DownloadProto.FileEntry> getDownloadFileMethod() {
    MethodDescriptor<DownloadProto.SyncOptions, DownloadProto.FileEntry> getDownloadFileMethod;
    // The first read without the lock is the fast path once the descriptor exists; the second read
    // under the class lock stops two threads that both saw null from building two different
    // descriptors.
    if ((getDownloadFileMethod = DownloadServiceGrpc.getDownloadFileMethod) == null) {
      synchronized (DownloadServiceGrpc.class) {
        if ((getDownloadFileMethod = DownloadServiceGrpc.getDownloadFileMethod) == null) {
          // Assigns the field and the local together, so the return below works whether this
          // thread built the descriptor or found it; the default instances only serve as
          // prototypes telling the protobuf-lite marshallers which message type to read and write.
          DownloadServiceGrpc.getDownloadFileMethod = getDownloadFileMethod =
              MethodDescriptor.<DownloadProto.SyncOptions, DownloadProto.FileEntry>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DownloadFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DownloadProto.SyncOptions.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DownloadProto.FileEntry.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownloadFileMethod;
  }

  /**
   * Cached descriptor for DownloadGameFile, filled by the same double-checked pattern as the
   * DownloadFile one.
   */
  private static volatile MethodDescriptor<DownloadProto.AuthToken,
      DownloadProto.FileEntry> getDownloadGameFileMethod;

  @RpcMethod(fullMethodName = SERVICE_NAME + '/' + "DownloadGameFile",
      requestType = DownloadProto.AuthToken.class,
      responseType = DownloadProto.FileEntry.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<DownloadProto.AuthToken,
      DownloadProto.FileEntry> getDownloadGameFileMethod() {
    MethodDescriptor<DownloadProto.AuthToken, DownloadProto.FileEntry> getDownloadGameFileMethod;
    if ((getDownloadGameFileMethod = DownloadServiceGrpc.getDownloadGameFileMethod) == null) {
      synchronized (DownloadServiceGrpc.class) {
        if ((getDownloadGameFileMethod = DownloadServiceGrpc.getDownloadGameFileMethod) == null) {
          DownloadServiceGrpc.getDownloadGameFileMethod = getDownloadGameFileMethod =
              MethodDescriptor.<DownloadProto.AuthToken, DownloadProto.FileEntry>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DownloadGameFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DownloadProto.AuthToken.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DownloadProto.FileEntry.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownloadGameFileMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static DownloadServiceStub newStub(Channel channel) {
    // A stub only wraps the channel; the channel holds the connection, and per-call options can be
    // changed later through AbstractStub, which calls build to make the new stub.
    return new DownloadServiceStub(channel);
  }

  /**
   * Creates a new blocking stub for the service
   */
  public static DownloadServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new DownloadServiceBlockingStub(channel);
  }

  /**
   * Creates a new future stub for the service
   */
  public static DownloadServiceFutureStub newFutureStub(
      Channel channel) {
    return new DownloadServiceFutureStub(channel);
  }

  /**
   * Base class for server-side implementations of the service; unimplemented calls are rejected.
   */
  public static abstract class DownloadServiceImplBase implements io.grpc.BindableService {

    /**
     * Unless overridden, answers with an UNIMPLEMENTED status on responseObserver; a subclass
     * overrides it to send FileEntry messages and then complete.
     */
    public void downloadFile(DownloadProto.SyncOptions request,
        StreamObserver<DownloadProto.FileEntry> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getDownloadFileMethod(), responseObserver);
    }

    public void downloadGameFile(DownloadProto.AuthToken request,
        StreamObserver<DownloadProto.FileEntry> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getDownloadGameFileMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the wiring: each method descriptor is paired with a
     * MethodHandlers holding this instance and a method id. The same descriptors are listed in
     * getServiceDescriptor, so both places must change together when a method is added.
     */
    @Override
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getDownloadFileMethod(),
            ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                DownloadProto.SyncOptions,
                DownloadProto.FileEntry>(
                  this, METHODID_DOWNLOAD_FILE)))
          .addMethod(
            getDownloadGameFileMethod(),
            ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                DownloadProto.AuthToken,
                DownloadProto.FileEntry>(
                  this, METHODID_DOWNLOAD_GAME_FILE)))
          .build();
    }
  }

  public static final class DownloadServiceStub extends io.grpc.stub.AbstractStub<DownloadServiceStub> {
    private DownloadServiceStub(Channel channel) {
      super(channel);
    }

    private DownloadServiceStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when call options change, so each option variant is a new stub of the
     * same type on the same channel rather than a change to this one.
     */
    @Override
    protected DownloadServiceStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DownloadServiceStub(channel, callOptions);
    }

    /**
     * Starts the call and returns at once; FileEntry messages, then completion or an error, arrive
     * on responseObserver.
     */
    public void downloadFile(DownloadProto.SyncOptions request,
        StreamObserver<DownloadProto.FileEntry> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDownloadFileMethod(), getCallOptions()), request, responseObserver);
    }

    public void downloadGameFile(DownloadProto.AuthToken request,
        StreamObserver<DownloadProto.FileEntry> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDownloadGameFileMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class DownloadServiceBlockingStub extends io.grpc.stub.AbstractStub<DownloadServiceBlockingStub> {
    private DownloadServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private DownloadServiceBlockingStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected DownloadServiceBlockingStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DownloadServiceBlockingStub(channel, callOptions);
    }

    /**
     * The returned iterator blocks in hasNext and next until the next FileEntry arrives; it ends
     * when the server completes, and a server error is raised as an exception from the iterator.
     */
    public Iterator<DownloadProto.FileEntry> downloadFile(
        DownloadProto.SyncOptions request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDownloadFileMethod(), getCallOptions(), request);
    }

    public Iterator<DownloadProto.FileEntry> downloadGameFile(
        DownloadProto.AuthToken request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDownloadGameFileMethod(), getCallOptions(), request);
    }
  }

  public static final class DownloadServiceFutureStub extends io.grpc.stub.AbstractStub<DownloadServiceFutureStub> {
    private DownloadServiceFutureStub(Channel channel) {
      super(channel);
    }

    private DownloadServiceFutureStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected DownloadServiceFutureStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DownloadServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Ids that MethodHandlers switches on; each must match a case label there and the id passed for
   * the same method in bindService.
   */
  private static final int METHODID_DOWNLOAD_FILE = 0;
  private static final int METHODID_DOWNLOAD_GAME_FILE = 1;

  /**
   * One handler implements every call shape so a single object can be handed to ServerCalls; only
   * the shape matching the registered method type is used, here the request-plus-observer form.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final DownloadServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(DownloadServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor of the same
      // request type.
      switch (methodId) {
        case METHODID_DOWNLOAD_FILE:
          serviceImpl.downloadFile((DownloadProto.SyncOptions) request,
              (StreamObserver<DownloadProto.FileEntry>) responseObserver);
          break;
        case METHODID_DOWNLOAD_GAME_FILE:
          serviceImpl.downloadGameFile((DownloadProto.AuthToken) request,
              (StreamObserver<DownloadProto.FileEntry>) responseObserver);
          break;
        default:
          // Reached only if an id passed in bindService has no case here.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No registered method is client- or bidi-streaming, so this form has no case and any call
      // to it ends in an AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, filled lazily by getServiceDescriptor.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getters; building the descriptor calls both
    // getters, which take the same class lock again, and Java locks are reentrant.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DownloadServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getDownloadFileMethod())
              .addMethod(getDownloadGameFileMethod())
              .build();
        }
      }
    }
    return result;
  }
}
