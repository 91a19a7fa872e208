/*
 * Defines the gRPC wiring for a media service with two calls. Upload is client streaming: a stream
 * of Record goes in and one Status comes back. Download is server streaming: one Ticket goes in
 * and a stream of Chunk comes back. Lazily built, cached descriptors fix each call's full name,
 * type and protobuf-lite marshallers and are shared by the client stubs and the server binding.
 * Only the async stub can send Upload's request stream. On the server, MethodHandlers sends
 * Download through its one-request invoke and Upload through its streaming-request invoke.
 */
package solvavel;

import io.grpc.MethodDescriptor;

import io.grpc.stub.annotations.RpcMethod;

public final class KnockMediaServiceGrpc {

  private KnockMediaServiceGrpc() {}

  /**
   * Prefix of every full method name, as in "solvavel.KnockMediaService/Upload". Changing
   * it breaks calls to any peer still using the old name.
   */
  public static final String SERVICE_NAME = "solvavel.KnockMediaService";

  /**
   * Cached Upload descriptor. It is volatile so that a descriptor built under the class lock is
   * seen complete by threads that read it without locking.
   */
  private static volatile io.grpc.MethodDescriptor<MediaProto.Record,
      MediaProto.Status> uploadMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Upload",
      requestType = MediaProto.Record.class,
      responseType = MediaProto.Status.class,
      methodType = MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<MediaProto.Record,
      MediaProto.Status> getUploadMethod() {
    // Double-checked lazy initialisation: the unlocked read serves every call after the first, and
    // the locked re-read keeps racing threads from storing two descriptors. The full name is
    // "solvavel.KnockMediaService/Upload", and CLIENT_STREAMING means many Record messages in and
    // one Status out.
    io.grpc.MethodDescriptor<MediaProto.Record, MediaProto.Status> getUploadMethod;
    if ((getUploadMethod = KnockMediaServiceGrpc.uploadMethod) == null) {
      synchronized (KnockMediaServiceGrpc.class) {
        if ((getUploadMethod = KnockMediaServiceGrpc.uploadMethod) == null) {
          KnockMediaServiceGrpc.uploadMethod = getUploadMethod =
              io.grpc.MethodDescriptor.<MediaProto.Record, MediaProto.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Upload"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MediaProto.Record.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MediaProto.Status.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadMethod;
  }

  /**
   * Cached Download descriptor, published the same way as the Upload one.
   */
  private static volatile io.grpc.MethodDescriptor<MediaProto.Ticket,
      MediaProto.Chunk> downloadMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Download",
      requestType = MediaProto.Ticket.class,
      responseType = MediaProto.Chunk.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<MediaProto.Ticket,
      MediaProto.Chunk> getDownloadMethod() {
    // Same double-checked pattern; Download is SERVER_STREAMING, so one Ticket yields any number
    // of Chunk messages.
    io.grpc.MethodDescriptor<MediaProto.Ticket, MediaProto.Chunk> getDownloadMethod;
    if ((getDownloadMethod = KnockMediaServiceGrpc.downloadMethod) == null) {
      synchronized (KnockMediaServiceGrpc.class) {
        if ((getDownloadMethod = KnockMediaServiceGrpc.downloadMethod) == null) {
          KnockMediaServiceGrpc.downloadMethod = getDownloadMethod =
              io.grpc.MethodDescriptor.<MediaProto.Ticket, MediaProto.Chunk>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Download"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MediaProto.Ticket.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MediaProto.Chunk.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDownloadMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static KnockMediaServiceStub newStub(io.grpc.Channel channel) {
    // The async stub is the only one that offers both Upload and Download.
    return new KnockMediaServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static KnockMediaServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub offers only Download, because a blocking call here cannot send a stream of
    // requests for Upload.
    return new KnockMediaServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static KnockMediaServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub has no calls, since each of the two methods streams in one direction or the
    // other.
    return new KnockMediaServiceFutureStub(channel);
  }

  /**
   * Server base class; a handler that is not overridden reports UNIMPLEMENTED to the caller.
   */
  public static abstract class KnockMediaServiceImplBase implements io.grpc.BindableService {

    /**
     * An override returns the observer that receives the client's Records: one onNext per record,
     * then onCompleted when the client finishes. The override then answers once with a Status on
     * responseObserver.
     */
    public io.grpc.stub.StreamObserver<MediaProto.Record> upload(
        io.grpc.stub.StreamObserver<MediaProto.Status> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadMethod(), responseObserver);
    }

    public void download(MediaProto.Ticket request,
        io.grpc.stub.StreamObserver<MediaProto.Chunk> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDownloadMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with the
     * ServerCalls adapter for its call type, which must agree with the invoke overload that
     * MethodHandlers handles for its id.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getUploadMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                MediaProto.Record,
                MediaProto.Status>(
                  this, METHODID_UPLOAD)))
          .addMethod(
            getDownloadMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                MediaProto.Ticket,
                MediaProto.Chunk>(
                  this, METHODID_DOWNLOAD)))
          .build();
    }
  }

  /**
   * Async client stub. AbstractStub calls build when a with-method needs a copy that carries new
   * call options.
   */
  public static final class KnockMediaServiceStub extends io.grpc.stub.AbstractStub {
    private KnockMediaServiceStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMediaServiceStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMediaServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMediaServiceStub(channel, callOptions);
    }

    /**
     * Returns an observer for sending Records; the caller calls onNext for each Record and
     * onCompleted to finish the upload. The single Status then arrives on responseObserver.
     */
    public io.grpc.stub.StreamObserver<MediaProto.Record> upload(
        io.grpc.stub.StreamObserver<MediaProto.Status> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadMethod(), getCallOptions()), responseObserver);
    }

