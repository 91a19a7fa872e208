/*
 * Defines the gRPC wiring for a messaging service with four methods. Lazily built, cached method
 * descriptors fix each call's full name, call type and protobuf-lite marshallers. The static
 * getters hand the same descriptor instances to the client stubs and to the server binding, so
 * both sides agree on names and message types. Three client stub flavours issue calls over a
 * Channel. On the server, bindService registers each descriptor with a MethodHandlers adapter
 * tagged by a METHODID constant, and the adapter switches on that id to call the matching
 * overridable handler.
 */
package pelrovik;

import io.grpc.MethodDescriptor;

import io.grpc.stub.annotations.RpcMethod;

public final class KnockMessageServiceGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private KnockMessageServiceGrpc() {}

  /**
   * Prefix of every full method name, as in "pelrovik.KnockMessageService/MessageSend".
   * Client and server must use the same value.
   */
  public static final String SERVICE_NAME = "pelrovik.KnockMessageService";

  /**
   * Cached MessageSend descriptor. It is volatile so that a descriptor stored by one thread under
   * the class lock is seen fully built by threads that read it without the lock.
   */
  private static volatile io.grpc.MethodDescriptor<MessageTypes.ChatMessage,
      MessageTypes.StatusResponse> messageSendMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "MessageSend",
      requestType = MessageTypes.ChatMessage.class,
      responseType = MessageTypes.StatusResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MessageTypes.ChatMessage,
      MessageTypes.StatusResponse> getMessageSendMethod() {
    // Double-checked lazy initialisation. The first read skips the lock once the descriptor
    // exists. The second read inside the lock stops two threads that both saw null from each
    // building and storing their own descriptor, so every caller gets the same instance. The local
    // copy means the volatile field is read only once on the fast path.
    io.grpc.MethodDescriptor<MessageTypes.ChatMessage, MessageTypes.StatusResponse> getMessageSendMethod;
    if ((getMessageSendMethod = KnockMessageServiceGrpc.messageSendMethod) == null) {
      synchronized (KnockMessageServiceGrpc.class) {
        if ((getMessageSendMethod = KnockMessageServiceGrpc.messageSendMethod) == null) {
          // The full name comes out as "pelrovik.KnockMessageService/MessageSend". Each marshaller
          // is built from a default instance so it can parse bytes back into that exact message
          // type; peers must agree on these types as well as on the name. UNARY means one request
          // and one response.
          KnockMessageServiceGrpc.messageSendMethod = getMessageSendMethod =
              io.grpc.MethodDescriptor.<MessageTypes.ChatMessage, MessageTypes.StatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MessageSend"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.ChatMessage.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.StatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMessageSendMethod;
  }

  /**
   * Cached MessageRecv descriptor, published the same way as the MessageSend one.
   */
  private static volatile io.grpc.MethodDescriptor<MessageTypes.Session,
      MessageTypes.Notification2> messageRecvMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "MessageRecv",
      requestType = MessageTypes.Session.class,
      responseType = MessageTypes.Notification2.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<MessageTypes.Session,
      MessageTypes.Notification2> getMessageRecvMethod() {
    // Same double-checked pattern as getMessageSendMethod. Here the descriptor is
    // SERVER_STREAMING, so a caller sends one Session and may receive any number of Notification2
    // messages before the stream ends.
    io.grpc.MethodDescriptor<MessageTypes.Session, MessageTypes.Notification2> getMessageRecvMethod;
    if ((getMessageRecvMethod = KnockMessageServiceGrpc.messageRecvMethod) == null) {
      synchronized (KnockMessageServiceGrpc.class) {
        if ((getMessageRecvMethod = KnockMessageServiceGrpc.messageRecvMethod) == null) {
          KnockMessageServiceGrpc.messageRecvMethod = getMessageRecvMethod =
              io.grpc.MethodDescriptor.<MessageTypes.Session, MessageTypes.Notification2>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MessageRecv"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.Session.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.Notification2.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMessageRecvMethod;
  }

  /**
   * Cached JoinContact descriptor, published the same way as the others.
   */
  private static volatile io.grpc.MethodDescriptor<MessageTypes.SessionRequest,
      MessageTypes.ErrorResponse> joinContactMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "JoinContact",
      requestType = MessageTypes.SessionRequest.class,
      responseType = MessageTypes.ErrorResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MessageTypes.SessionRequest,
      MessageTypes.ErrorResponse> getJoinContactMethod() {
    // Same double-checked pattern; JoinContact is unary, taking one SessionRequest and answering
    // with one ErrorResponse.
    io.grpc.MethodDescriptor<MessageTypes.SessionRequest, MessageTypes.ErrorResponse> getJoinContactMethod;
    if ((getJoinContactMethod = KnockMessageServiceGrpc.joinContactMethod) == null) {
      synchronized (KnockMessageServiceGrpc.class) {
        if ((getJoinContactMethod = KnockMessageServiceGrpc.joinContactMethod) == null) {
          KnockMessageServiceGrpc.joinContactMethod = getJoinContactMethod =
              io.grpc.MethodDescriptor.<MessageTypes.SessionRequest, MessageTypes.ErrorResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "JoinContact"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.SessionRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.ErrorResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinContactMethod;
  }

  /**
   * Cached AllowContact descriptor, published the same way as the others.
   */
  private static volatile io.grpc.MethodDescriptor<MessageTypes.Account,
      MessageTypes.AckResponse> allowContactMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AllowContact",
      requestType = MessageTypes.Account.class,
      responseType = MessageTypes.AckResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MessageTypes.Account,
      MessageTypes.AckResponse> getAllowContactMethod() {
    // Same double-checked pattern; AllowContact is unary, taking one Account and answering with
    // one AckResponse.
    io.grpc.MethodDescriptor<MessageTypes.Account, MessageTypes.AckResponse> getAllowContactMethod;
    if ((getAllowContactMethod = KnockMessageServiceGrpc.allowContactMethod) == null) {
      synchronized (KnockMessageServiceGrpc.class) {
        if ((getAllowContactMethod = KnockMessageServiceGrpc.allowContactMethod) == null) {
          KnockMessageServiceGrpc.allowContactMethod = getAllowContactMethod =
              io.grpc.MethodDescriptor.<MessageTypes.Account, MessageTypes.AckResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AllowContact"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.Account.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MessageTypes.AckResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAllowContactMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static KnockMessageServiceStub newStub(io.grpc.Channel channel) {
    // The async stub returns from each call at once and reports results through the StreamObserver
    // passed with the request.
    return new KnockMessageServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static KnockMessageServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Unary calls on the blocking stub wait for their response, and messageRecv hands back an
    // iterator that blocks while it waits for each message.
    return new KnockMessageServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static KnockMessageServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub covers only the unary methods, so it has no messageRecv.
    return new KnockMessageServiceFutureStub(channel);
  }

  /**
   * Server base class to subclass; each of the four handlers can be overridden. A handler that is
   * not overridden answers its caller with an UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall.
   */
  public static abstract class KnockMessageServiceImplBase implements io.grpc.BindableService {

    public void messageSend(MessageTypes.ChatMessage request,
        io.grpc.stub.StreamObserver<MessageTypes.StatusResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMessageSendMethod(), responseObserver);
    }

    public void messageRecv(MessageTypes.Session request,
        io.grpc.stub.StreamObserver<MessageTypes.Notification2> responseObserver) {
      // MessageRecv is server streaming, yet it uses the same unimplemented helper as the unary
      // methods, because either way the reply is a single error status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMessageRecvMethod(), responseObserver);
    }

    public void joinContact(MessageTypes.SessionRequest request,
        io.grpc.stub.StreamObserver<MessageTypes.ErrorResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinContactMethod(), responseObserver);
    }

    public void allowContact(MessageTypes.Account request,
        io.grpc.stub.StreamObserver<MessageTypes.AckResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAllowContactMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing table. Each addMethod pairs a descriptor with
     * the ServerCalls adapter that matches its call type: asyncUnaryCall for the three unary
     * methods and asyncServerStreamingCall for MessageRecv. It also passes a MethodHandlers tagged
     * with that method's id. Pairing a descriptor with the wrong id would send requests to the
     * wrong handler and fail the cast in invoke.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getMessageSendMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MessageTypes.ChatMessage,
                MessageTypes.StatusResponse>(
                  this, METHODID_MESSAGE_SEND)))
          .addMethod(
            getMessageRecvMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                MessageTypes.Session,
                MessageTypes.Notification2>(
                  this, METHODID_MESSAGE_RECV)))
          .addMethod(
            getJoinContactMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MessageTypes.SessionRequest,
                MessageTypes.ErrorResponse>(
                  this, METHODID_JOIN_CONTACT)))
          .addMethod(
            getAllowContactMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MessageTypes.Account,
                MessageTypes.AckResponse>(
                  this, METHODID_ALLOW_CONTACT)))
          .build();
    }
  }

  /**
   * Async client stub. AbstractStub calls build when a with-method such as withDeadline needs a
   * copy carrying new call options, so that the copy keeps this stub type.
   */
  public static final class KnockMessageServiceStub extends io.grpc.stub.AbstractStub {
    private KnockMessageServiceStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMessageServiceStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMessageServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMessageServiceStub(channel, callOptions);
    }

    /**
     * Each call opens a fresh ClientCall on the channel with this stub's call options and returns
     * immediately. The single response, or the error, arrives on responseObserver.
     */
    public void messageSend(MessageTypes.ChatMessage request,
        io.grpc.stub.StreamObserver<MessageTypes.StatusResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMessageSendMethod(), getCallOptions()), request, responseObserver);
    }

    public void messageRecv(MessageTypes.Session request,
        io.grpc.stub.StreamObserver<MessageTypes.Notification2> responseObserver) {
      // responseObserver receives onNext once per Notification2, then onCompleted when the server
      // ends the stream or onError if the call fails.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getMessageRecvMethod(), getCallOptions()), request, responseObserver);
    }

    public void joinContact(MessageTypes.SessionRequest request,
        io.grpc.stub.StreamObserver<MessageTypes.ErrorResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinContactMethod(), getCallOptions()), request, responseObserver);
    }

    public void allowContact(MessageTypes.Account request,
        io.grpc.stub.StreamObserver<MessageTypes.AckResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAllowContactMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub, with the same build rule as the async stub.
   */
  public static final class KnockMessageServiceBlockingStub extends io.grpc.stub.AbstractStub {
    private KnockMessageServiceBlockingStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMessageServiceBlockingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMessageServiceBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMessageServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the single response arrives; a failed call surfaces as a
     * StatusRuntimeException thrown from here.
     */
    public MessageTypes.StatusResponse messageSend(MessageTypes.ChatMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMessageSendMethod(), getCallOptions(), request);
    }

    /**
     * hasNext and next block until the next Notification2 arrives. The stream is over once hasNext
     * returns false.
     */
    public java.util.Iterator<MessageTypes.Notification2> messageRecv(
        MessageTypes.Session request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getMessageRecvMethod(), getCallOptions(), request);
    }

    public MessageTypes.ErrorResponse joinContact(MessageTypes.SessionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getJoinContactMethod(), getCallOptions(), request);
    }

    public MessageTypes.AckResponse allowContact(MessageTypes.Account request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAllowContactMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub, with the same build rule as the other stubs.
   */
  public static final class KnockMessageServiceFutureStub extends io.grpc.stub.AbstractStub {
    private KnockMessageServiceFutureStub(
        io.grpc.Channel channel) {
      super(channel);
    }

    private KnockMessageServiceFutureStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockMessageServiceFutureStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new KnockMessageServiceFutureStub(channel, callOptions);
    }

    /**
     * Returns at once; the ListenableFuture completes with the response or fails with the call's
     * status.
     */
    public com.google.common.util.concurrent.ListenableFuture<MessageTypes.StatusResponse> messageSend(
        MessageTypes.ChatMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMessageSendMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MessageTypes.ErrorResponse> joinContact(
        MessageTypes.SessionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinContactMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MessageTypes.AckResponse> allowContact(
        MessageTypes.Account request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAllowContactMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only pick the branch in MethodHandlers.invoke. Each one must be distinct and must
   * match the id passed next to the same descriptor in bindService.
   */
  private static final int METHODID_MESSAGE_SEND = 0;
  private static final int METHODID_MESSAGE_RECV = 1;
  private static final int METHODID_JOIN_CONTACT = 2;
  private static final int METHODID_ALLOW_CONTACT = 3;

  /**
   * A single adapter class implements all four ServerCalls method interfaces, so one type can back
   * any call type. The methodId fixed in bindService decides which service handler runs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final KnockMessageServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(KnockMessageServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls. For example, a MessageRecv call is
     * registered with id 1, so it lands in the second case, which casts the request to Session and
     * calls messageRecv. The unchecked casts hold only because bindService pairs each id with the
     * descriptor of the same types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_MESSAGE_SEND:
          serviceImpl.messageSend((MessageTypes.ChatMessage) request,
              (io.grpc.stub.StreamObserver<MessageTypes.StatusResponse>) responseObserver);
          break;
        case METHODID_MESSAGE_RECV:
          serviceImpl.messageRecv((MessageTypes.Session) request,
              (io.grpc.stub.StreamObserver<MessageTypes.Notification2>) responseObserver);
          break;
        case METHODID_JOIN_CONTACT:
          serviceImpl.joinContact((MessageTypes.SessionRequest) request,
              (io.grpc.stub.StreamObserver<MessageTypes.ErrorResponse>) responseObserver);
          break;
        case METHODID_ALLOW_CONTACT:
          serviceImpl.allowContact((MessageTypes.Account) request,
              (io.grpc.stub.StreamObserver<MessageTypes.AckResponse>) responseObserver);
          break;
        // Reaching this means bindService registered an id these cases do not handle; the
        // AssertionError surfaces that mismatch when the call arrives.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming calls. None of the four methods uses
     * either type, so every id falls through to the AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, kept volatile for the same reason as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once with the same double-checked pattern, from the four cached method descriptors, so
   * it holds the same instances the stubs use. bindService starts from this descriptor, which
   * keeps the server definition's method list in step with it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = KnockMessageServiceGrpc.serviceDescriptor;
    if (result == null) {
      synchronized (KnockMessageServiceGrpc.class) {
        result = KnockMessageServiceGrpc.serviceDescriptor;
        if (result == null) {
          KnockMessageServiceGrpc.serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getMessageSendMethod())
              .addMethod(getMessageRecvMethod())
              .addMethod(getJoinContactMethod())
              .addMethod(getAllowContactMethod())
              .build();
        }
      }
    }
    return result;
  }
}
