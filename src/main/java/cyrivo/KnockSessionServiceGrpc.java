/*
 * Defines the client and server bindings for a gRPC service named cyrivo.KnockSessionService,
 * which has seven unary calls that exchange message types from KnockSessionProto. Each call has a
 * method descriptor that is built on first use and cached in a volatile static field. The async,
 * blocking and future client stubs all use these descriptors, and so does the server binding. On
 * the server side, bindService pairs each descriptor with a MethodHandlers instance that holds a
 * numeric method ID, and MethodHandlers.invoke switches on that ID to call the matching
 * overridable method of KnockSessionServiceImplBase. Every descriptor getter and
 * getServiceDescriptor lock the same class monitor.
 */
package cyrivo;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds only static members and nested classes, so the stubs, the server base class and the
 * descriptors are all reached through this outer class.
 */
public final class KnockSessionServiceGrpc {

  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private KnockSessionServiceGrpc() {}

  /**
   * Prefix of every full method name below and the name of the service descriptor; a client and a
   * server only match calls when this string is identical on both sides.
   */
  public static final String SERVICE_NAME = "cyrivo.KnockSessionService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.PeerInfo,
      cyrivo.KnockSessionProto.ResultInfo> getBuildSessionMethod;

  /**
   * The annotation repeats the name, types and kind that the builder below sets at run time, so a
   * change to one must be made in the other.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "BuildSession",
      requestType = cyrivo.KnockSessionProto.PeerInfo.class,
      responseType = cyrivo.KnockSessionProto.ResultInfo.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.PeerInfo,
      cyrivo.KnockSessionProto.ResultInfo> getBuildSessionMethod() {
    // Reading the volatile field into a local means the fast path does one volatile read, and the
    // value returned is the one that was checked.
    MethodDescriptor<cyrivo.KnockSessionProto.PeerInfo, cyrivo.KnockSessionProto.ResultInfo> getBuildSessionMethod;
    // The first check runs without the lock, so once the descriptor exists, later calls return it
    // without synchronizing.
    if ((getBuildSessionMethod = KnockSessionServiceGrpc.getBuildSessionMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock this same monitor, so only one
      // descriptor is built at a time across the whole class.
      synchronized (KnockSessionServiceGrpc.class) {
        // The check is repeated under the lock because another thread may have built and stored
        // the descriptor while this one waited; without it, two different descriptor instances
        // could be handed out.
        if ((getBuildSessionMethod = KnockSessionServiceGrpc.getBuildSessionMethod) == null) {
          // The chained assignment stores the new descriptor in both the field and the local. The
          // volatile write publishes it fully built, so other threads never see a half-configured
          // builder result. The marshallers use each message's default instance as the prototype
          // that parses incoming bytes into a PeerInfo request or a ResultInfo response.
          KnockSessionServiceGrpc.getBuildSessionMethod = getBuildSessionMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.PeerInfo, cyrivo.KnockSessionProto.ResultInfo>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BuildSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.PeerInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.ResultInfo.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Returns the same instance on every call after the first, so callers can compare descriptors
    // by identity.
    return getBuildSessionMethod;
  }

  /**
   * Cache for the GetMatchInfo descriptor; it stays null until the first call to the getter below.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.AccountInfo,
      cyrivo.KnockSessionProto.ConnectRequest> getGetMatchInfoMethod;

  /**
   * Request AccountInfo, response ConnectRequest; the annotation must match the builder's
   * settings.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "GetMatchInfo",
      requestType = cyrivo.KnockSessionProto.AccountInfo.class,
      responseType = cyrivo.KnockSessionProto.ConnectRequest.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.AccountInfo,
      cyrivo.KnockSessionProto.ConnectRequest> getGetMatchInfoMethod() {
    // Local copy of the cached descriptor, used for both checks and for the return value.
    MethodDescriptor<cyrivo.KnockSessionProto.AccountInfo, cyrivo.KnockSessionProto.ConnectRequest> getGetMatchInfoMethod;
    // Same lazy pattern as getBuildSessionMethod; the full name is
    // "cyrivo.KnockSessionService/GetMatchInfo".
    if ((getGetMatchInfoMethod = KnockSessionServiceGrpc.getGetMatchInfoMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getGetMatchInfoMethod = KnockSessionServiceGrpc.getGetMatchInfoMethod) == null) {
          // The request marshaller parses AccountInfo messages and the response marshaller parses
          // ConnectRequest messages; swapping the two types would fail to parse messages on the
          // wire.
          KnockSessionServiceGrpc.getGetMatchInfoMethod = getGetMatchInfoMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.AccountInfo, cyrivo.KnockSessionProto.ConnectRequest>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetMatchInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.AccountInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.ConnectRequest.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetMatchInfoMethod;
  }

  /**
   * Cache for the LeaveChatting descriptor, which takes a ChannelInfo and returns a PingReply.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.ChannelInfo,
      cyrivo.KnockSessionProto.PingReply> getLeaveChattingMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "LeaveChatting",
      requestType = cyrivo.KnockSessionProto.ChannelInfo.class,
      responseType = cyrivo.KnockSessionProto.PingReply.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.ChannelInfo,
      cyrivo.KnockSessionProto.PingReply> getLeaveChattingMethod() {
    // Local copy of the cached descriptor, used for both checks and for the return value.
    MethodDescriptor<cyrivo.KnockSessionProto.ChannelInfo, cyrivo.KnockSessionProto.PingReply> getLeaveChattingMethod;
    // Same lazy pattern; the full name is "cyrivo.KnockSessionService/LeaveChatting".
    if ((getLeaveChattingMethod = KnockSessionServiceGrpc.getLeaveChattingMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getLeaveChattingMethod = KnockSessionServiceGrpc.getLeaveChattingMethod) == null) {
          // Built once under the class lock and published through the volatile field.
          KnockSessionServiceGrpc.getLeaveChattingMethod = getLeaveChattingMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.ChannelInfo, cyrivo.KnockSessionProto.PingReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "LeaveChatting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.ChannelInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.PingReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getLeaveChattingMethod;
  }

  /**
   * Cache for the SessionDestroy descriptor, which takes a CredentialInfo and returns an AckReply.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.CredentialInfo,
      cyrivo.KnockSessionProto.AckReply> getSessionDestroyMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "SessionDestroy",
      requestType = cyrivo.KnockSessionProto.CredentialInfo.class,
      responseType = cyrivo.KnockSessionProto.AckReply.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.CredentialInfo,
      cyrivo.KnockSessionProto.AckReply> getSessionDestroyMethod() {
    MethodDescriptor<cyrivo.KnockSessionProto.CredentialInfo, cyrivo.KnockSessionProto.AckReply> getSessionDestroyMethod;
    // Same lazy pattern; the full name is "cyrivo.KnockSessionService/SessionDestroy".
    if ((getSessionDestroyMethod = KnockSessionServiceGrpc.getSessionDestroyMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getSessionDestroyMethod = KnockSessionServiceGrpc.getSessionDestroyMethod) == null) {
          // Built once under the class lock; the marshaller prototypes are CredentialInfo and
          // AckReply default instances.
          KnockSessionServiceGrpc.getSessionDestroyMethod = getSessionDestroyMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.CredentialInfo, cyrivo.KnockSessionProto.AckReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SessionDestroy"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.CredentialInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.AckReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getSessionDestroyMethod;
  }

  /**
   * Cache for the SessionKeepAlive descriptor, which takes a UserInfo and returns a StatusReply.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.UserInfo,
      cyrivo.KnockSessionProto.StatusReply> getSessionKeepAliveMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "SessionKeepAlive",
      requestType = cyrivo.KnockSessionProto.UserInfo.class,
      responseType = cyrivo.KnockSessionProto.StatusReply.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.UserInfo,
      cyrivo.KnockSessionProto.StatusReply> getSessionKeepAliveMethod() {
    MethodDescriptor<cyrivo.KnockSessionProto.UserInfo, cyrivo.KnockSessionProto.StatusReply> getSessionKeepAliveMethod;
    // Same lazy pattern; the full name is
    // "cyrivo.KnockSessionService/SessionKeepAlive".
    if ((getSessionKeepAliveMethod = KnockSessionServiceGrpc.getSessionKeepAliveMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getSessionKeepAliveMethod = KnockSessionServiceGrpc.getSessionKeepAliveMethod) == null) {
          // Built once under the class lock; the marshaller prototypes are UserInfo and
          // StatusReply default instances.
          KnockSessionServiceGrpc.getSessionKeepAliveMethod = getSessionKeepAliveMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.UserInfo, cyrivo.KnockSessionProto.StatusReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SessionKeepAlive"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.UserInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.StatusReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getSessionKeepAliveMethod;
  }

  /**
   * Cache for the SessionMatch descriptor, which takes a MatchList and returns a MatchResult.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.MatchList,
      cyrivo.KnockSessionProto.MatchResult> getSessionMatchMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "SessionMatch",
      requestType = cyrivo.KnockSessionProto.MatchList.class,
      responseType = cyrivo.KnockSessionProto.MatchResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.MatchList,
      cyrivo.KnockSessionProto.MatchResult> getSessionMatchMethod() {
    MethodDescriptor<cyrivo.KnockSessionProto.MatchList, cyrivo.KnockSessionProto.MatchResult> getSessionMatchMethod;
    // Same lazy pattern; the full name is "cyrivo.KnockSessionService/SessionMatch".
    if ((getSessionMatchMethod = KnockSessionServiceGrpc.getSessionMatchMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getSessionMatchMethod = KnockSessionServiceGrpc.getSessionMatchMethod) == null) {
          // Built once under the class lock; the marshaller prototypes are MatchList and
          // MatchResult default instances.
          KnockSessionServiceGrpc.getSessionMatchMethod = getSessionMatchMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.MatchList, cyrivo.KnockSessionProto.MatchResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SessionMatch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.MatchList.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.MatchResult.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getSessionMatchMethod;
  }

  /**
   * Cache for the SessionUpdate descriptor, which takes a SessionInfo and returns an ErrorReply.
   */
  private static volatile MethodDescriptor<cyrivo.KnockSessionProto.SessionInfo,
      cyrivo.KnockSessionProto.ErrorReply> getSessionUpdateMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "SessionUpdate",
      requestType = cyrivo.KnockSessionProto.SessionInfo.class,
      responseType = cyrivo.KnockSessionProto.ErrorReply.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<cyrivo.KnockSessionProto.SessionInfo,
      cyrivo.KnockSessionProto.ErrorReply> getSessionUpdateMethod() {
    MethodDescriptor<cyrivo.KnockSessionProto.SessionInfo, cyrivo.KnockSessionProto.ErrorReply> getSessionUpdateMethod;
    // Same lazy pattern; the full name is "cyrivo.KnockSessionService/SessionUpdate".
    if ((getSessionUpdateMethod = KnockSessionServiceGrpc.getSessionUpdateMethod) == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        if ((getSessionUpdateMethod = KnockSessionServiceGrpc.getSessionUpdateMethod) == null) {
          // Built once under the class lock; the marshaller prototypes are SessionInfo and
          // ErrorReply default instances.
          KnockSessionServiceGrpc.getSessionUpdateMethod = getSessionUpdateMethod =
              MethodDescriptor.<cyrivo.KnockSessionProto.SessionInfo, cyrivo.KnockSessionProto.ErrorReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SessionUpdate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.SessionInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  cyrivo.KnockSessionProto.ErrorReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getSessionUpdateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static KnockSessionServiceStub newStub(Channel channel) {
    // Each call returns a new stub on the given channel with default call options; stubs share the
    // channel and do not own or close it.
    return new KnockSessionServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static KnockSessionServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Shares the channel passed in; options such as deadlines are added later through the stub's
    // with-methods, which return new stubs.
    return new KnockSessionServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static KnockSessionServiceFutureStub newFutureStub(
      Channel channel) {
    // Shares the channel passed in, like the other two factories; only the way results are
    // delivered differs.
    return new KnockSessionServiceFutureStub(channel);
  }

  /**
   * Server-side base class: a subclass overrides the calls it serves, and any call it leaves alone
   * is still registered but answers with an UNIMPLEMENTED status.
   */
  public static abstract class KnockSessionServiceImplBase implements BindableService {

    public void buildSession(cyrivo.KnockSessionProto.PeerInfo request,
                             StreamObserver<cyrivo.KnockSessionProto.ResultInfo> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call with an UNIMPLEMENTED status error on the
      // observer, so the client gets an error instead of a response.
      ServerCalls.asyncUnimplementedUnaryCall(getBuildSessionMethod(), responseObserver);
    }

    public void getMatchInfo(cyrivo.KnockSessionProto.AccountInfo request,
                             StreamObserver<cyrivo.KnockSessionProto.ConnectRequest> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getGetMatchInfoMethod(), responseObserver);
    }

    public void leaveChatting(cyrivo.KnockSessionProto.ChannelInfo request,
                              StreamObserver<cyrivo.KnockSessionProto.PingReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLeaveChattingMethod(), responseObserver);
    }

    public void sessionDestroy(cyrivo.KnockSessionProto.CredentialInfo request,
                               StreamObserver<cyrivo.KnockSessionProto.AckReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSessionDestroyMethod(), responseObserver);
    }

    public void sessionKeepAlive(cyrivo.KnockSessionProto.UserInfo request,
                                 StreamObserver<cyrivo.KnockSessionProto.StatusReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSessionKeepAliveMethod(), responseObserver);
    }

    public void sessionMatch(cyrivo.KnockSessionProto.MatchList request,
                             StreamObserver<cyrivo.KnockSessionProto.MatchResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSessionMatchMethod(), responseObserver);
    }