    public void download(MediaProto.Ticket request,
        io.grpc.stub.StreamObserver<MediaProto.Chunk> responseObserver) {
      // responseObserver gets one onNext per Chunk, then onCompleted or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDownloadMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub, with the same build rule as the async stub.
   */
  public static final class KnockMediaServiceBlockingStub extends io.grpc.stub.AbstractStub {
    private KnockMediaServiceBlockingStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMediaServiceBlockingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMediaServiceBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMediaServiceBlockingStub(channel, callOptions);
    }

    /**
     * The iterator blocks on hasNext and next until each Chunk arrives; hasNext turns false when
     * the server ends the stream.
     */
    public java.util.Iterator<MediaProto.Chunk> download(
        MediaProto.Ticket request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDownloadMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: only the constructors and the build copy exist, with no call methods.
   */
  public static final class KnockMediaServiceFutureStub extends io.grpc.stub.AbstractStub {
    private KnockMediaServiceFutureStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMediaServiceFutureStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMediaServiceFutureStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMediaServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Download is 0 and Upload is 1, the reverse of the order in bindService. Only the match between
   * bindService and the invoke cases matters.
   */
  private static final int METHODID_DOWNLOAD = 0;
  private static final int METHODID_UPLOAD = 1;

  /**
   * One adapter implements every ServerCalls interface. Which invoke overload gRPC uses depends on
   * the adapter picked in bindService, and the methodId picks the service handler.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final KnockMediaServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(KnockMediaServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * One-request form, which only Download uses. Upload, with id 1, never reaches this overload,
     * so its id would fall to the AssertionError here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_DOWNLOAD:
          serviceImpl.download((MediaProto.Ticket) request,
              (io.grpc.stub.StreamObserver<MediaProto.Chunk>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming-request form, used for Upload. It hands gRPC the observer returned by the
     * service's upload handler, which then receives the incoming Records.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UPLOAD:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.upload(
              (io.grpc.stub.StreamObserver<MediaProto.Status>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, volatile like the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once with the same double-checked pattern, from the two cached method descriptors.
   * bindService starts from it, so the server's method list matches what the stubs call.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (KnockMediaServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUploadMethod())
              .addMethod(getDownloadMethod())
              .build();
        }
      }
    }
    return result;
  }
}
