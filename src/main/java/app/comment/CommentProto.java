/*
 * Defines ten protocol-buffer lite message types, each with a Builder and a read-only OrBuilder
 * interface: Status, Metrics, Measurement, ValueList, Header, Event, EventList, IdList, Batch and
 * BatchList. Each message keeps its fields in private members, and only its nested Builder changes
 * them, by calling copyOnWrite and then a private setter on its working instance. Serialization
 * runs through writeTo and getSerializedSize, which leave out scalar fields holding zero, false or
 * an empty string. Parsing runs from the static parseFrom overloads into the MERGE_FROM_STREAM
 * loop of dynamicMethod, which dispatches on wire tags. Each type shares one frozen
 * DEFAULT_INSTANCE and a lazily built PARSER, and EventList nests Event, BatchList nests Batch,
 * and Batch nests Item messages from RecordProto.
 */
package app.comment;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Serves only as a container: every message, builder and OrBuilder interface below is a static
 * nested type, and the private constructor keeps anyone from creating an instance of the container
 * itself.
 */
public final class CommentProto {
  private CommentProto() {}
  /**
   * Does nothing, because none of the messages below declare extensions. Inside dynamicMethod, a
   * registry passed to the parse methods is used only to forward to nested readMessage calls.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Status carries message (field 1, string), code (field 2, int64) and detail (field 3, string).
   * Its setters are private and run only on a builder's working instance, and once built the
   * instance is frozen by MAKE_IMMUTABLE, so callers see a read-only message.
   */
  public  static final class Status extends
      com.google.protobuf.GeneratedMessageLite<
          Status, Status.Builder> implements
      StatusOrBuilder {
    /**
     * The strings start as "" rather than null, and every isEmpty check in writeTo,
     * getSerializedSize and VISIT relies on that; code_ needs no line because Java already zeroes
     * a long field.
     */
    private Status() {
      message_ = "";
      detail_ = "";
    }
    /**
     * Field numbers, not declaration order, fix the wire tags: code is declared first yet is
     * number 2, so writeTo emits message, then code, then detail.
     */
    public static final int CODE_FIELD_NUMBER = 2;
    private long code_;
    @java.lang.Override
    public long getCode() {
      return code_;
    }
    /**
     * Only the Builder reaches this, after copyOnWrite, so a message already returned by build()
     * keeps its value. Any long is accepted, and 0 acts like clearing because writeTo leaves a
     * zero code off the wire.
     */
    private void setCode(long value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0L;
    }

    public static final int MESSAGE_FIELD_NUMBER = 1;
    private java.lang.String message_;
    @java.lang.Override
    public java.lang.String getMessage() {
      return message_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      // Encodes message_ as UTF-8 on every call instead of caching a ByteString; "ok" yields two
      // bytes, and a non-ASCII character can yield more bytes than the String has chars.
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    private void setMessage(
        java.lang.String value) {
      // Calling getClass serves as a null check: a null value throws NullPointerException here,
      // before message_ is assigned, so the field never holds null and the isEmpty checks stay
      // valid.
      java.lang.Class<?> valueClass = value.getClass();
  
      message_ = value;
    }
    private void clearMessage() {
      
      // Resets to the default instance's message, which its constructor set to "", so a cleared
      // message is skipped by writeTo.
      message_ = getDefaultInstance().getMessage();
    }
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      // Rejects bytes that aren't well-formed UTF-8 by throwing before message_ is touched, so the
      // field only ever holds text that readStringRequireUtf8 would also accept when parsing.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }

    public static final int DETAIL_FIELD_NUMBER = 3;
    private java.lang.String detail_;
    @java.lang.Override
    public java.lang.String getDetail() {
      return detail_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDetailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(detail_);
    }
    private void setDetail(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      detail_ = value;
    }
    private void clearDetail() {
      
      detail_ = getDefaultInstance().getDetail();
    }
    private void setDetailBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      // The same UTF-8 guard, applied to detail; on failure detail_ keeps its previous value.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      detail_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and skips any that hold their default.
     * Example: message "ok", code 5 and detail "" give the six bytes 0A 02 6F 6B 10 05, which are
     * tag 10 and length 2 for the string, then tag 16 and the varint 5.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!message_.isEmpty()) {
        output.writeString(1, message_);
      }
      // A negative code is still written, as a ten-byte varint, because int64 values sign-extend;
      // only exactly 0 is left out.
      if (code_ != 0L) {
        output.writeInt64(2, code_);
      }
      if (!detail_.isEmpty()) {
        output.writeString(3, detail_);
      }
    }

