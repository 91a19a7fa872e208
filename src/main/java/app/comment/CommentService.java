/*
 * Describes a gRPC service named by SERVICE_NAME with nine unary calls, and provides a server base
 * class and three kinds of client stub for it. Each call has a MethodDescriptor that is built on
 * first use and kept in a volatile static field. Every stub and the server binding get descriptors
 * through the same getters, so client and server share wire names and protobuf-lite marshallers.
 * On the server, bindService wraps the implementation in one MethodHandlers per call, keyed by a
 * METHODID constant. The handler's switch routes each incoming request to the matching override.
 * getServiceDescriptor gathers the nine descriptors, and bindService builds against that result.
 */
package app.comment;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * All members are static or nested; apart from the cached descriptors, the class holds no state.
 */
public final class CommentService {

  /**
   * Private so the holder is never instantiated; callers use only the static getters and stub
   * factories.
   */
  private CommentService() {}

  /**
   * Used by the RpcMethod annotations and by getServiceDescriptor, while each descriptor builder
   * repeats the same service name as a literal. The two must stay equal, because the service
   * descriptor builder rejects a method whose full name carries a different service prefix.
   */
  public static final String SERVICE_NAME = "srv.comment.CommentService";

  /**
   * Cache for the CommentAdd descriptor, written at most once under the class lock. Being
   * volatile, a thread that reads it as non-null also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<srv.schema.RecordProto.Item,
      srv.schema.RecordProto.Item> commentAddMethod;

  /**
   * The annotation records the wire name, message types and call type for tooling; it builds
   * nothing, and the getter below creates the descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentAdd",
      requestType = srv.schema.RecordProto.Item.class,
      responseType = srv.schema.RecordProto.Item.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<srv.schema.RecordProto.Item,
      srv.schema.RecordProto.Item> commentAddMethod() {
    // Local copy, so the volatile field is read once on the fast path and the value returned is
    // the one that was checked.
    io.grpc.MethodDescriptor<srv.schema.RecordProto.Item, srv.schema.RecordProto.Item> commentAddMethod;
    // First check, made without locking: once the descriptor exists, every later call returns from
    // here without synchronizing.
    if ((commentAddMethod = CommentService.commentAddMethod) == null) {
      // Locks the class object, the same monitor used by every descriptor getter and by
      // getServiceDescriptor, so two threads never build the same descriptor at once.
      synchronized (CommentService.class) {
        // Second check inside the lock: a thread that waited while another thread built the
        // descriptor takes that instance instead of building a second one.
        if ((commentAddMethod = CommentService.commentAddMethod) == null) {
          // Sets the field and the local in one statement. The full name is the service name, a
          // slash and the method, here srv.comment.CommentService/CommentAdd. Each marshaller is
          // made from a message's default instance, which supplies the parser for incoming bytes;
          // request and reply are both Item for this call. Sampling to local tracing marks the
          // call for in-process tracing.
          CommentService.commentAddMethod = commentAddMethod = 
              io.grpc.MethodDescriptor.<srv.schema.RecordProto.Item, srv.schema.RecordProto.Item>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentAdd"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  srv.schema.RecordProto.Item.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  srv.schema.RecordProto.Item.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, so the caller gets the descriptor the
    // checks saw.
    return commentAddMethod;
  }

  /**
   * Cache for CommentBrowse, which takes Metrics and replies with a SampleBatch; it follows the
   * same double-checked pattern as commentAddMethod.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics,
      srv.schema.RecordProto.SampleBatch> commentBrowseMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentBrowse",
      requestType = app.comment.CommentProto.Metrics.class,
      responseType = srv.schema.RecordProto.SampleBatch.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics,
      srv.schema.RecordProto.SampleBatch> commentBrowseMethod() {
    // Local read, following the same single-read rule as in commentAddMethod.
    io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics, srv.schema.RecordProto.SampleBatch> commentBrowseMethod;
    if ((commentBrowseMethod = CommentService.commentBrowseMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentBrowseMethod = CommentService.commentBrowseMethod) == null) {
          // The Metrics request type is shared with opinionDel, so on the wire the two calls
          // differ only by name and reply type.
          CommentService.commentBrowseMethod = commentBrowseMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.Metrics, srv.schema.RecordProto.SampleBatch>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentBrowse"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Metrics.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  srv.schema.RecordProto.SampleBatch.getDefaultInstance()))
              .build();
        }
      }
    }
    // Later callers get this same instance, which bindService and the service descriptor depend
    // on.
    return commentBrowseMethod;
  }

  /**
   * Cache for CommentDel: a Measurement request and a Status reply.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.Measurement,
      app.comment.CommentProto.Status> commentDelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentDel",
      requestType = app.comment.CommentProto.Measurement.class,
      responseType = app.comment.CommentProto.Status.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.Measurement,
      app.comment.CommentProto.Status> commentDelMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.Measurement, app.comment.CommentProto.Status> commentDelMethod;
    if ((commentDelMethod = CommentService.commentDelMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentDelMethod = CommentService.commentDelMethod) == null) {
          // Full name resolves to srv.comment.CommentService/CommentDel. CommentMessageDel,
          // opinionAdd and opinionDel also reply with Status.
          CommentService.commentDelMethod = commentDelMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.Measurement, app.comment.CommentProto.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentDel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Measurement.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Status.getDefaultInstance()))
              .build();
        }
      }
    }
    return commentDelMethod;
  }

  /**
   * Cache for CommentList, which maps an IdList request to a BatchList reply.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.IdList,
      app.comment.CommentProto.BatchList> commentListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentList",
      requestType = app.comment.CommentProto.IdList.class,
      responseType = app.comment.CommentProto.BatchList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.IdList,
      app.comment.CommentProto.BatchList> commentListMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.IdList, app.comment.CommentProto.BatchList> commentListMethod;
    if ((commentListMethod = CommentService.commentListMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentListMethod = CommentService.commentListMethod) == null) {
          // The only call that uses IdList or BatchList; its full name ends in /CommentList.
          CommentService.commentListMethod = commentListMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.IdList, app.comment.CommentProto.BatchList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.IdList.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.BatchList.getDefaultInstance()))
              .build();
        }
      }
    }
    return commentListMethod;
  }

  /**
   * Cache for CommentMessageDel: a Header request and a Status reply. CommentMessageList also
   * takes a Header, so the two differ by name and reply type.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.Header,
      app.comment.CommentProto.Status> commentMessageDelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentMessageDel",
      requestType = app.comment.CommentProto.Header.class,
      responseType = app.comment.CommentProto.Status.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.Header,
      app.comment.CommentProto.Status> commentMessageDelMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.Header, app.comment.CommentProto.Status> commentMessageDelMethod;
    if ((commentMessageDelMethod = CommentService.commentMessageDelMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentMessageDelMethod = CommentService.commentMessageDelMethod) == null) {
          // Built like the others; the request marshaller parses Header and the reply marshaller
          // parses Status.
          CommentService.commentMessageDelMethod = commentMessageDelMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.Header, app.comment.CommentProto.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentMessageDel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Header.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Status.getDefaultInstance()))
              .build();
        }
      }
    }
    return commentMessageDelMethod;
  }

  /**
   * Cache for CommentMessageList: a Header request and an EventList reply.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.Header,
      app.comment.CommentProto.EventList> commentMessageListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentMessageList",
      requestType = app.comment.CommentProto.Header.class,
      responseType = app.comment.CommentProto.EventList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.Header,
      app.comment.CommentProto.EventList> commentMessageListMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.Header, app.comment.CommentProto.EventList> commentMessageListMethod;
    if ((commentMessageListMethod = CommentService.commentMessageListMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentMessageListMethod = CommentService.commentMessageListMethod) == null) {
          // Full name srv.comment.CommentService/CommentMessageList; the reply type matches
          // CommentMessagePushList.
          CommentService.commentMessageListMethod = commentMessageListMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.Header, app.comment.CommentProto.EventList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentMessageList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Header.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.EventList.getDefaultInstance()))
              .build();
        }
      }
    }
    return commentMessageListMethod;
  }

  /**
   * Cache for CommentMessagePushList: a ValueList request and an EventList reply, the same reply
   * type as CommentMessageList.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.ValueList,
      app.comment.CommentProto.EventList> commentMessagePushListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CommentMessagePushList",
      requestType = app.comment.CommentProto.ValueList.class,
      responseType = app.comment.CommentProto.EventList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.ValueList,
      app.comment.CommentProto.EventList> commentMessagePushListMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.ValueList, app.comment.CommentProto.EventList> commentMessagePushListMethod;
    if ((commentMessagePushListMethod = CommentService.commentMessagePushListMethod) == null) {
      synchronized (CommentService.class) {
        if ((commentMessagePushListMethod = CommentService.commentMessagePushListMethod) == null) {
          // Only this call decodes a ValueList request.
          CommentService.commentMessagePushListMethod = commentMessagePushListMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.ValueList, app.comment.CommentProto.EventList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "CommentMessagePushList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.ValueList.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.EventList.getDefaultInstance()))
              .build();
        }
      }
    }
    return commentMessagePushListMethod;
  }

  /**
   * Cache for opinionAdd. Its wire name starts with a lower-case letter, as opinionDel's does and
   * unlike the seven Comment calls. Clients and servers must use exactly opinionAdd, because full
   * method names are compared as written.
   */
  private static volatile io.grpc.MethodDescriptor<srv.schema.RecordProto.Item,
      app.comment.CommentProto.Status> opinionAddMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "opinionAdd",
      requestType = srv.schema.RecordProto.Item.class,
      responseType = app.comment.CommentProto.Status.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<srv.schema.RecordProto.Item,
      app.comment.CommentProto.Status> opinionAddMethod() {
    io.grpc.MethodDescriptor<srv.schema.RecordProto.Item, app.comment.CommentProto.Status> opinionAddMethod;
    if ((opinionAddMethod = CommentService.opinionAddMethod) == null) {
      synchronized (CommentService.class) {
        if ((opinionAddMethod = CommentService.opinionAddMethod) == null) {
          // Takes the same Item request as CommentAdd but replies with a Status instead of an
          // Item.
          CommentService.opinionAddMethod = opinionAddMethod = 
              io.grpc.MethodDescriptor.<srv.schema.RecordProto.Item, app.comment.CommentProto.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "opinionAdd"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  srv.schema.RecordProto.Item.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Status.getDefaultInstance()))
              .build();
        }
      }
    }
    return opinionAddMethod;
  }

  /**
   * Cache for opinionDel, also lower-case on the wire: a Metrics request and a Status reply.
   */
  private static volatile io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics,
      app.comment.CommentProto.Status> opinionDelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "opinionDel",
      requestType = app.comment.CommentProto.Metrics.class,
      responseType = app.comment.CommentProto.Status.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics,
      app.comment.CommentProto.Status> opinionDelMethod() {
    io.grpc.MethodDescriptor<app.comment.CommentProto.Metrics, app.comment.CommentProto.Status> opinionDelMethod;
    if ((opinionDelMethod = CommentService.opinionDelMethod) == null) {
      synchronized (CommentService.class) {
        if ((opinionDelMethod = CommentService.opinionDelMethod) == null) {
          // Full name srv.comment.CommentService/opinionDel; the prefix must still equal
          // SERVICE_NAME.
          CommentService.opinionDelMethod = opinionDelMethod = 
              io.grpc.MethodDescriptor.<app.comment.CommentProto.Metrics, app.comment.CommentProto.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "srv.comment.CommentService", "opinionDel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Metrics.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.comment.CommentProto.Status.getDefaultInstance()))
              .build();
        }
      }
    }
    return opinionDelMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static CommentServiceStub newStub(io.grpc.Channel channel) {
    // Calls on this stub return at once and deliver the reply or an error to the StreamObserver
    // passed to each call.
    return new CommentServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static CommentServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on this stub holds the calling thread until the reply or failure arrives.
    return new CommentServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CommentServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns a ListenableFuture that completes with the reply or fails with the call's
    // status.
    return new CommentServiceFutureStub(channel);
  }

  /**
   * Server base class. Every call has a default body that replies UNIMPLEMENTED, so a subclass
   * overrides only the calls it serves. An override must end each call through its
   * responseObserver, either with onNext and onCompleted, or with onError.
   */
  public static abstract class CommentServiceImplBase implements io.grpc.BindableService {

    public void commentAdd(srv.schema.RecordProto.Item request,
        io.grpc.stub.StreamObserver<srv.schema.RecordProto.Item> responseObserver) {
      // Sends the UNIMPLEMENTED status for CommentAdd to the client and ignores the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentAddMethod(), responseObserver);
    }

    public void commentBrowse(app.comment.CommentProto.Metrics request,
        io.grpc.stub.StreamObserver<srv.schema.RecordProto.SampleBatch> responseObserver) {
      // Same default reply for CommentBrowse. Because bindService registers every call, an
      // un-overridden call is still routed here.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentBrowseMethod(), responseObserver);
    }

    public void commentDel(app.comment.CommentProto.Measurement request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentDelMethod(), responseObserver);
    }

    public void commentList(app.comment.CommentProto.IdList request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.BatchList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentListMethod(), responseObserver);
    }

    public void commentMessageDel(app.comment.CommentProto.Header request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentMessageDelMethod(), responseObserver);
    }

    public void commentMessageList(app.comment.CommentProto.Header request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentMessageListMethod(), responseObserver);
    }

    public void commentMessagePushList(app.comment.CommentProto.ValueList request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(commentMessagePushListMethod(), responseObserver);
    }

    public void opinionAdd(srv.schema.RecordProto.Item request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(opinionAddMethod(), responseObserver);
    }

    public void opinionDel(app.comment.CommentProto.Metrics request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      // Last default. Like the other eight, it keeps the call bound, so all nine calls are always
      // registered.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(opinionDelMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot drop or rename calls. Each addMethod pairs a descriptor with a
     * MethodHandlers whose id selects the switch case for the same call, because the handler casts
     * the request to that case's type. The order here differs from the service descriptor's; the
     * builder matches entries by name. It does check that each bound descriptor is the same
     * instance as the one in the service descriptor, and that none is missing or extra, which the
     * cached getters ensure.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            commentAddMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                srv.schema.RecordProto.Item,
                srv.schema.RecordProto.Item>(
                  this, METHODID_COMMENT_ADD)))
          .addMethod(
            commentDelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.Measurement,
                app.comment.CommentProto.Status>(
                  this, METHODID_COMMENT_DEL)))
          .addMethod(
            opinionAddMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                srv.schema.RecordProto.Item,
                app.comment.CommentProto.Status>(
                  this, METHODID_OPINION_ADD)))
          .addMethod(
            opinionDelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.Metrics,
                app.comment.CommentProto.Status>(
                  this, METHODID_OPINION_DEL)))
          .addMethod(
            commentBrowseMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.Metrics,
                srv.schema.RecordProto.SampleBatch>(
                  this, METHODID_COMMENT_BROWSE)))
          .addMethod(
            commentMessageListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.Header,
                app.comment.CommentProto.EventList>(
                  this, METHODID_COMMENT_MESSAGE_LIST)))
          .addMethod(
            commentMessagePushListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.ValueList,
                app.comment.CommentProto.EventList>(
                  this, METHODID_COMMENT_MESSAGE_PUSH_LIST)))
          .addMethod(
            commentMessageDelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.Header,
                app.comment.CommentProto.Status>(
                  this, METHODID_COMMENT_MESSAGE_DEL)))
          .addMethod(
            commentListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                app.comment.CommentProto.IdList,
                app.comment.CommentProto.BatchList>(
                  this, METHODID_COMMENT_LIST)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each call starts at once and reports through the given observer. The stub
   * is immutable: AbstractStub's with-methods produce a new stub through build.
   */
  public static final class CommentServiceStub extends io.grpc.stub.AbstractStub<CommentServiceStub> {
    private CommentServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private CommentServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub whenever call options change, for example when a deadline is set, so
     * the copy keeps this subclass's type and methods.
     */
    @Override
    protected CommentServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CommentServiceStub(channel, callOptions);
    }

    /**
     * Opens a new call on the channel with this stub's options, sends the single request,
     * half-closes, and routes the single reply or the failure to responseObserver.
     */
    public void commentAdd(srv.schema.RecordProto.Item request,
        io.grpc.stub.StreamObserver<srv.schema.RecordProto.Item> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentAddMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentBrowse(app.comment.CommentProto.Metrics request,
        io.grpc.stub.StreamObserver<srv.schema.RecordProto.SampleBatch> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentBrowseMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentDel(app.comment.CommentProto.Measurement request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentDelMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentList(app.comment.CommentProto.IdList request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.BatchList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentListMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentMessageDel(app.comment.CommentProto.Header request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentMessageDelMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentMessageList(app.comment.CommentProto.Header request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentMessageListMethod(), getCallOptions()), request, responseObserver);
    }

    public void commentMessagePushList(app.comment.CommentProto.ValueList request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(commentMessagePushListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same shape as commentAdd; the descriptor getter supplies the lower-case wire name
     * opinionAdd.
     */
    public void opinionAdd(srv.schema.RecordProto.Item request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(opinionAddMethod(), getCallOptions()), request, responseObserver);
    }

    public void opinionDel(app.comment.CommentProto.Metrics request,
        io.grpc.stub.StreamObserver<app.comment.CommentProto.Status> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(opinionDelMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each method waits for the reply and returns it, or throws
   * StatusRuntimeException carrying the failing status.
   */
  public static final class CommentServiceBlockingStub extends io.grpc.stub.AbstractStub<CommentServiceBlockingStub> {
    private CommentServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private CommentServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CommentServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CommentServiceBlockingStub(channel, callOptions);
    }

    /**
     * The call uses this stub's channel and options, and the descriptor comes from the shared
     * cached getter.
     */
    public srv.schema.RecordProto.Item commentAdd(srv.schema.RecordProto.Item request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentAddMethod(), getCallOptions(), request);
    }

    public srv.schema.RecordProto.SampleBatch commentBrowse(app.comment.CommentProto.Metrics request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentBrowseMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.Status commentDel(app.comment.CommentProto.Measurement request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentDelMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.BatchList commentList(app.comment.CommentProto.IdList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentListMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.Status commentMessageDel(app.comment.CommentProto.Header request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentMessageDelMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.EventList commentMessageList(app.comment.CommentProto.Header request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentMessageListMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.EventList commentMessagePushList(app.comment.CommentProto.ValueList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), commentMessagePushListMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.Status opinionAdd(srv.schema.RecordProto.Item request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), opinionAddMethod(), getCallOptions(), request);
    }

    public app.comment.CommentProto.Status opinionDel(app.comment.CommentProto.Metrics request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), opinionDelMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each method returns at once with a ListenableFuture for the single reply, and
   * cancelling the future cancels the call.
   */
  public static final class CommentServiceFutureStub extends io.grpc.stub.AbstractStub<CommentServiceFutureStub> {
    private CommentServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private CommentServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CommentServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CommentServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<srv.schema.RecordProto.Item> commentAdd(
        srv.schema.RecordProto.Item request) {
      // A new call is created for each invocation; the future completes with the reply or fails
      // with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentAddMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<srv.schema.RecordProto.SampleBatch> commentBrowse(
        app.comment.CommentProto.Metrics request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentBrowseMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.Status> commentDel(
        app.comment.CommentProto.Measurement request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentDelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.BatchList> commentList(
        app.comment.CommentProto.IdList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.Status> commentMessageDel(
        app.comment.CommentProto.Header request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentMessageDelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.EventList> commentMessageList(
        app.comment.CommentProto.Header request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentMessageListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.EventList> commentMessagePushList(
        app.comment.CommentProto.ValueList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(commentMessagePushListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.Status> opinionAdd(
        srv.schema.RecordProto.Item request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(opinionAddMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<app.comment.CommentProto.Status> opinionDel(
        app.comment.CommentProto.Metrics request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(opinionDelMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids 0 to 8, one per call, all distinct. bindService passes them to MethodHandlers,
   * and invoke switches on them. Their order follows getServiceDescriptor's method order, not the
   * order of the getters above. A new call needs its own distinct id, a case in invoke and an
   * entry in bindService.
   */
  private static final int METHODID_COMMENT_ADD = 0;
  private static final int METHODID_COMMENT_DEL = 1;
  private static final int METHODID_OPINION_ADD = 2;
  private static final int METHODID_OPINION_DEL = 3;
  private static final int METHODID_COMMENT_BROWSE = 4;
  private static final int METHODID_COMMENT_MESSAGE_LIST = 5;
  private static final int METHODID_COMMENT_MESSAGE_PUSH_LIST = 6;
  private static final int METHODID_COMMENT_MESSAGE_DEL = 7;
  private static final int METHODID_COMMENT_LIST = 8;

  /**
   * Adapter passed to ServerCalls. It holds the implementation and one id, and turns the library's
   * generic invoke into a typed call on the implementation. It implements all four handler shapes,
   * but only the unary invoke has cases, because every call here is unary.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final CommentServiceImplBase serviceImpl;
    private final int methodId;

    /**
     * methodId is not checked here; an id with no case fails only when a request arrives.
     */
    MethodHandlers(CommentServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * For unary calls, casts the request and observer to the id's call types and forwards them.
     * For example, id 4 sends a Metrics request to commentBrowse, whose observer takes
     * SampleBatch. The unchecked casts hold only while bindService pairs each id with the
     * descriptor of the same call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_COMMENT_ADD:
          serviceImpl.commentAdd((srv.schema.RecordProto.Item) request,
              (io.grpc.stub.StreamObserver<srv.schema.RecordProto.Item>) responseObserver);
          break;
        case METHODID_COMMENT_DEL:
          serviceImpl.commentDel((app.comment.CommentProto.Measurement) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.Status>) responseObserver);
          break;
        case METHODID_OPINION_ADD:
          serviceImpl.opinionAdd((srv.schema.RecordProto.Item) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.Status>) responseObserver);
          break;
        case METHODID_OPINION_DEL:
          serviceImpl.opinionDel((app.comment.CommentProto.Metrics) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.Status>) responseObserver);
          break;
        case METHODID_COMMENT_BROWSE:
          serviceImpl.commentBrowse((app.comment.CommentProto.Metrics) request,
              (io.grpc.stub.StreamObserver<srv.schema.RecordProto.SampleBatch>) responseObserver);
          break;
        case METHODID_COMMENT_MESSAGE_LIST:
          serviceImpl.commentMessageList((app.comment.CommentProto.Header) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList>) responseObserver);
          break;
        case METHODID_COMMENT_MESSAGE_PUSH_LIST:
          serviceImpl.commentMessagePushList((app.comment.CommentProto.ValueList) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.EventList>) responseObserver);
          break;
        case METHODID_COMMENT_MESSAGE_DEL:
          serviceImpl.commentMessageDel((app.comment.CommentProto.Header) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.Status>) responseObserver);
          break;
        case METHODID_COMMENT_LIST:
          serviceImpl.commentList((app.comment.CommentProto.IdList) request,
              (io.grpc.stub.StreamObserver<app.comment.CommentProto.BatchList>) responseObserver);
          break;
        // Reached only for an id without a case, which bindService never passes; the
        // AssertionError exposes such a mismatch at the first request.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-streaming and bidi-streaming interfaces. The
     * service has no streaming calls, so the switch has no cases and this always throws.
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
   * Cache for the combined service descriptor, filled once by getServiceDescriptor under the class
   * lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked build as the per-call getters, on the same monitor. The getters
   * it calls take that lock again, which Java's reentrant monitors allow.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CommentService.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Adds all nine descriptors in id order. The builder rejects a method whose service
          // prefix differs from SERVICE_NAME, and it rejects duplicate full names, so a mismatch
          // surfaces here as an exception rather than at call time. The getters return cached
          // instances, so these entries are the same objects bindService binds.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(commentAddMethod())
              .addMethod(commentDelMethod())
              .addMethod(opinionAddMethod())
              .addMethod(opinionDelMethod())
              .addMethod(commentBrowseMethod())
              .addMethod(commentMessageListMethod())
              .addMethod(commentMessagePushListMethod())
              .addMethod(commentMessageDelMethod())
              .addMethod(commentListMethod())
              .build();
        }
      }
    }
    // Returns the descriptor the checks saw; later calls reuse the same object.
    return result;
  }
}
