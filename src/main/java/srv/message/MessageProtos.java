/*
 * Defines two protobuf-lite messages, DownloadResponse and DownloadFileRequest, each holding a
 * single 64-bit uid in field 1. Public code reads a message through its getters and changes values
 * only through its nested builder. Serialization leaves out a zero uid, and parsing reads tag 8
 * into uid and skips every other field. The lite runtime drives parsing, building and default
 * lookup through dynamicMethod, and each class keeps one immutable default instance and a lazily
 * made parser shared by its parse methods.
 */
package srv.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MessageProtos {
  private MessageProtos() {}
  /**
   * Left empty because neither message declares extensions; callers may still pass any registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public  static final class DownloadResponse extends
      GeneratedMessageLite<
          DownloadResponse, DownloadResponse.DownloadResponseBuilder> implements
      DownloadResponseOrBuilder {
    private DownloadResponse() {
    }
    /**
     * Tag 8 in parsing is this number shifted left three bits, combined with wire type 0 for
     * varint: 1 << 3 | 0 = 8.
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the absent value: a zero uid is never written and reads back as
     * zero.
     */
    private long uid_;
    /**
     * <code>int64 uid = 1;</code>
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * <code>int64 uid = 1;</code>
     * @param value The uid to set.
     */
    private void setUid(long value) {
      
      // Private, so only the builder calls it, and the builder runs copyOnWrite first.
      uid_ = value;
    }
    /**
     * <code>int64 uid = 1;</code>
     */
    private void clearUid() {
      
      // After this, writeTo emits nothing for the field.
      uid_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // A default-valued scalar is skipped, so a message with uid 0 serializes to zero bytes.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; the cached value stays right because public code cannot
      // change a built message.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        // One tag byte plus the varint of uid: uid 300 gives 1 + 2 = 3 bytes, and any negative uid
        // takes 10 varint bytes, so 11.
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to the runtime as the type prototype; malformed
     * bytes raise InvalidProtocolBufferException.
     */
    public static DownloadResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DownloadResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DownloadResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DownloadResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can sit back to
     * back in one stream; returns null when the stream is already at its end.
     */
    public static DownloadResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DownloadResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DownloadResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DownloadResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The cast holds because NEW_BUILDER in dynamicMethod returns this builder type.
     */
    public static DownloadResponseBuilder newBuilder() {
      return (DownloadResponseBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public static DownloadResponseBuilder newBuilder(DownloadResponse prototype) {
      // Starts empty and merges the prototype, so the result carries the prototype's uid.
      return (DownloadResponseBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class DownloadResponseBuilder extends
        GeneratedMessageLite.Builder<
          DownloadResponse, DownloadResponseBuilder> implements
        DownloadResponseOrBuilder {
      /**
       * Private; obtained only through newBuilder or toBuilder, and bound to this message type's
       * default instance.
       */
      private DownloadResponseBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 uid = 1;</code>
       * @return The uid.
       */
      @Override
      public long getUid() {
        // Reads the builder's working instance, so it reflects any setUid made so far.
        return instance.getUid();
      }
      /**
       * <code>int64 uid = 1;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public DownloadResponseBuilder setUid(long value) {
        // copyOnWrite copies the working instance if build has already handed it out, so a message
        // built earlier keeps its old uid.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>int64 uid = 1;</code>
       * @return This builder for chaining.
       */
      public DownloadResponseBuilder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }
    /**
     * Single dispatch point the lite runtime calls for each service it needs; cases that break
     * leave the switch and return DEFAULT_INSTANCE at the end.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Empty mutable instance that builders and parsing fill in.
          return new DownloadResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, since the only field is a primitive.
          return null;
        }
        case NEW_BUILDER: {
          return new DownloadResponseBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DownloadResponse other = (DownloadResponse) arg1;
          // The visitor gets whether each side holds a non-zero uid along with both values, and
          // its result becomes this uid; when merging, other's uid wins if non-zero, e.g. this 5
          // with other 0 keeps 5, this 5 with other 7 gives 7.
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tags until tag 0 at end of input, or until skipField returns false for an
          // end-group tag.
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // tag 8: field 1 (uid) as varint
                if (tag == 8) {
                  // A repeated uid tag overwrites the earlier value, so the last one wins.
                  uid_ = input.readInt64();
                  continue;
                }
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the error is wrapped, carrying
              // the partly filled message with it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures become the protobuf exception type first, so callers see one
              // kind of cause.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          // Leaves the switch to return DEFAULT_INSTANCE below, the same exit MERGE_FROM_STREAM
          // uses.
          break;
        }
        case GET_PARSER: {
          // The volatile PARSER is read once without the lock and again under the class lock, so
          // only one parser is created.
          Parser<DownloadResponse> parser = PARSER;
          if (parser == null) {
            synchronized (DownloadResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DownloadResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          // Any request kind without a case is rejected.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Frozen in the static initializer before any method can return it; it backs
     * getDefaultInstance, parsing and newBuilder.
     */
    private static final DownloadResponse DEFAULT_INSTANCE = new DownloadResponse();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static DownloadResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DownloadResponse> PARSER;

    public static Parser<DownloadResponse> parser() {
      // Goes through GET_PARSER, so every call returns the same cached parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by the message and its builder, so code can accept either.
   */
  public interface DownloadResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 uid = 1;</code>
     * @return The uid.
     */
    long getUid();
  }

  /**
   * Same single-uid layout as DownloadResponse, so the two encode alike: bytes written by one
   * parse into the other with the same uid.
   */
  public  static final class DownloadFileRequest extends
      GeneratedMessageLite<
          DownloadFileRequest, DownloadFileRequest.DownloadFileRequestBuilder> implements
      DownloadFileRequestOrBuilder {
    private DownloadFileRequest() {
    }
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Zero means unset; writeTo and getSerializedSize both skip it.
     */
    private long uid_;
    /**
     * <code>int64 uid = 1;</code>
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * <code>int64 uid = 1;</code>
     * @param value The uid to set.
     */
    private void setUid(long value) {
      
      // Reached only through the builder, after copyOnWrite.
      uid_ = value;
    }
    /**
     * <code>int64 uid = 1;</code>
     */
    private void clearUid() {
      
      uid_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // A uid of 0 writes nothing, so an empty request is zero bytes long.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size when it was already computed.
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        // uid 1 takes 2 bytes, one tag and one value byte; uid 128 needs a second value byte, so
        // 3.
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static DownloadFileRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DownloadFileRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadFileRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DownloadFileRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadFileRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DownloadFileRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Returns null if the stream is at its end before any length prefix.
     */
    public static DownloadFileRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DownloadFileRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DownloadFileRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DownloadFileRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DownloadFileRequestBuilder newBuilder() {
      return (DownloadFileRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public static DownloadFileRequestBuilder newBuilder(DownloadFileRequest prototype) {
      // Copies a non-zero prototype uid into the fresh builder; a zero uid leaves it at 0.
      return (DownloadFileRequestBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class DownloadFileRequestBuilder extends
        GeneratedMessageLite.Builder<
          DownloadFileRequest, DownloadFileRequestBuilder> implements
        DownloadFileRequestOrBuilder {
      private DownloadFileRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 uid = 1;</code>
       * @return The uid.
       */
      @Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * <code>int64 uid = 1;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public DownloadFileRequestBuilder setUid(long value) {
        // Keeps already built requests unchanged.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>int64 uid = 1;</code>
       * @return This builder for chaining.
       */
      public DownloadFileRequestBuilder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DownloadFileRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new DownloadFileRequestBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DownloadFileRequest other = (DownloadFileRequest) arg1;
          // When merging, a non-zero uid from other replaces this one, e.g. this 0 with other 42
          // gives 42.
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // tag 8: field 1 (uid) as varint
                if (tag == 8) {
                  // Later occurrences of field 1 replace earlier ones.
                  uid_ = input.readInt64();
                  continue;
                }
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // Reached on tag 0 or on an end-group tag that skipField refuses.
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // The partly read request travels with the wrapped exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          Parser<DownloadFileRequest> parser = PARSER;
          if (parser == null) {
            synchronized (DownloadFileRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DownloadFileRequest>(
                        DEFAULT_INSTANCE);
                // Published only after the parser is fully built, through the volatile field.
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Shared immutable empty request behind newBuilder, parsing and getDefaultInstance.
     */
    private static final DownloadFileRequest DEFAULT_INSTANCE = new DownloadFileRequest();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static DownloadFileRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DownloadFileRequest> PARSER;

    public static Parser<DownloadFileRequest> parser() {
      // Always the same cached parser, made on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Lets code read uid from either a built request or its builder.
   */
  public interface DownloadFileRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 uid = 1;</code>
     * @return The uid.
     */
    long getUid();
  }
}