    public void sessionUpdate(cyrivo.KnockSessionProto.SessionInfo request,
                              StreamObserver<cyrivo.KnockSessionProto.ErrorReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSessionUpdateMethod(), responseObserver);
    }

    /**
     * bindService is final so that every subclass registers the same seven calls. Each entry pairs
     * a descriptor with a MethodHandlers that carries the matching METHODID, and asyncUnaryCall
     * adapts it to a unary server handler. If a descriptor were paired with the wrong ID, invoke
     * would cast the request to the wrong message type.
     */
    @Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getBuildSessionMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.PeerInfo,
                cyrivo.KnockSessionProto.ResultInfo>(
                  this, METHODID_BUILD_SESSION)))
          .addMethod(
            getSessionKeepAliveMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.UserInfo,
                cyrivo.KnockSessionProto.StatusReply>(
                  this, METHODID_SESSION_KEEP_ALIVE)))
          .addMethod(
            getSessionDestroyMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.CredentialInfo,
                cyrivo.KnockSessionProto.AckReply>(
                  this, METHODID_SESSION_DESTROY)))
          .addMethod(
            getLeaveChattingMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.ChannelInfo,
                cyrivo.KnockSessionProto.PingReply>(
                  this, METHODID_LEAVE_CHATTING)))
          .addMethod(
            getGetMatchInfoMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.AccountInfo,
                cyrivo.KnockSessionProto.ConnectRequest>(
                  this, METHODID_GET_MATCH_INFO)))
          .addMethod(
            getSessionUpdateMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.SessionInfo,
                cyrivo.KnockSessionProto.ErrorReply>(
                  this, METHODID_SESSION_UPDATE)))
          .addMethod(
            getSessionMatchMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                cyrivo.KnockSessionProto.MatchList,
                cyrivo.KnockSessionProto.MatchResult>(
                  this, METHODID_SESSION_MATCH)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each method starts a call and returns at once, and the result
   * arrives later on the observer passed in.
   */
  public static final class KnockSessionServiceStub extends AbstractStub<KnockSessionServiceStub> {
    private KnockSessionServiceStub(Channel channel) {
      super(channel);
    }

    /**
     * Used by build so that copies made with new call options keep the same channel.
     */
    private KnockSessionServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options change, for example when a deadline is set, so
     * every such change yields a new stub of this same type while the original stays unchanged.
     */
    @Override
    protected KnockSessionServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new KnockSessionServiceStub(channel, callOptions);
    }

    public void buildSession(cyrivo.KnockSessionProto.PeerInfo request,
                             StreamObserver<cyrivo.KnockSessionProto.ResultInfo> responseObserver) {
      // A new ClientCall is made from the channel with this stub's options on every invocation;
      // asyncUnaryCall sends the single request and delivers one response through onNext and then
      // onCompleted, or a failure through onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBuildSessionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMatchInfo(cyrivo.KnockSessionProto.AccountInfo request,
                             StreamObserver<cyrivo.KnockSessionProto.ConnectRequest> responseObserver) {
      // Same flow as buildSession, with an AccountInfo request and a ConnectRequest response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMatchInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void leaveChatting(cyrivo.KnockSessionProto.ChannelInfo request,
                              StreamObserver<cyrivo.KnockSessionProto.PingReply> responseObserver) {
      // Same flow as buildSession, with a ChannelInfo request and a PingReply response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLeaveChattingMethod(), getCallOptions()), request, responseObserver);
    }

    public void sessionDestroy(cyrivo.KnockSessionProto.CredentialInfo request,
                               StreamObserver<cyrivo.KnockSessionProto.AckReply> responseObserver) {
      // Same flow as buildSession, with a CredentialInfo request and an AckReply response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSessionDestroyMethod(), getCallOptions()), request, responseObserver);
    }

    public void sessionKeepAlive(cyrivo.KnockSessionProto.UserInfo request,
                                 StreamObserver<cyrivo.KnockSessionProto.StatusReply> responseObserver) {
      // Same flow as buildSession, with a UserInfo request and a StatusReply response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSessionKeepAliveMethod(), getCallOptions()), request, responseObserver);
    }

    public void sessionMatch(cyrivo.KnockSessionProto.MatchList request,
                             StreamObserver<cyrivo.KnockSessionProto.MatchResult> responseObserver) {
      // Same flow as buildSession, with a MatchList request and a MatchResult response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSessionMatchMethod(), getCallOptions()), request, responseObserver);
    }

    public void sessionUpdate(cyrivo.KnockSessionProto.SessionInfo request,
                              StreamObserver<cyrivo.KnockSessionProto.ErrorReply> responseObserver) {
      // Same flow as buildSession, with a SessionInfo request and an ErrorReply response.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSessionUpdateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method holds the calling thread until the server answers or the
   * call fails.
   */
  public static final class KnockSessionServiceBlockingStub extends AbstractStub<KnockSessionServiceBlockingStub> {
    private KnockSessionServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private KnockSessionServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockSessionServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      // Keeps the blocking type when AbstractStub copies the stub with new options.
      return new KnockSessionServiceBlockingStub(channel, callOptions);
    }

    public cyrivo.KnockSessionProto.ResultInfo buildSession(cyrivo.KnockSessionProto.PeerInfo request) {
      // blockingUnaryCall returns the response directly; a non-OK status is thrown as a
      // StatusRuntimeException, so callers handle errors with try/catch instead of an observer.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBuildSessionMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.ConnectRequest getMatchInfo(cyrivo.KnockSessionProto.AccountInfo request) {
      // Blocks until a ConnectRequest arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMatchInfoMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.PingReply leaveChatting(cyrivo.KnockSessionProto.ChannelInfo request) {
      // Blocks until a PingReply arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLeaveChattingMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.AckReply sessionDestroy(cyrivo.KnockSessionProto.CredentialInfo request) {
      // Blocks until an AckReply arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSessionDestroyMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.StatusReply sessionKeepAlive(cyrivo.KnockSessionProto.UserInfo request) {
      // Blocks until a StatusReply arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSessionKeepAliveMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.MatchResult sessionMatch(cyrivo.KnockSessionProto.MatchList request) {
      // Blocks until a MatchResult arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSessionMatchMethod(), getCallOptions(), request);
    }

    public cyrivo.KnockSessionProto.ErrorReply sessionUpdate(cyrivo.KnockSessionProto.SessionInfo request) {
      // Blocks until an ErrorReply arrives; errors are thrown as in buildSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSessionUpdateMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call and returns a Guava ListenableFuture that
   * completes with the response or fails with the call's error.
   */
  public static final class KnockSessionServiceFutureStub extends AbstractStub<KnockSessionServiceFutureStub> {
    private KnockSessionServiceFutureStub(Channel channel) {
      super(channel);
    }

    private KnockSessionServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected KnockSessionServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      // Keeps the future type when AbstractStub copies the stub with new options.
      return new KnockSessionServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.ResultInfo> buildSession(
        cyrivo.KnockSessionProto.PeerInfo request) {
      // futureUnaryCall sends the request right away; cancelling the returned future cancels the
      // underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBuildSessionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.ConnectRequest> getMatchInfo(
        cyrivo.KnockSessionProto.AccountInfo request) {
      // Returns a future of ConnectRequest; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMatchInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.PingReply> leaveChatting(
        cyrivo.KnockSessionProto.ChannelInfo request) {
      // Returns a future of PingReply; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLeaveChattingMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.AckReply> sessionDestroy(
        cyrivo.KnockSessionProto.CredentialInfo request) {
      // Returns a future of AckReply; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSessionDestroyMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.StatusReply> sessionKeepAlive(
        cyrivo.KnockSessionProto.UserInfo request) {
      // Returns a future of StatusReply; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSessionKeepAliveMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.MatchResult> sessionMatch(
        cyrivo.KnockSessionProto.MatchList request) {
      // Returns a future of MatchResult; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSessionMatchMethod(), getCallOptions()), request);
    }

    public ListenableFuture<cyrivo.KnockSessionProto.ErrorReply> sessionUpdate(
        cyrivo.KnockSessionProto.SessionInfo request) {
      // Returns a future of ErrorReply; otherwise the same as buildSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSessionUpdateMethod(), getCallOptions()), request);
    }
  }

  /**
   * The method IDs run from 0 to 6 in the same order as the registrations in bindService and
   * getServiceDescriptor. Each ID must be unique, because invoke picks the target method only by
   * this number.
   */
  private static final int METHODID_BUILD_SESSION = 0;
  private static final int METHODID_SESSION_KEEP_ALIVE = 1;
  private static final int METHODID_SESSION_DESTROY = 2;
  private static final int METHODID_LEAVE_CHATTING = 3;
  private static final int METHODID_GET_MATCH_INFO = 4;
  private static final int METHODID_SESSION_UPDATE = 5;
  private static final int METHODID_SESSION_MATCH = 6;

  /**
   * Adapts one ImplBase method to the handler interfaces of ServerCalls. One instance exists per
   * registered call, and it holds the service object and the ID that picks which method to run.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object that bindService was called on; every handler made there points back to
     * it.
     */
    private final KnockSessionServiceImplBase serviceImpl;
    /**
     * Fixed at construction; it selects the case in invoke.
     */
    private final int methodId;

    MethodHandlers(KnockSessionServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each ID with the descriptor of the same
      // request and response types. For example, ID 0 always arrives with a PeerInfo request and
      // is sent to buildSession.
      switch (methodId) {
        case METHODID_BUILD_SESSION:
          serviceImpl.buildSession((cyrivo.KnockSessionProto.PeerInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.ResultInfo>) responseObserver);
          break;
        case METHODID_GET_MATCH_INFO:
          serviceImpl.getMatchInfo((cyrivo.KnockSessionProto.AccountInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.ConnectRequest>) responseObserver);
          break;
        case METHODID_LEAVE_CHATTING:
          serviceImpl.leaveChatting((cyrivo.KnockSessionProto.ChannelInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.PingReply>) responseObserver);
          break;
        case METHODID_SESSION_DESTROY:
          serviceImpl.sessionDestroy((cyrivo.KnockSessionProto.CredentialInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.AckReply>) responseObserver);
          break;
        case METHODID_SESSION_KEEP_ALIVE:
          serviceImpl.sessionKeepAlive((cyrivo.KnockSessionProto.UserInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.StatusReply>) responseObserver);
          break;
        case METHODID_SESSION_MATCH:
          serviceImpl.sessionMatch((cyrivo.KnockSessionProto.MatchList) request,
              (StreamObserver<cyrivo.KnockSessionProto.MatchResult>) responseObserver);
          break;
        case METHODID_SESSION_UPDATE:
          serviceImpl.sessionUpdate((cyrivo.KnockSessionProto.SessionInfo) request,
              (StreamObserver<cyrivo.KnockSessionProto.ErrorReply>) responseObserver);
          break;
        default:
          // Only reached if a handler is built with an ID that has no case here, so any new ID
          // needs a matching case.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. The switch has only a default, so
     * it always throws; bindService registers every call through asyncUnaryCall, which uses the
     * other invoke.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the service descriptor; it stays null until getServiceDescriptor first runs.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy creation, like the method getters: a single volatile read on the fast path
   * and a second check under the class lock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (KnockSessionServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here take the same class monitor; the lock is reentrant, so
          // this thread does not block on itself. The descriptor lists all seven calls, and
          // bindService builds its definition from this descriptor.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getBuildSessionMethod())
              .addMethod(getSessionKeepAliveMethod())
              .addMethod(getSessionDestroyMethod())
              .addMethod(getLeaveChattingMethod())
              .addMethod(getGetMatchInfoMethod())
              .addMethod(getSessionUpdateMethod())
              .addMethod(getSessionMatchMethod())
              .build();
        }
      }
    }
    // Returns the cached instance, so the server binding and any other caller share one
    // descriptor.
    return result;
  }
}