    /**
     * Must count exactly the bytes writeTo emits, field by field under the same conditions,
     * because any length prefix written ahead of the message is taken from this value.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize holds -1 until the first computation; after that the cached value
      // is returned without scanning the fields again.
      if (size != -1) return size;

      size = 0;
      if (!message_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, message_);
      }
      if (code_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, code_);
      }
      if (!detail_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, detail_);
      }
      // Caching holds for a built message, which can no longer change. With message "ok" and code
      // 5, the stored value is 4 + 2 = 6.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one complete Status, using DEFAULT_INSTANCE only as the prototype for a fresh
     * instance. Malformed input, or a string field with invalid UTF-8, surfaces as
     * InvalidProtocolBufferException. Empty input is valid and yields a message equal to the
     * default.
     */
    public static app.comment.CommentProto.Status parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is accepted so the signature matches the other overloads; Status has no
     * message-typed fields, so its merge loop never consults it.
     */
    public static app.comment.CommentProto.Status parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Takes the whole array as one message with no length prefix; input carrying a prefix belongs
     * with parseDelimitedFrom.
     */
    public static app.comment.CommentProto.Status parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Status parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end, so it cannot pull one message out of a stream that holds
     * several; parseDelimitedFrom handles that case.
     */
    public static app.comment.CommentProto.Status parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Status parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream positioned
     * at the next message. It returns null rather than throwing when the stream is already at its
     * end.
     */
    public static app.comment.CommentProto.Status parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Status parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Consumes the given CodedInputStream until tag 0, which also appears at its current limit, so
     * a caller can bound the read with pushLimit beforehand.
     */
    public static app.comment.CommentProto.Status parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Status parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from all-default fields: DEFAULT_INSTANCE.toBuilder yields a builder with a fresh
     * working instance, so no setter can touch the shared default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype through the merge visitor. Merge takes only non-default values and the
     * builder starts at the defaults, so the result equals the prototype field for field.
     */
    public static Builder newBuilder(app.comment.CommentProto.Status prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite first: if build() has already handed out the working
     * instance, a new instance is filled by merging the old one and becomes the builder's, so the
     * built message stays as it was. Getters read straight from the working instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Status, Builder> implements
        app.comment.CommentProto.StatusOrBuilder {
      /**
       * Private; builders come only from newBuilder or the NEW_BUILDER case of dynamicMethod, and
       * the default passed here seeds a fresh working instance through NEW_MUTABLE_INSTANCE.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getCode() {
        return instance.getCode();
      }
      /**
       * Example: after Status s = b.setCode(1).build(), calling b.setCode(2) copies first, so
       * s.getCode() stays 1 while the builder now reports 2.
       */
      public Builder setCode(long value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * Resets code to 0, so the next writeTo omits field 2 entirely.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public java.lang.String getMessage() {
        return instance.getMessage();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * A null value throws NullPointerException from the instance setter after copyOnWrite has
       * already run, so the builder may hold a fresh copy but its field values are unchanged.
       */
      public Builder setMessage(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * Throws when the bytes aren't valid UTF-8 and leaves message as it was; valid bytes are
       * decoded once and stored as a String.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDetail() {
        return instance.getDetail();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDetailBytes() {
        return instance.getDetailBytes();
      }
      public Builder setDetail(
          java.lang.String value) {
        copyOnWrite();
        instance.setDetail(value);
        return this;
      }
      /**
       * Resets detail to "" on the builder's own copy, so a message built earlier keeps its
       * detail.
       */
      public Builder clearDetail() {
        copyOnWrite();
        instance.clearDetail();
        return this;
      }
      public Builder setDetailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDetailBytes(value);
        return this;
      }
    }
    /**
     * The lite runtime calls this one hook for construction, freezing, merging, parsing and parser
     * lookup. Each case must keep the contract the runtime expects for its MethodToInvoke value,
     * such as returning a new object for NEW_MUTABLE_INSTANCE.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Status();
        }
        case IS_INITIALIZED: {
          // A non-null result tells the runtime the message is initialized; Status has no required
          // fields, so this check always passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: Status holds only a long and two immutable Strings, with no
          // list to lock.
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Status.Builder();
        }
        case VISIT: {
          // Applies a visitor across every field; under the merge visitor a field takes other's
          // value only when other's is non-default. Example: this code 5 with other code 0 keeps
          // 5, while other code 7 overwrites it to 7. The same rule governs message and detail,
          // with "" as the default.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Status other = (app.comment.CommentProto.Status) arg1;
          code_ = visitor.visitLong(code_ != 0L, code_,
              other.code_ != 0L, other.code_);
          detail_ = visitor.visitString(!detail_.isEmpty(), detail_,
              !other.detail_.isEmpty(), other.detail_);
          message_ = visitor.visitString(!message_.isEmpty(), message_,
              !other.message_.isEmpty(), other.message_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tag after tag and assigns each known field. A field that appears twice in the
          // stream is simply overwritten, so the last occurrence wins.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag is the field number shifted left three bits, OR'd with the wire type (0 for
              // varint, 2 for length-delimited).
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once the input or the current limit is exhausted, which ends
                // the loop normally.
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2 reads message as a length-delimited string; invalid UTF-8 here
                // throws instead of storing damaged text.
                case 10: {
                  message_ = input.readStringRequireUtf8();
                  break;
                }
                // 16 = (2 << 3) | 0 reads code as a varint into a long.
                case 16: {
                  code_ = input.readInt64();
                  break;
                }
                // 26 = (3 << 3) | 2 reads detail, with the same UTF-8 requirement as message.
                case 26: {
                  detail_ = input.readStringRequireUtf8();
                  break;
                }
                // Any other tag is skipped and its bytes are dropped, including a known field
                // number with an unexpected wire type, such as 18 for code. skipField returns
                // false on an end-group tag, which ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the error is wrapped in a
              // RuntimeException with the partly parsed message attached; the runtime's parse
              // entry points unwrap it back to InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException from the underlying stream is converted the same way and keeps
              // its message text.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile read avoids locking once PARSER is set, and the
          // second read under the class lock keeps two racing threads from each publishing its own
          // parser.
          com.google.protobuf.Parser<app.comment.CommentProto.Status> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Status.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Status>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          // Any MethodToInvoke value without a case here is unsupported by this message and
          // throws.
          throw new UnsupportedOperationException();
      }
      // Only MERGE_FROM_STREAM breaks out of the switch; every other case returns or throws, so
      // execution reaches this line only after a completed stream merge.
      return DEFAULT_INSTANCE;
    }


    /**
     * The shared, frozen instance holding every default: "" strings and code 0. It seeds builders
     * and parsing and supplies the values that the clear methods restore.
     */
    private static final app.comment.CommentProto.Status DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Status();
      // Freezing it right after construction means no caller can change the shared defaults;
      // builders and parsers always work on fresh instances instead.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the one shared Status default; clearMessage and clearDetail read their reset values
     * from it.
     */
    public static app.comment.CommentProto.Status getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case; volatile so that a parser stored by one thread is
     * fully visible to threads that read it without the lock.
     */
    private static volatile com.google.protobuf.Parser<Status> PARSER;

    /**
     * Goes through getParserForType, that is the GET_PARSER case, so the first call creates the
     * shared parser.
     */
    public static com.google.protobuf.Parser<Status> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view implemented by both Status and Status.Builder, so code that only reads fields
   * can take either.
   */
  public interface StatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getCode();

    java.lang.String getMessage();
    com.google.protobuf.ByteString
        getMessageBytes();

    java.lang.String getDetail();
    com.google.protobuf.ByteString
        getDetailBytes();
  }
  /**
   * Metrics holds five int64 values: count (1), total (2), uid (3), errors (4) and size (5). total
   * is read through getBatchId, errors through getErrors2 and size through getSize3, while the
   * builder's setters follow the field names: setTotal, setErrors, setSize.
   */
  public  static final class Metrics extends
      com.google.protobuf.GeneratedMessageLite<
          Metrics, Metrics.Builder> implements
      MetricsOrBuilder {
    /**
     * No initialization is needed: all five fields are longs that Java zeroes, and zero is each
     * field's default.
     */
    private Metrics() {
    }
    public static final int COUNT_FIELD_NUMBER = 1;
    private long count_;
    @java.lang.Override
    public long getCount() {
      return count_;
    }
    private void setCount(long value) {
      
      count_ = value;
    }
    private void clearCount() {
      
      count_ = 0L;
    }

    public static final int TOTAL_FIELD_NUMBER = 2;
    private long total_;
    /**
     * Returns total_, field 2; no separate id field exists in Metrics.
     */
    @java.lang.Override
    public long getBatchId() {
      return total_;
    }
    private void setTotal(long value) {
      
      total_ = value;
    }
    private void clearTotal() {
      
      total_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 3;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int ERRORS_FIELD_NUMBER = 4;
    private long errors_;
    /**
     * Returns errors_, field 4.
     */
    @java.lang.Override
    public long getErrors2() {
      return errors_;
    }
    private void setErrors(long value) {
      
      errors_ = value;
    }
    private void clearErrors() {
      
      errors_ = 0L;
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    private long size_;
    /**
     * Returns size_, field 5.
     */
    @java.lang.Override
    public long getSize3() {
      return size_;
    }
    private void setSize(long value) {
      
      size_ = value;
    }
    private void clearSize() {
      
      size_ = 0L;
    }

    /**
     * Example: count 3, uid 1 and the rest 0 write 08 03 18 01, four bytes. Zero fields produce
     * nothing, so an all-zero Metrics serializes to zero bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (count_ != 0L) {
        output.writeInt64(1, count_);
      }
      if (total_ != 0L) {
        output.writeInt64(2, total_);
      }
      if (uid_ != 0L) {
        output.writeInt64(3, uid_);
      }
      if (errors_ != 0L) {
        output.writeInt64(4, errors_);
      }
      if (size_ != 0L) {
        output.writeInt64(5, size_);
      }
    }

    /**
     * Each non-zero field costs one tag byte plus its varint: 1 byte for 0 to 127, 2 for 128 to
     * 16383, and 10 for any negative value, so errors -1 alone gives 11.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (count_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, count_);
      }
      if (total_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, total_);
      }
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, uid_);
      }
      if (errors_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, errors_);
      }
      if (size_ != 0L) {
        size += CodedOutputStream.computeInt64Size(5, size_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.Metrics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Metrics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Metrics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Metrics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Metrics parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Metrics parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Metrics parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Metrics parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Metrics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Metrics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.Metrics prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * The Builder pairs the getter names of MetricsOrBuilder with setters named after the fields,
     * so getBatchId reads what setTotal writes.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Metrics, Builder> implements
        app.comment.CommentProto.MetricsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getCount() {
        return instance.getCount();
      }
      /**
       * Writes count_, field 1, and the builder's getCount reflects the new value at once.
       */
      public Builder setCount(long value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      /**
       * Reads total_ from the working instance, which is the value last passed to setTotal, or 0.
       */
      @java.lang.Override
      public long getBatchId() {
        return instance.getBatchId();
      }
      public Builder setTotal(long value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getErrors2() {
        return instance.getErrors2();
      }
      /**
       * Stores into errors_, field 4, which getErrors2 returns.
       */
      public Builder setErrors(long value) {
        copyOnWrite();
        instance.setErrors(value);
        return this;
      }
      public Builder clearErrors() {
        copyOnWrite();
        instance.clearErrors();
        return this;
      }

      @java.lang.Override
      public long getSize3() {
        return instance.getSize3();
      }
      public Builder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }
    }
    /**
     * Same dispatch as in Status, over five varint fields and no lists.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Metrics();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Metrics.Builder();
        }
        case VISIT: {
          // Merge takes each non-zero value from other and keeps the rest; values are replaced,
          // not added, so this count 4 merged with other count 6 gives 6, not 10.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Metrics other = (app.comment.CommentProto.Metrics) arg1;
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          total_ = visitor.visitLong(total_ != 0L, total_,
              other.total_ != 0L, other.total_);
          count_ = visitor.visitLong(count_ != 0L, count_,
              other.count_ != 0L, other.count_);
          size_ = visitor.visitLong(size_ != 0L, size_,
              other.size_ != 0L, other.size_);
          errors_ = visitor.visitLong(errors_ != 0L, errors_,
              other.errors_ != 0L, other.errors_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // All five fields are varints, so their tags are (n << 3) | 0: 8, 16, 24, 32 and 40 for
          // fields 1 to 5.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  count_ = input.readInt64();
                  break;
                }
                case 16: {
                  total_ = input.readInt64();
                  break;
                }
                case 24: {
                  uid_ = input.readInt64();
                  break;
                }
                case 32: {
                  errors_ = input.readInt64();
                  break;
                }
                case 40: {
                  size_ = input.readInt64();
                  break;
                }
                default: {
                  // A Metrics field sent length-delimited, such as tag 10 for count, matches no
                  // case and is skipped, leaving count_ at its prior value.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared Metrics parser once and publishes it under the class lock.
          com.google.protobuf.Parser<app.comment.CommentProto.Metrics> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Metrics.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Metrics>(
                        DEFAULT_INSTANCE);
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
     * The all-zero Metrics, frozen and shared by builders and parsers.
     */
    private static final app.comment.CommentProto.Metrics DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Metrics();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.Metrics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Metrics> PARSER;

    public static com.google.protobuf.Parser<Metrics> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only accessors shared by Metrics and its Builder; getBatchId, getErrors2 and getSize3 map
   * to the fields total, errors and size.
   */
  public interface MetricsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getCount();

    long getBatchId();

    long getUid();

    long getErrors2();

    long getSize3();
  }
  /**
   * Measurement holds count (1), total (2, read by getBatchId), uid (3), size (4, read by
   * getSize2) and errors (5, an int32 read by getErrors). Its numbering differs from Metrics,
   * where errors is field 4 and size is field 5, so bytes of one type read as the other put those
   * values in different fields.
   */
  public  static final class Measurement extends
      com.google.protobuf.GeneratedMessageLite<
          Measurement, Measurement.Builder> implements
      MeasurementOrBuilder {
    /**
     * Nothing to set: four longs and one int all default to 0 in Java.
     */
    private Measurement() {
    }
    public static final int TOTAL_FIELD_NUMBER = 2;
    private long total_;
    /**
     * Returns total_, field 2.
     */
    @java.lang.Override
    public long getBatchId() {
      return total_;
    }
    private void setTotal(long value) {
      
      total_ = value;
    }
    private void clearTotal() {
      
      total_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 3;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int COUNT_FIELD_NUMBER = 1;
    private long count_;
    @java.lang.Override
    public long getCount() {
      return count_;
    }
    private void setCount(long value) {
      
      count_ = value;
    }
    private void clearCount() {
      
      count_ = 0L;
    }

    public static final int SIZE_FIELD_NUMBER = 4;
    private long size_;
    /**
     * Returns size_, field 4.
     */
    @java.lang.Override
    public long getSize2() {
      return size_;
    }
    private void setSize(long value) {
      
      size_ = value;
    }
    private void clearSize() {
      
      size_ = 0L;
    }

    public static final int ERRORS_FIELD_NUMBER = 5;
    /**
     * errors_ is an int here, so it is written with writeInt32 and read with readInt32.
     */
    private int errors_;
    @java.lang.Override
    public int getErrors() {
      return errors_;
    }
    private void setErrors(int value) {
      
      errors_ = value;
    }
    private void clearErrors() {
      
      errors_ = 0;
    }

    /**
     * Writes in field-number order, even though the fields are declared as total, uid, count,
     * size, errors.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (count_ != 0L) {
        output.writeInt64(1, count_);
      }
      if (total_ != 0L) {
        output.writeInt64(2, total_);
      }
      if (uid_ != 0L) {
        output.writeInt64(3, uid_);
      }
      if (size_ != 0L) {
        output.writeInt64(4, size_);
      }
      // A negative errors still costs ten bytes, since int32 varints sign-extend to 64 bits;
      // errors -1 alone serializes as tag 40 followed by ten bytes.
      if (errors_ != 0) {
        output.writeInt32(5, errors_);
      }
    }

    /**
     * Example: count 1 and errors -1 give computeInt64Size 1 + 1 = 2 plus computeInt32Size 1 + 10
     * = 11, so 13 in total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (count_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, count_);
      }
      if (total_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, total_);
      }
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, uid_);
      }
      if (size_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, size_);
      }
      if (errors_ != 0) {
        size += CodedOutputStream.computeInt32Size(5, errors_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.Measurement parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Measurement parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Measurement parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Measurement parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Measurement parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Measurement parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Measurement parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Measurement parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Measurement parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Measurement parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.Measurement prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * The same copy-on-write builder; setTotal writes the value that getBatchId returns, and
     * setSize the one that getSize2 returns.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Measurement, Builder> implements
        app.comment.CommentProto.MeasurementOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getBatchId() {
        return instance.getBatchId();
      }
      /**
       * Writes total_, which getBatchId on the builder and on the built message then returns.
       */
      public Builder setTotal(long value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getCount() {
        return instance.getCount();
      }
      public Builder setCount(long value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      @java.lang.Override
      public long getSize2() {
        return instance.getSize2();
      }
      public Builder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      @java.lang.Override
      public int getErrors() {
        return instance.getErrors();
      }
      /**
       * Takes an int, matching the int32 wire type of field 5.
       */
      public Builder setErrors(int value) {
        copyOnWrite();
        instance.setErrors(value);
        return this;
      }
      public Builder clearErrors() {
        copyOnWrite();
        instance.clearErrors();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Measurement();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Measurement.Builder();
        }
        case VISIT: {
          // The merge rule is the same as elsewhere: other's non-zero values win. errors goes
          // through visitInt because it is an int.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Measurement other = (app.comment.CommentProto.Measurement) arg1;
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          total_ = visitor.visitLong(total_ != 0L, total_,
              other.total_ != 0L, other.total_);
          count_ = visitor.visitLong(count_ != 0L, count_,
              other.count_ != 0L, other.count_);
          size_ = visitor.visitLong(size_ != 0L, size_,
              other.size_ != 0L, other.size_);
          errors_ = visitor.visitInt(errors_ != 0, errors_,
              other.errors_ != 0, other.errors_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  count_ = input.readInt64();
                  break;
                }
                case 16: {
                  total_ = input.readInt64();
                  break;
                }
                case 24: {
                  uid_ = input.readInt64();
                  break;
                }
                // Tag 32 is field 4, which is size here; in Metrics the same tag carries errors.
                case 32: {
                  size_ = input.readInt64();
                  break;
                }
                // Tag 40 is read as int32: a varint beyond the int range keeps only its low 32
                // bits, so 4294967301 (2^32 + 5) becomes 5.
                case 40: {
                  errors_ = input.readInt32();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared Measurement parser lazily, guarded by the class lock.
          com.google.protobuf.Parser<app.comment.CommentProto.Measurement> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Measurement.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Measurement>(
                        DEFAULT_INSTANCE);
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
     * Shared frozen Measurement with every field at 0.
     */
    private static final app.comment.CommentProto.Measurement DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Measurement();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.Measurement getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Measurement> PARSER;

    public static com.google.protobuf.Parser<Measurement> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only side of Measurement; getErrors returns int, while the other four getters return
   * long.
   */
  public interface MeasurementOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getBatchId();

    long getUid();

    long getCount();

    long getSize2();

    int getErrors();
  }
  /**
   * ValueList pairs an int32 uid (field 1) with a repeated int64 values (field 2). It writes
   * values unpacked, one tag per element, but its parser accepts both unpacked and packed
   * encodings of field 2 and appends both to the same list.
   */
  public  static final class ValueList extends
      com.google.protobuf.GeneratedMessageLite<
          ValueList, ValueList.Builder> implements
      ValueListOrBuilder {
    private ValueList() {
      // Starts on the shared empty LongList; the first write replaces it with a mutable copy, so
      // an empty ValueList never allocates a list of its own.
      values_ = emptyLongList();
    }
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private int uid_;
    @java.lang.Override
    public int getUid() {
      return uid_;
    }
    private void setUid(int value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0;
    }

    public static final int VALUES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.LongList values_;
    /**
     * Returns the live list, not a copy; once the message is built MAKE_IMMUTABLE has frozen it,
     * so a caller's attempt to modify it throws.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getValuesList2() {
      return values_;
    }
    @java.lang.Override
    public int getValuesCount2() {
      return values_.size();
    }
    /**
     * Reads a primitive long without boxing; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    @java.lang.Override
    public long getValues2(int index) {
      return values_.getLong(index);
    }
    /**
     * Swaps in a modifiable copy only when the current list is frozen or is the shared empty list;
     * every list setter below calls this first.
     */
    private void ensureValuesIsMutable() {
      if (!values_.isModifiable()) {
        values_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(values_);
       }
    }
    private void setValuesAt(
        int index, long value) {
      ensureValuesIsMutable();
      // Replaces an existing element, so index must already be in range; this cannot grow the
      // list.
      values_.setLong(index, value);
    }
    private void addValues(long value) {
      ensureValuesIsMutable();
      values_.addLong(value);
    }
    private void addAllValues(
        java.lang.Iterable<? extends java.lang.Long> values) {
      ensureValuesIsMutable();
      // Appends every element of values in iteration order, after values_ has been made
      // modifiable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, values_);
    }
    private void clearValues() {
      // Swaps in the shared empty list instead of clearing in place, so a list already exposed by
      // getValuesList2 on a built message is not altered.
      values_ = emptyLongList();
    }

    /**
     * Each element gets its own tag 16 and varint, in list order; an empty list writes nothing for
     * field 2.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (uid_ != 0) {
        output.writeInt32(1, uid_);
      }
      for (int i = 0; i < values_.size(); i++) {
        output.writeInt64(2, values_.getLong(i));
      }
    }

    /**
     * Example: uid 3 and values [1, 300]. uid costs 2 bytes; the values' varints take 1 + 2 = 3
     * bytes, plus one tag byte each for 2 more, giving 2 + 3 + 2 = 7.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, uid_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          // NoTag sizes only the varint itself, so the tag bytes must be added in a separate step.
          dataSize += CodedOutputStream.computeInt64SizeNoTag(values_.getLong(i));
        }
        size += dataSize;
        // one tag byte per unpacked element
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.ValueList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.ValueList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.ValueList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.ValueList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.ValueList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.ValueList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.ValueList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.ValueList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.ValueList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.ValueList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.ValueList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder over ValueList; mutations run copyOnWrite first, so nothing is ever appended to the
     * list inside a built message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.ValueList, Builder> implements
        app.comment.CommentProto.ValueListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getUid() {
        return instance.getUid();
      }
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Long>
          getValuesList2() {
        // Wraps the working list as unmodifiable, so callers cannot change it without going
        // through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getValuesList2());
      }
      @java.lang.Override
      public int getValuesCount2() {
        return instance.getValuesCount2();
      }
      @java.lang.Override
      public long getValues2(int index) {
        return instance.getValues2(index);
      }
      public Builder setValuesAt(
          int index, long value) {
        copyOnWrite();
        instance.setValuesAt(index, value);
        return this;
      }
      /**
       * Appends one value. Any long is accepted, including 0, because repeated elements are
       * written whatever their value.
       */
      public Builder addValues(long value) {
        copyOnWrite();
        instance.addValues(value);
        return this;
      }
      public Builder addAllValues(
          java.lang.Iterable<? extends java.lang.Long> values) {
        copyOnWrite();
        instance.addAllValues(values);
        return this;
      }
      /**
       * Empties the list; uid is kept.
       */
      public Builder clearValues() {
        copyOnWrite();
        instance.clearValues();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.ValueList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes values_ so that the built message's list rejects writes; later builder changes
          // go to a copy.
          values_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.ValueList.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.ValueList other = (app.comment.CommentProto.ValueList) arg1;
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          // Merge appends other's values after this one's, so [1, 2] merged with [3] gives [1, 2,
          // 3]; uid follows the usual non-zero-wins rule.
          values_ = visitor.visitLongList(values_, other.values_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 reads uid as a varint, narrowed to int.
                case 8: {
                  uid_ = input.readInt32();
                  break;
                }
                // Tag 16 carries one unpacked element; the list is first copied to a modifiable
                // one if it is still frozen or shared.
                case 16: {
                  if (!values_.isModifiable()) {
                    values_ = GeneratedMessageLite.mutableCopy(values_);
                  }
                  values_.addLong(input.readInt64());
                  break;
                }
                // 18 = (2 << 3) | 2: a length varint followed by back-to-back varints. Example: 12
                // 03 01 AC 02 appends 1 and 300.
                case 18: {
                  // packed encoding of the same field
                  int limit = input.pushLimit(input.readRawVarint32());
                  // Copies only when the run has bytes, so a zero-length run leaves the shared
                  // empty list in place.
                  if (!values_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    values_ = GeneratedMessageLite.mutableCopy(values_);
                  }
                  // Reads varints until the pushed limit is reached; a varint that crosses the
                  // limit makes readInt64 throw.
                  while (input.getBytesUntilLimit() > 0) {
                    values_.addLong(input.readInt64());
                  }
                  // Restores the enclosing limit saved by pushLimit, so later fields are parsed
                  // against the right bound.
                  input.popLimit(limit);
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared ValueList parser lazily and publishes it under the class lock.
          com.google.protobuf.Parser<app.comment.CommentProto.ValueList> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.ValueList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.ValueList>(
                        DEFAULT_INSTANCE);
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
     * Default ValueList: uid 0 and the shared empty list, frozen in the static block.
     */
    private static final app.comment.CommentProto.ValueList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ValueList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.ValueList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ValueList> PARSER;

    public static com.google.protobuf.Parser<ValueList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only interface for ValueList; its list accessors are named getValuesList2,
   * getValuesCount2 and getValues2.
   */
  public interface ValueListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getUid();

    java.util.List<java.lang.Long> getValuesList2();
    int getValuesCount2();
    long getValues2(int index);
  }
  /**
   * Header holds uid (1, int32), timestamp (2, int64) and version (3, int32), all varints, with no
   * lists or strings.
   */
  public  static final class Header extends
      com.google.protobuf.GeneratedMessageLite<
          Header, Header.Builder> implements
      HeaderOrBuilder {
    /**
     * Empty because all three numeric fields start at Java's default of 0.
     */
    private Header() {
    }
    public static final int UID_FIELD_NUMBER = 1;
    private int uid_;
    @java.lang.Override
    public int getUid() {
      return uid_;
    }
    private void setUid(int value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    private void setVersion(int value) {
      
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = 0;
    }

    /**
     * Example: uid 7, timestamp 0 and version 2 write 08 07 18 02; a zero timestamp is absent from
     * the output.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (uid_ != 0) {
        output.writeInt32(1, uid_);
      }
      if (timestamp_ != 0L) {
        output.writeInt64(2, timestamp_);
      }
      if (version_ != 0) {
        output.writeInt32(3, version_);
      }
    }

    /**
     * Two of the three fields are int32 and are sized with computeInt32Size; a negative uid or
     * version still costs 1 + 10 bytes, because int32 is sign-extended.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, uid_);
      }
      if (timestamp_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, timestamp_);
      }
      if (version_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, version_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.Header parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Header parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Header parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Header parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Header parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Header parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Header parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Header parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Header parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Header parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.Header prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for Header; the usual copy-on-write step keeps built Headers unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Header, Builder> implements
        app.comment.CommentProto.HeaderOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getUid() {
        return instance.getUid();
      }
      /**
       * Stores uid as an int32; negative values are allowed and take ten bytes when written.
       */
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * Any long is stored; 0 cannot be told apart on the wire from an unset timestamp.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Header();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Header.Builder();
        }
        case VISIT: {
          // Merge picks other's non-zero uid, timestamp and version and keeps this Header's values
          // wherever other holds 0.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Header other = (app.comment.CommentProto.Header) arg1;
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
              other.timestamp_ != 0L, other.timestamp_);
          version_ = visitor.visitInt(version_ != 0, version_,
              other.version_ != 0, other.version_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // As in the other loops, a repeated field overwrites: 08 01 08 02 leaves uid 2.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  uid_ = input.readInt32();
                  break;
                }
                case 16: {
                  timestamp_ = input.readInt64();
                  break;
                }
                case 24: {
                  version_ = input.readInt32();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the shared Header parser.
          com.google.protobuf.Parser<app.comment.CommentProto.Header> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Header.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Header>(
                        DEFAULT_INSTANCE);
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
     * Frozen Header with uid, timestamp and version all 0.
     */
    private static final app.comment.CommentProto.Header DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Header();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.Header getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Header> PARSER;

    public static com.google.protobuf.Parser<Header> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only accessors common to Header and its Builder.
   */
  public interface HeaderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getUid();

    long getTimestamp();

    int getVersion();
  }
  /**
   * Event has eighteen scalar fields: 1 to 8, 10, 11, 15 and 16 are integer varints, 9, 12, 13 and
   * 14 are strings (content, source, target, label), and 17 and 18 are bools (flagged, hidden).
   * startTime (7) is read through getBatchId, code (16) through getCode4 and hidden (18) through
   * isHidden2.
   */
  public  static final class Event extends
      com.google.protobuf.GeneratedMessageLite<
          Event, Event.Builder> implements
      EventOrBuilder {
    /**
     * The four strings start as "" so none is ever null; the numeric and boolean fields need no
     * line because Java zeroes them.
     */
    private Event() {
      content_ = "";
      source_ = "";
      target_ = "";
      label_ = "";
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private int uid_;
    @java.lang.Override
    public int getUid() {
      return uid_;
    }
    private void setUid(int value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    @java.lang.Override
    public int getType() {
      return type_;
    }
    private void setType(int value) {
      
      type_ = value;
    }
    private void clearType() {
      
      type_ = 0;
    }

    public static final int PRIORITY_FIELD_NUMBER = 4;
    private int priority_;
    @java.lang.Override
    public int getPriority() {
      return priority_;
    }
    private void setPriority(int value) {
      
      priority_ = value;
    }
    private void clearPriority() {
      
      priority_ = 0;
    }

    public static final int SEVERITY_FIELD_NUMBER = 5;
    private int severity_;
    @java.lang.Override
    public int getSeverity() {
      return severity_;
    }
    private void setSeverity(int value) {
      
      severity_ = value;
    }
    private void clearSeverity() {
      
      severity_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 6;
    private long duration_;
    @java.lang.Override
    public long getDuration() {
      return duration_;
    }
    private void setDuration(long value) {
      
      duration_ = value;
    }
    private void clearDuration() {
      
      duration_ = 0L;
    }

    public static final int START_TIME_FIELD_NUMBER = 7;
    private long startTime_;
    /**
     * Returns startTime_, field 7.
     */
    @java.lang.Override
    public long getBatchId() {
      return startTime_;
    }
    private void setStartTime(long value) {
      
      startTime_ = value;
    }
    private void clearStartTime() {
      
      startTime_ = 0L;
    }

    public static final int STATUS_FIELD_NUMBER = 8;
    private int status_;
    @java.lang.Override
    public int getStatus() {
      return status_;
    }
    private void setStatus(int value) {
      
      status_ = value;
    }
    private void clearStatus() {
      
      status_ = 0;
    }

    public static final int CONTENT_FIELD_NUMBER = 9;
    private java.lang.String content_;
    @java.lang.Override
    public java.lang.String getContent() {
      return content_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContentBytes() {
      // Encodes content_ anew on each call; its byte count is what field 9's length prefix holds.
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    private void setContent(
        java.lang.String value) {
      // getClass rejects null with NullPointerException before content_ changes.
      java.lang.Class<?> valueClass = value.getClass();
  
      content_ = value;
    }
    private void clearContent() {
      
      // Restores "" from the default instance, so content drops out of writeTo.
      content_ = getDefaultInstance().getContent();
    }
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      // Ill-formed UTF-8 throws here, and content_ keeps its previous value.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();
    }

    public static final int END_TIME_FIELD_NUMBER = 10;
    private long endTime_;
    @java.lang.Override
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      
      endTime_ = value;
    }
    private void clearEndTime() {
      
      endTime_ = 0L;
    }

    public static final int SIZE_FIELD_NUMBER = 11;
    private long size_;
    @java.lang.Override
    public long getSize() {
      return size_;
    }
    private void setSize(long value) {
      
      size_ = value;
    }
    private void clearSize() {
      
      size_ = 0L;
    }

    public static final int SOURCE_FIELD_NUMBER = 12;
    private java.lang.String source_;
    @java.lang.Override
    public java.lang.String getSource() {
      return source_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(source_);
    }
    private void setSource(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      source_ = value;
    }
    private void clearSource() {
      
      source_ = getDefaultInstance().getSource();
    }
    private void setSourceBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      source_ = value.toStringUtf8();
    }

    public static final int TARGET_FIELD_NUMBER = 13;
    private java.lang.String target_;
    @java.lang.Override
    public java.lang.String getTarget() {
      return target_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(target_);
    }
    private void setTarget(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      target_ = value;
    }
    private void clearTarget() {
      
      target_ = getDefaultInstance().getTarget();
    }
    private void setTargetBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      target_ = value.toStringUtf8();
    }

    public static final int LABEL_FIELD_NUMBER = 14;
    private java.lang.String label_;
    @java.lang.Override
    public java.lang.String getLabel() {
      return label_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLabelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(label_);
    }
    private void setLabel(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      label_ = value;
    }
    private void clearLabel() {
      
      label_ = getDefaultInstance().getLabel();
    }
    private void setLabelBytes(
        com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      label_ = value.toStringUtf8();
    }

    public static final int KIND_FIELD_NUMBER = 15;
    private int kind_;
    @java.lang.Override
    public int getKind() {
      return kind_;
    }
    private void setKind(int value) {
      
      kind_ = value;
    }
    private void clearKind() {
      
      kind_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 16;
    private int code_;
    /**
     * Returns code_, field 16, an int32.
     */
    @java.lang.Override
    public int getCode4() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int FLAGGED_FIELD_NUMBER = 17;
    /**
     * Booleans default to false, and only true reaches the wire.
     */
    private boolean flagged_;
    @java.lang.Override
    public boolean isFlagged() {
      return flagged_;
    }
    private void setFlagged(boolean value) {
      
      flagged_ = value;
    }
    private void clearFlagged() {
      
      flagged_ = false;
    }

    public static final int HIDDEN_FIELD_NUMBER = 18;
    private boolean hidden_;
    /**
     * Returns hidden_, field 18.
     */
    @java.lang.Override
    public boolean isHidden2() {
      return hidden_;
    }
    private void setHidden(boolean value) {
      
      hidden_ = value;
    }
    private void clearHidden() {
      
      hidden_ = false;
    }

    /**
     * Writes fields 1 through 18 in order, each only when it differs from 0, "" or false; an Event
     * with just uid 1 serializes to 10 01, two bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (timestamp_ != 0L) {
        output.writeInt64(1, timestamp_);
      }
      if (uid_ != 0) {
        output.writeInt32(2, uid_);
      }
      if (type_ != 0) {
        output.writeInt32(3, type_);
      }
      if (priority_ != 0) {
        output.writeInt32(4, priority_);
      }
      if (severity_ != 0) {
        output.writeInt32(5, severity_);
      }
      if (duration_ != 0L) {
        output.writeInt64(6, duration_);
      }
      if (startTime_ != 0L) {
        output.writeInt64(7, startTime_);
      }
      if (status_ != 0) {
        output.writeInt32(8, status_);
      }
      if (!content_.isEmpty()) {
        output.writeString(9, content_);
      }
      if (endTime_ != 0L) {
        output.writeInt64(10, endTime_);
      }
      if (size_ != 0L) {
        output.writeInt64(11, size_);
      }
      if (!source_.isEmpty()) {
        output.writeString(12, source_);
      }
      if (!target_.isEmpty()) {
        output.writeString(13, target_);
      }
      if (!label_.isEmpty()) {
        output.writeString(14, label_);
      }
      if (kind_ != 0) {
        output.writeInt32(15, kind_);
      }
      // Field 16 is the first whose tag no longer fits in one byte: 16 << 3 = 128 is written as 80
      // 01, so code 1 takes three bytes.
      if (code_ != 0) {
        output.writeInt32(16, code_);
      }
      // Written as the varint 1 under tag 136 (88 01), three bytes in all; false is never written.
      if (flagged_) {
        output.writeBool(17, flagged_);
      }
      if (hidden_) {
        output.writeBool(18, hidden_);
      }
    }

    /**
     * Tag widths matter here: fields 1 to 15 cost one tag byte and fields 16 to 18 cost two, so
     * flagged true adds 2 + 1 = 3, while kind 1 (field 15) adds 1 + 1 = 2.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (timestamp_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, timestamp_);
      }
      if (uid_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, uid_);
      }
      if (type_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, type_);
      }
      if (priority_ != 0) {
        size += CodedOutputStream.computeInt32Size(4, priority_);
      }
      if (severity_ != 0) {
        size += CodedOutputStream.computeInt32Size(5, severity_);
      }
      if (duration_ != 0L) {
        size += CodedOutputStream.computeInt64Size(6, duration_);
      }
      if (startTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(7, startTime_);
      }
      if (status_ != 0) {
        size += CodedOutputStream.computeInt32Size(8, status_);
      }
      if (!content_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(9, content_);
      }
      if (endTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(10, endTime_);
      }
      if (size_ != 0L) {
        size += CodedOutputStream.computeInt64Size(11, size_);
      }
      if (!source_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(12, source_);
      }
      if (!target_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(13, target_);
      }
      if (!label_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(14, label_);
      }
      if (kind_ != 0) {
        size += CodedOutputStream.computeInt32Size(15, kind_);
      }
      if (code_ != 0) {
        size += CodedOutputStream.computeInt32Size(16, code_);
      }
      if (flagged_) {
        size += CodedOutputStream.computeBoolSize(17, flagged_);
      }
      if (hidden_) {
        size += CodedOutputStream.computeBoolSize(18, hidden_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.Event parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Event parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Event parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Event parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Event parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Event parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Event parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Event parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Event parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Event parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.Event prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for Event; every setter first copies the working instance if build() has already
     * returned it, so built Events never change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Event, Builder> implements
        app.comment.CommentProto.EventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @java.lang.Override
      public int getUid() {
        return instance.getUid();
      }
      /**
       * uid is an int in Event (field 2), unlike Metrics and Measurement, where uid is a long.
       */
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public int getType() {
        return instance.getType();
      }
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @java.lang.Override
      public int getPriority() {
        return instance.getPriority();
      }
      public Builder setPriority(int value) {
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      public Builder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }

      @java.lang.Override
      public int getSeverity() {
        return instance.getSeverity();
      }
      public Builder setSeverity(int value) {
        copyOnWrite();
        instance.setSeverity(value);
        return this;
      }
      public Builder clearSeverity() {
        copyOnWrite();
        instance.clearSeverity();
        return this;
      }

      @java.lang.Override
      public long getDuration() {
        return instance.getDuration();
      }
      public Builder setDuration(long value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      @java.lang.Override
      public long getBatchId() {
        return instance.getBatchId();
      }
      /**
       * Stores startTime_, the value that getBatchId returns.
       */
      public Builder setStartTime(long value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
      }
      public Builder clearStartTime() {
        copyOnWrite();
        instance.clearStartTime();
        return this;
      }

      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      @java.lang.Override
      public java.lang.String getContent() {
        return instance.getContent();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * A null content throws NullPointerException from the instance setter and leaves the field
       * as it was.
       */
      public Builder setContent(
          java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * Accepts raw bytes but stores them as a String after the UTF-8 check, so the getters return
       * text either way.
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      @java.lang.Override
      public long getEndTime() {
        return instance.getEndTime();
      }
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }
      public Builder clearEndTime() {
        copyOnWrite();
        instance.clearEndTime();
        return this;
      }

      @java.lang.Override
      public long getSize() {
        return instance.getSize();
      }
      public Builder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      @java.lang.Override
      public java.lang.String getSource() {
        return instance.getSource();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceBytes() {
        return instance.getSourceBytes();
      }
      public Builder setSource(
          java.lang.String value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
      }
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getTarget() {
        return instance.getTarget();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTargetBytes() {
        return instance.getTargetBytes();
      }
      public Builder setTarget(
          java.lang.String value) {
        copyOnWrite();
        instance.setTarget(value);
        return this;
      }
      public Builder clearTarget() {
        copyOnWrite();
        instance.clearTarget();
        return this;
      }
      public Builder setTargetBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTargetBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getLabel() {
        return instance.getLabel();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLabelBytes() {
        return instance.getLabelBytes();
      }
      public Builder setLabel(
          java.lang.String value) {
        copyOnWrite();
        instance.setLabel(value);
        return this;
      }
      public Builder clearLabel() {
        copyOnWrite();
        instance.clearLabel();
        return this;
      }
      public Builder setLabelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLabelBytes(value);
        return this;
      }

      @java.lang.Override
      public int getKind() {
        return instance.getKind();
      }
      public Builder setKind(int value) {
        copyOnWrite();
        instance.setKind(value);
        return this;
      }
      public Builder clearKind() {
        copyOnWrite();
        instance.clearKind();
        return this;
      }

      @java.lang.Override
      public int getCode4() {
        return instance.getCode4();
      }
      /**
       * Stores code_, field 16, which is read back through getCode4.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public boolean isFlagged() {
        return instance.isFlagged();
      }
      /**
       * setFlagged(false) and clearFlagged leave the same state, since false is the default.
       */
      public Builder setFlagged(boolean value) {
        copyOnWrite();
        instance.setFlagged(value);
        return this;
      }
      public Builder clearFlagged() {
        copyOnWrite();
        instance.clearFlagged();
        return this;
      }

      @java.lang.Override
      public boolean isHidden2() {
        return instance.isHidden2();
      }
      public Builder setHidden(boolean value) {
        copyOnWrite();
        instance.setHidden(value);
        return this;
      }
      public Builder clearHidden() {
        copyOnWrite();
        instance.clearHidden();
        return this;
      }
    }
    /**
     * Same dispatch structure as the other messages, over eighteen scalar fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Event();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Event.Builder();
        }
        case VISIT: {
          // Merge copies each of other's non-default values over this Event's, field by field.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Event other = (app.comment.CommentProto.Event) arg1;
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
              other.timestamp_ != 0L, other.timestamp_);
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
          priority_ = visitor.visitInt(priority_ != 0, priority_,
              other.priority_ != 0, other.priority_);
          severity_ = visitor.visitInt(severity_ != 0, severity_,
              other.severity_ != 0, other.severity_);
          duration_ = visitor.visitLong(duration_ != 0L, duration_,
              other.duration_ != 0L, other.duration_);
          startTime_ = visitor.visitLong(startTime_ != 0L, startTime_,
              other.startTime_ != 0L, other.startTime_);
          status_ = visitor.visitInt(status_ != 0, status_,
              other.status_ != 0, other.status_);
          content_ = visitor.visitString(!content_.isEmpty(), content_,
              !other.content_.isEmpty(), other.content_);
          endTime_ = visitor.visitLong(endTime_ != 0L, endTime_,
              other.endTime_ != 0L, other.endTime_);
          size_ = visitor.visitLong(size_ != 0L, size_,
              other.size_ != 0L, other.size_);
          source_ = visitor.visitString(!source_.isEmpty(), source_,
              !other.source_.isEmpty(), other.source_);
          target_ = visitor.visitString(!target_.isEmpty(), target_,
              !other.target_.isEmpty(), other.target_);
          label_ = visitor.visitString(!label_.isEmpty(), label_,
              !other.label_.isEmpty(), other.label_);
          kind_ = visitor.visitInt(kind_ != 0, kind_,
              other.kind_ != 0, other.kind_);
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          // For booleans the presence flag is the value itself, so a merge takes other's true but
          // never lets other's false clear a true: this flagged true merged with other false stays
          // true.
          flagged_ = visitor.visitBoolean(flagged_, flagged_,
              other.flagged_, other.flagged_);
          hidden_ = visitor.visitBoolean(hidden_, hidden_,
              other.hidden_, other.hidden_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // The cases cover tags 8 through 144; a field number n with wire type w has tag (n << 3)
          // | w.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  timestamp_ = input.readInt64();
                  break;
                }
                case 16: {
                  uid_ = input.readInt32();
                  break;
                }
                case 24: {
                  type_ = input.readInt32();
                  break;
                }
                case 32: {
                  priority_ = input.readInt32();
                  break;
                }
                case 40: {
                  severity_ = input.readInt32();
                  break;
                }
                case 48: {
                  duration_ = input.readInt64();
                  break;
                }
                case 56: {
                  startTime_ = input.readInt64();
                  break;
                }
                case 64: {
                  status_ = input.readInt32();
                  break;
                }
                // 74 = (9 << 3) | 2 reads content, length-delimited and required to be UTF-8.
                case 74: {
                  content_ = input.readStringRequireUtf8();
                  break;
                }
                case 80: {
                  endTime_ = input.readInt64();
                  break;
                }
                case 88: {
                  size_ = input.readInt64();
                  break;
                }
                case 98: {
                  source_ = input.readStringRequireUtf8();
                  break;
                }
                case 106: {
                  target_ = input.readStringRequireUtf8();
                  break;
                }
                case 114: {
                  label_ = input.readStringRequireUtf8();
                  break;
                }
                case 120: {
                  kind_ = input.readInt32();
                  break;
                }
                // 128 = (16 << 3) | 0 reads code, the first field whose tag takes two bytes on the
                // wire.
                case 128: {
                  code_ = input.readInt32();
                  break;
                }
                case 136: {
                  // readBool treats any non-zero varint as true.
                  flagged_ = input.readBool();
                  break;
                }
                case 144: {
                  hidden_ = input.readBool();
                  break;
                }
                default: {
                  // Unknown tags, and known fields sent with another wire type, are skipped and
                  // discarded.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Shared Event parser, created once under the class lock.
          com.google.protobuf.Parser<app.comment.CommentProto.Event> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Event.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Event>(
                        DEFAULT_INSTANCE);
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
     * Frozen default Event: zeros, false, and "" strings.
     */
    private static final app.comment.CommentProto.Event DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Event();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.Event getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Event> PARSER;

    public static com.google.protobuf.Parser<Event> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only interface shared by Event and its Builder; each string field also has a Bytes
   * accessor that returns its UTF-8 encoding.
   */
  public interface EventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getTimestamp();

    int getUid();

    int getType();

    int getPriority();

    int getSeverity();

    long getDuration();

    long getBatchId();

    int getStatus();

    java.lang.String getContent();
    com.google.protobuf.ByteString
        getContentBytes();

    long getEndTime();

    long getSize();

    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();

    java.lang.String getTarget();
    com.google.protobuf.ByteString
        getTargetBytes();

    java.lang.String getLabel();
    com.google.protobuf.ByteString
        getLabelBytes();

    int getKind();

    int getCode4();

    boolean isFlagged();

    boolean isHidden2();
  }
  /**
   * EventList wraps a repeated Event (field 1). Each element is written as its own
   * length-delimited entry, and parsing appends one Event per entry in stream order.
   */
  public static final class EventList extends
      com.google.protobuf.GeneratedMessageLite<
          EventList, EventList.Builder> implements
      EventListOrBuilder {
    private EventList() {
      // Begins on the shared empty list; the first add makes a private mutable copy.
      events_ = emptyProtobufList();
    }
    public static final int EVENTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<app.comment.CommentProto.Event> events_;
    /**
     * Returns the live list; after build it is frozen, so attempts to modify it throw.
     */
    @java.lang.Override
    public java.util.List<app.comment.CommentProto.Event> getEventsList() {
      return events_;
    }
    /**
     * The same list object, typed with read-only EventOrBuilder elements.
     */
    public java.util.List<? extends app.comment.CommentProto.EventOrBuilder> 
        getEventsOrBuilderList() {
      return events_;
    }
    @java.lang.Override
    public int getEventsCount() {
      return events_.size();
    }
    /**
     * The list checks bounds: an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    @java.lang.Override
    public app.comment.CommentProto.Event getEvents(int index) {
      return events_.get(index);
    }
    public app.comment.CommentProto.EventOrBuilder getEventsOrBuilder(
        int index) {
      return events_.get(index);
    }
    private void ensureEventsIsMutable() {
      // Reads the field once into tmp and replaces it with a mutable copy only if it is frozen or
      // shared.
      com.google.protobuf.Internal.ProtobufList<app.comment.CommentProto.Event> tmp = events_;
      if (!tmp.isModifiable()) {
        events_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setEvents(
        int index, app.comment.CommentProto.Event value) {
      // A null element is rejected here by the NullPointerException from getClass, before the list
      // is touched.
      value.getClass();
  ensureEventsIsMutable();
      events_.set(index, value);
    }
    private void setEvents(
        int index, app.comment.CommentProto.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      // builderForValue.build() takes a snapshot; later changes to that builder copy first and do
      // not alter the stored Event.
      events_.set(index, builderForValue.build());
    }
    private void addEvents(app.comment.CommentProto.Event value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.add(value);
    }
    private void addEvents(
        int index, app.comment.CommentProto.Event value) {
      value.getClass();
  ensureEventsIsMutable();
      // index may range from 0 to size inclusive; elements at and after it shift right by one.
      events_.add(index, value);
    }
    private void addEvents(
        app.comment.CommentProto.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(builderForValue.build());
    }
    private void addEvents(
        int index, app.comment.CommentProto.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(index, builderForValue.build());
    }
    private void addAllEvents(
        java.lang.Iterable<? extends app.comment.CommentProto.Event> values) {
      ensureEventsIsMutable();
      // Appends all given events in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, events_);
    }
    private void clearEvents() {
      // Swaps in the shared empty list rather than clearing, leaving any previously exposed frozen
      // list intact.
      events_ = emptyProtobufList();
    }
    private void removeEvents(int index) {
      ensureEventsIsMutable();
      // Removes the element at index and shifts later ones left; an out-of-range index throws.
      events_.remove(index);
    }

    /**
     * Each Event is written as tag 10, its size as a varint, then its bytes, in list order; an
     * empty list writes nothing.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < events_.size(); i++) {
        output.writeMessage(1, events_.get(i));
      }
    }

    /**
     * Each entry costs a tag byte, a length varint and the Event's own memoized size: two Events
     * holding only uid 1 (2 bytes each) total (1 + 1 + 2) * 2 = 8.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < events_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, events_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.EventList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.EventList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.EventList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.EventList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.EventList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.EventList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.EventList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.EventList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.EventList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.EventList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.EventList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder over EventList; its list mutators copy on write like all the others.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.EventList, Builder> implements
        app.comment.CommentProto.EventListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<app.comment.CommentProto.Event> getEventsList() {
        // An unmodifiable wrapper keeps callers from editing the builder's list without going
        // through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getEventsList());
      }
      @java.lang.Override
      public int getEventsCount() {
        return instance.getEventsCount();
      }
      @java.lang.Override
      public app.comment.CommentProto.Event getEvents(int index) {
        return instance.getEvents(index);
      }
      public Builder setEvents(
          int index, app.comment.CommentProto.Event value) {
        copyOnWrite();
        instance.setEvents(index, value);
        return this;
      }
      public Builder setEvents(
          int index, app.comment.CommentProto.Event.Builder builderForValue) {
        copyOnWrite();
        instance.setEvents(index, builderForValue);
        return this;
      }
      /**
       * Appends one Event; a null value throws NullPointerException.
       */
      public Builder addEvents(app.comment.CommentProto.Event value) {
        copyOnWrite();
        instance.addEvents(value);
        return this;
      }
      public Builder addEvents(
          int index, app.comment.CommentProto.Event value) {
        copyOnWrite();
        instance.addEvents(index, value);
        return this;
      }
      public Builder addEvents(
          app.comment.CommentProto.Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(builderForValue);
        return this;
      }
      public Builder addEvents(
          int index, app.comment.CommentProto.Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(index, builderForValue);
        return this;
      }
      public Builder addAllEvents(
          java.lang.Iterable<? extends app.comment.CommentProto.Event> values) {
        copyOnWrite();
        instance.addAllEvents(values);
        return this;
      }
      public Builder clearEvents() {
        copyOnWrite();
        instance.clearEvents();
        return this;
      }
      /**
       * Removes by index; the builder first takes a private copy if it has already been built.
       */
      public Builder removeEvents(int index) {
        copyOnWrite();
        instance.removeEvents(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.EventList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list; after this the built EventList rejects element changes.
          events_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.EventList.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.EventList other = (app.comment.CommentProto.EventList) arg1;
          // Merge appends other's events after this one's, so [a] merged with [b, c] gives [a, b,
          // c].
          events_ = visitor.visitList(events_, other.events_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2: one length-delimited Event, parsed with Event's own parser
                // inside a limit set to its length, then appended.
                case 10: {
                  if (!events_.isModifiable()) {
                    events_ = GeneratedMessageLite.mutableCopy(events_);
                  }
                  events_.add(
                      input.readMessage(app.comment.CommentProto.Event.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Shared EventList parser, created lazily.
          com.google.protobuf.Parser<app.comment.CommentProto.EventList> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.EventList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.EventList>(
                        DEFAULT_INSTANCE);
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
     * Frozen, empty EventList.
     */
    private static final app.comment.CommentProto.EventList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EventList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.EventList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EventList> PARSER;

    public static com.google.protobuf.Parser<EventList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only list accessors shared by EventList and its Builder.
   */
  public interface EventListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<app.comment.CommentProto.Event> 
        getEventsList();
    app.comment.CommentProto.Event getEvents(int index);
    int getEventsCount();
  }
  /**
   * IdList has the same fields and wire layout as ValueList, uid (1, int32) and repeated int64
   * values (2), with accessors named getValuesList, getValuesCount and getValues; bytes written by
   * either type parse as the other.
   */
  public  static final class IdList extends
      com.google.protobuf.GeneratedMessageLite<
          IdList, IdList.Builder> implements
      IdListOrBuilder {
    private IdList() {
      // Uses the shared empty LongList until the first write.
      values_ = emptyLongList();
    }
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private int uid_;
    @java.lang.Override
    public int getUid() {
      return uid_;
    }
    private void setUid(int value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0;
    }

    public static final int VALUES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.LongList values_;
    /**
     * Returns the live list directly; it is frozen once the message is built.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getValuesList() {
      return values_;
    }
    @java.lang.Override
    public int getValuesCount() {
      return values_.size();
    }
    /**
     * A primitive read; an out-of-range index throws IndexOutOfBoundsException.
     */
    @java.lang.Override
    public long getValues(int index) {
      return values_.getLong(index);
    }
    private void ensureValuesIsMutable() {
      // Copies only when the list is frozen or shared, and must run before any write.
      if (!values_.isModifiable()) {
        values_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(values_);
       }
    }
    private void setValuesAt(
        int index, long value) {
      ensureValuesIsMutable();
      values_.setLong(index, value);
    }
    private void addValues(long value) {
      ensureValuesIsMutable();
      values_.addLong(value);
    }
    private void addAllValues(
        java.lang.Iterable<? extends java.lang.Long> values) {
      ensureValuesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, values_);
    }
    private void clearValues() {
      // Replaces the list with the shared empty list; uid is unaffected.
      values_ = emptyLongList();
    }

    /**
     * Writes uid first if it is non-zero, then one tag-16 entry per value in list order.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (uid_ != 0) {
        output.writeInt32(1, uid_);
      }
      for (int i = 0; i < values_.size(); i++) {
        output.writeInt64(2, values_.getLong(i));
      }
    }

    /**
     * Example: uid 0 and values [-1] cost 10 varint bytes for -1 plus one tag byte, 11 in all; uid
     * adds nothing when it is 0.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, uid_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream.computeInt64SizeNoTag(values_.getLong(i));
        }
        size += dataSize;
        // one tag byte per unpacked element
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.IdList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.IdList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.IdList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.IdList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.IdList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.IdList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.IdList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.IdList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.IdList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.IdList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.IdList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.IdList, Builder> implements
        app.comment.CommentProto.IdListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getUid() {
        return instance.getUid();
      }
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Long>
          getValuesList() {
        // Read-only wrapper over the builder's working list.
        return java.util.Collections.unmodifiableList(
            instance.getValuesList());
      }
      @java.lang.Override
      public int getValuesCount() {
        return instance.getValuesCount();
      }
      @java.lang.Override
      public long getValues(int index) {
        return instance.getValues(index);
      }
      public Builder setValuesAt(
          int index, long value) {
        copyOnWrite();
        instance.setValuesAt(index, value);
        return this;
      }
      /**
       * Appends a value, copying first if build() has already returned the working instance.
       */
      public Builder addValues(long value) {
        copyOnWrite();
        instance.addValues(value);
        return this;
      }
      public Builder addAllValues(
          java.lang.Iterable<? extends java.lang.Long> values) {
        copyOnWrite();
        instance.addAllValues(values);
        return this;
      }
      public Builder clearValues() {
        copyOnWrite();
        instance.clearValues();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.IdList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Locks values_ so that the built IdList's list rejects writes.
          values_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.IdList.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.IdList other = (app.comment.CommentProto.IdList) arg1;
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          // Merge appends other's values; uid takes other's value when it is non-zero.
          values_ = visitor.visitLongList(values_, other.values_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  uid_ = input.readInt32();
                  break;
                }
                // Tag 16 carries a single unpacked value.
                case 16: {
                  if (!values_.isModifiable()) {
                    values_ = GeneratedMessageLite.mutableCopy(values_);
                  }
                  values_.addLong(input.readInt64());
                  break;
                }
                // Tag 18: a length varint bounds the run through pushLimit, and each varint inside
                // it is appended.
                case 18: {
                  // packed encoding of the same field
                  int limit = input.pushLimit(input.readRawVarint32());
                  // A zero-length run skips the copy and keeps the shared empty list.
                  if (!values_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    values_ = GeneratedMessageLite.mutableCopy(values_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    values_.addLong(input.readInt64());
                  }
                  // Returns to the outer limit once the run is consumed.
                  input.popLimit(limit);
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created, shared IdList parser.
          com.google.protobuf.Parser<app.comment.CommentProto.IdList> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.IdList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.IdList>(
                        DEFAULT_INSTANCE);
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
     * Frozen default IdList: uid 0 and no values.
     */
    private static final app.comment.CommentProto.IdList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IdList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.IdList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IdList> PARSER;

    public static com.google.protobuf.Parser<IdList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only accessors of IdList and its Builder.
   */
  public interface IdListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getUid();

    java.util.List<java.lang.Long> getValuesList();
    int getValuesCount();
    long getValues(int index);
  }
  /**
   * Batch pairs a batchId (field 1, int64) with a repeated list of Item messages from RecordProto
   * (field 2). Items are parsed with Item's own parser and written as length-delimited entries
   * after the batchId.
   */
  public static final class Batch extends
      com.google.protobuf.GeneratedMessageLite<
          Batch, Batch.Builder> implements
      BatchOrBuilder {
    private Batch() {
      // Starts on the shared empty list until the first entry is added.
      entries_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int BATCH_ID_FIELD_NUMBER = 1;
    private long batchId_;
    @java.lang.Override
    public long getBatchId() {
      return batchId_;
    }
    private void setBatchId(long value) {
      
      batchId_ = value;
    }
    private void clearBatchId() {
      
      batchId_ = 0L;
    }

    public static final int ENTRIES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<srv.schema.RecordProto.Item> entries_;
    /**
     * Live list of entries, frozen after build.
     */
    @java.lang.Override
    public java.util.List<srv.schema.RecordProto.Item> getEntriesList() {
      return entries_;
    }
    public java.util.List<? extends srv.schema.RecordProto.ItemOrBuilder>
        getEntriesOrBuilderList() {
      return entries_;
    }
    @java.lang.Override
    public int getEntriesCount() {
      return entries_.size();
    }
    @java.lang.Override
    public srv.schema.RecordProto.Item getEntries(int index) {
      return entries_.get(index);
    }
    public srv.schema.RecordProto.ItemOrBuilder getEntriesOrBuilder(
        int index) {
      return entries_.get(index);
    }
    private void ensureEntriesIsMutable() {
      // Replaces the list with a mutable copy only when it is frozen or shared.
      com.google.protobuf.Internal.ProtobufList<srv.schema.RecordProto.Item> tmp = entries_;
      if (!tmp.isModifiable()) {
        entries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setEntries(
        int index, srv.schema.RecordProto.Item value) {
      // getClass throws on null, so no null entry reaches the list.
      value.getClass();
  ensureEntriesIsMutable();
      entries_.set(index, value);
    }
    private void setEntries(
        int index, srv.schema.RecordProto.Item.Builder builderForValue) {
      ensureEntriesIsMutable();
      // Stores a snapshot built from the builder; later builder edits are not reflected in it.
      entries_.set(index, builderForValue.build());
    }
    private void addEntries(srv.schema.RecordProto.Item value) {
      value.getClass();
  ensureEntriesIsMutable();
      entries_.add(value);
    }
    private void addEntries(
        int index, srv.schema.RecordProto.Item value) {
      value.getClass();
  ensureEntriesIsMutable();
      entries_.add(index, value);
    }
    private void addEntries(
        srv.schema.RecordProto.Item.Builder builderForValue) {
      ensureEntriesIsMutable();
      entries_.add(builderForValue.build());
    }
    private void addEntries(
        int index, srv.schema.RecordProto.Item.Builder builderForValue) {
      ensureEntriesIsMutable();
      entries_.add(index, builderForValue.build());
    }
    private void addAllEntries(
        java.lang.Iterable<? extends srv.schema.RecordProto.Item> values) {
      ensureEntriesIsMutable();
      // Appends every Item from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, entries_);
    }
    private void clearEntries() {
      // Installs the shared empty list; batchId is untouched.
      entries_ = emptyProtobufList();
    }
    private void removeEntries(int index) {
      ensureEntriesIsMutable();
      // Removes the entry and shifts later entries left; an out-of-range index throws.
      entries_.remove(index);
    }

    /**
     * Writes batchId first when it is non-zero, then each entry as tag 18, its length and its
     * bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (batchId_ != 0L) {
        output.writeInt64(1, batchId_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(2, entries_.get(i));
      }
    }

    /**
     * Example: batchId 9 costs 1 + 1 = 2, and an Item whose serialized size is 5 adds 1 + 1 + 5 =
     * 7, so 9 in total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (batchId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, batchId_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, entries_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.Batch parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Batch parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Batch parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.Batch parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.Batch parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Batch parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Batch parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Batch parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.Batch parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.Batch parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.Batch prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for Batch; every entry mutation copies on write.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.Batch, Builder> implements
        app.comment.CommentProto.BatchOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getBatchId() {
        return instance.getBatchId();
      }
      /**
       * Any long is kept; 0 means batchId is left out of the output.
       */
      public Builder setBatchId(long value) {
        copyOnWrite();
        instance.setBatchId(value);
        return this;
      }
      public Builder clearBatchId() {
        copyOnWrite();
        instance.clearBatchId();
        return this;
      }

      @java.lang.Override
      public java.util.List<srv.schema.RecordProto.Item> getEntriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getEntriesList());
      }
      @java.lang.Override
      public int getEntriesCount() {
        return instance.getEntriesCount();
      }
      @java.lang.Override
      public srv.schema.RecordProto.Item getEntries(int index) {
        return instance.getEntries(index);
      }
      /**
       * Replaces the entry at index, which must already exist.
       */
      public Builder setEntries(
          int index, srv.schema.RecordProto.Item value) {
        copyOnWrite();
        instance.setEntries(index, value);
        return this;
      }
      public Builder setEntries(
          int index, srv.schema.RecordProto.Item.Builder builderForValue) {
        copyOnWrite();
        instance.setEntries(index, builderForValue);
        return this;
      }
      public Builder addEntries(srv.schema.RecordProto.Item value) {
        copyOnWrite();
        instance.addEntries(value);
        return this;
      }
      public Builder addEntries(
          int index, srv.schema.RecordProto.Item value) {
        copyOnWrite();
        instance.addEntries(index, value);
        return this;
      }
      public Builder addEntries(
          srv.schema.RecordProto.Item.Builder builderForValue) {
        copyOnWrite();
        instance.addEntries(builderForValue);
        return this;
      }
      public Builder addEntries(
          int index, srv.schema.RecordProto.Item.Builder builderForValue) {
        copyOnWrite();
        instance.addEntries(index, builderForValue);
        return this;
      }
      public Builder addAllEntries(
          java.lang.Iterable<? extends srv.schema.RecordProto.Item> values) {
        copyOnWrite();
        instance.addAllEntries(values);
        return this;
      }
      public Builder clearEntries() {
        copyOnWrite();
        instance.clearEntries();
        return this;
      }
      /**
       * Removes the entry at index from the builder's copy.
       */
      public Builder removeEntries(int index) {
        copyOnWrite();
        instance.removeEntries(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.Batch();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entries list; the Items themselves are not touched here.
          entries_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.Batch.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.Batch other = (app.comment.CommentProto.Batch) arg1;
          batchId_ = visitor.visitLong(batchId_ != 0L, batchId_,
              other.batchId_ != 0L, other.batchId_);
          // Merge appends other's entries and takes other's batchId only if it is non-zero: batch
          // 3 with [x] merged with batch 0 with [y] gives batch 3 with [x, y].
          entries_ = visitor.visitList(entries_, other.entries_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 reads batchId as a varint.
                case 8: {
                  batchId_ = input.readInt64();
                  break;
                }
                // 18 = (2 << 3) | 2: one Item, parsed within a limit of its encoded length and
                // appended; the registry is passed on for Item's own parsing.
                case 18: {
                  if (!entries_.isModifiable()) {
                    entries_ = GeneratedMessageLite.mutableCopy(entries_);
                  }
                  entries_.add(
                      input.readMessage(srv.schema.RecordProto.Item.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created, shared Batch parser.
          com.google.protobuf.Parser<app.comment.CommentProto.Batch> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.Batch.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.Batch>(
                        DEFAULT_INSTANCE);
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
     * Frozen Batch with id 0 and no entries.
     */
    private static final app.comment.CommentProto.Batch DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Batch();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same shared object on every call.
     */
    public static app.comment.CommentProto.Batch getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Batch> PARSER;

    public static com.google.protobuf.Parser<Batch> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only interface shared by Batch and its Builder.
   */
  public interface BatchOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getBatchId();

    java.util.List<srv.schema.RecordProto.Item> 
        getEntriesList();
    srv.schema.RecordProto.Item getEntries(int index);
    int getEntriesCount();
  }
  /**
   * BatchList is a repeated Batch (field 1), so a parsed BatchList nests three levels: BatchList,
   * Batch, Item.
   */
  public  static final class BatchList extends
      com.google.protobuf.GeneratedMessageLite<
          BatchList, BatchList.Builder> implements
      BatchListOrBuilder {
    private BatchList() {
      // Uses the shared empty list until the first Batch is added.
      batches_ = emptyProtobufList();
    }
    public static final int BATCHES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<app.comment.CommentProto.Batch> batches_;
    /**
     * Returns the live list, frozen once the message is built.
     */
    @java.lang.Override
    public java.util.List<app.comment.CommentProto.Batch> getBatchesList() {
      return batches_;
    }
    public java.util.List<? extends app.comment.CommentProto.BatchOrBuilder> 
        getBatchesOrBuilderList() {
      return batches_;
    }
    @java.lang.Override
    public int getBatchesCount() {
      return batches_.size();
    }
    @java.lang.Override
    public app.comment.CommentProto.Batch getBatches(int index) {
      return batches_.get(index);
    }
    public app.comment.CommentProto.BatchOrBuilder getBatchesOrBuilder(
        int index) {
      return batches_.get(index);
    }
    private void ensureBatchesIsMutable() {
      // Makes the list writable only when needed.
      com.google.protobuf.Internal.ProtobufList<app.comment.CommentProto.Batch> tmp = batches_;
      if (!tmp.isModifiable()) {
        batches_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setBatches(
        int index, app.comment.CommentProto.Batch value) {
      // A null Batch is rejected with NullPointerException before any change.
      value.getClass();
  ensureBatchesIsMutable();
      batches_.set(index, value);
    }
    private void setBatches(
        int index, app.comment.CommentProto.Batch.Builder builderForValue) {
      ensureBatchesIsMutable();
      // Stores a snapshot from build(), so the builder can be reused without affecting the stored
      // Batch.
      batches_.set(index, builderForValue.build());
    }
    private void addBatches(app.comment.CommentProto.Batch value) {
      value.getClass();
  ensureBatchesIsMutable();
      batches_.add(value);
    }
    private void addBatches(
        int index, app.comment.CommentProto.Batch value) {
      value.getClass();
  ensureBatchesIsMutable();
      // index may equal size to append at the end; later elements shift right.
      batches_.add(index, value);
    }
    private void addBatches(
        app.comment.CommentProto.Batch.Builder builderForValue) {
      ensureBatchesIsMutable();
      batches_.add(builderForValue.build());
    }
    private void addBatches(
        int index, app.comment.CommentProto.Batch.Builder builderForValue) {
      ensureBatchesIsMutable();
      batches_.add(index, builderForValue.build());
    }
    private void addAllBatches(
        java.lang.Iterable<? extends app.comment.CommentProto.Batch> values) {
      ensureBatchesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, batches_);
    }
    private void clearBatches() {
      // Replaces the list with the shared empty list.
      batches_ = emptyProtobufList();
    }
    private void removeBatches(int index) {
      ensureBatchesIsMutable();
      batches_.remove(index);
    }

    /**
     * Each Batch is written as tag 10, its length and its bytes; each length comes from that
     * Batch's memoized size, which in turn sums its Items.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < batches_.size(); i++) {
        output.writeMessage(1, batches_.get(i));
      }
    }

    /**
     * Sums the tag, length varint and body of each Batch; an empty BatchList has size 0.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < batches_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, batches_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static app.comment.CommentProto.BatchList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.BatchList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.BatchList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static app.comment.CommentProto.BatchList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.comment.CommentProto.BatchList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.BatchList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.BatchList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.BatchList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static app.comment.CommentProto.BatchList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static app.comment.CommentProto.BatchList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.comment.CommentProto.BatchList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for BatchList, with the same copy-on-write handling of the list.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.comment.CommentProto.BatchList, Builder> implements
        app.comment.CommentProto.BatchListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<app.comment.CommentProto.Batch> getBatchesList() {
        // Unmodifiable view of the working list.
        return java.util.Collections.unmodifiableList(
            instance.getBatchesList());
      }
      @java.lang.Override
      public int getBatchesCount() {
        return instance.getBatchesCount();
      }
      @java.lang.Override
      public app.comment.CommentProto.Batch getBatches(int index) {
        return instance.getBatches(index);
      }
      public Builder setBatches(
          int index, app.comment.CommentProto.Batch value) {
        copyOnWrite();
        instance.setBatches(index, value);
        return this;
      }
      public Builder setBatches(
          int index, app.comment.CommentProto.Batch.Builder builderForValue) {
        copyOnWrite();
        instance.setBatches(index, builderForValue);
        return this;
      }
      /**
       * Appends a Batch; a null value throws.
       */
      public Builder addBatches(app.comment.CommentProto.Batch value) {
        copyOnWrite();
        instance.addBatches(value);
        return this;
      }
      public Builder addBatches(
          int index, app.comment.CommentProto.Batch value) {
        copyOnWrite();
        instance.addBatches(index, value);
        return this;
      }
      public Builder addBatches(
          app.comment.CommentProto.Batch.Builder builderForValue) {
        copyOnWrite();
        instance.addBatches(builderForValue);
        return this;
      }
      public Builder addBatches(
          int index, app.comment.CommentProto.Batch.Builder builderForValue) {
        copyOnWrite();
        instance.addBatches(index, builderForValue);
        return this;
      }
      public Builder addAllBatches(
          java.lang.Iterable<? extends app.comment.CommentProto.Batch> values) {
        copyOnWrite();
        instance.addAllBatches(values);
        return this;
      }
      public Builder clearBatches() {
        copyOnWrite();
        instance.clearBatches();
        return this;
      }
      public Builder removeBatches(int index) {
        copyOnWrite();
        instance.removeBatches(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new app.comment.CommentProto.BatchList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the batches list on build.
          batches_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new app.comment.CommentProto.BatchList.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          app.comment.CommentProto.BatchList other = (app.comment.CommentProto.BatchList) arg1;
          // Merge appends other's batches after this one's.
          batches_ = visitor.visitList(batches_, other.batches_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2: one Batch, parsed by Batch's parser within its length limit;
                // that parser in turn reads its Items, so one call descends two nesting levels.
                case 10: {
                  if (!batches_.isModifiable()) {
                    batches_ = GeneratedMessageLite.mutableCopy(batches_);
                  }
                  batches_.add(
                      input.readMessage(app.comment.CommentProto.Batch.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created, shared BatchList parser.
          com.google.protobuf.Parser<app.comment.CommentProto.BatchList> parser = PARSER;
          if (parser == null) {
            synchronized (app.comment.CommentProto.BatchList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<app.comment.CommentProto.BatchList>(
                        DEFAULT_INSTANCE);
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
     * Frozen, empty BatchList.
     */
    private static final app.comment.CommentProto.BatchList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BatchList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.comment.CommentProto.BatchList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BatchList> PARSER;

    /**
     * Returns the shared parser and creates it on first use.
     */
    public static com.google.protobuf.Parser<BatchList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only accessors shared by BatchList and its Builder.
   */
  public interface BatchListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<app.comment.CommentProto.Batch> 
        getBatchesList();
    app.comment.CommentProto.Batch getBatches(int index);
    int getBatchesCount();
  }
}
