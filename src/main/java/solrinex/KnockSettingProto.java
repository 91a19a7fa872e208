/*
 * Defines three protocol-buffer lite message types, each with a read-only interface: KnockItem
 * holds an int priority and two strings, KnockUser holds an int uid and a string, and
 * KnockResponse holds an int code, a string and a repeated list of KnockItem. Each message keeps
 * one frozen default instance. Builders start from that instance and call copyOnWrite before every
 * change, and each message's dynamicMethod hook gives the runtime new instances, merging, stream
 * parsing and a parser created on first use. Serialization writes only fields that differ from
 * their defaults, in field-number order, and parsing reads tags until the input ends, skipping
 * unknown fields.
 */
package solrinex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the message classes and their interfaces; the private constructor
 * keeps it from being instantiated.
 */
public final class KnockSettingProto {
  private KnockSettingProto() {
  }

  /**
   * No extensions are declared for these messages, so this leaves the registry untouched whatever
   * is passed.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Once built, a KnockItem is not changed; its only setters are private and are reached through
   * KnockItemBuilder.
   */
  public static final class KnockItem extends
      GeneratedMessageLite<
          KnockItem, KnockItem.KnockItemBuilder> implements
      KnockItemOrBuilder {
    /**
     * Both strings start as "" so that the isEmpty checks in writeTo, getSerializedSize and VISIT
     * never meet null on a fresh instance.
     */
    private KnockItem() {
      name_ = "";
      value_ = "";
    }
    /**
     * A field number combines with a wire type to form the tag, computed as number << 3 | type;
     * field 1 as a varint gives tag 8, which MERGE_FROM_STREAM matches.
     */
    public static final int PRIORITY_FIELD_NUMBER = 1;
    private int priority_;
    @java.lang.Override
    public int getPriority() {
      return priority_;
    }
    /**
     * Mutates in place, so it must only run on an instance the builder has just copied with
     * copyOnWrite, never on a built message or the default instance.
     */
    private void setPriority(int value) {
      priority_ = value;
    }
    private void clearPriority() {
      // Zero is the proto3 default, so a cleared priority is left out of the encoding entirely.
      priority_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    @java.lang.Override
    public String getName3() {
      return name_;
    }
    @java.lang.Override
    public ByteString
        getNameBytes3() {
      // Encodes name_ as UTF-8 on every call rather than caching the bytes.
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      // getClass() throws NullPointerException on null, so a null name is rejected before the
      // field changes.
      value.getClass();
      name_ = value;
    }
    private void clearName() {
      // Resets to the default instance's name, which the constructor set to "".
      name_ = getDefaultInstance().getName3();
    }
    private void setNameBytes(
        ByteString value) {
      value.getClass();
      // Throws IllegalArgumentException for bytes that are not valid UTF-8, so name_ only ever
      // holds text that decodes cleanly.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private String value_;
    @java.lang.Override
    public String getValue() {
      return value_;
    }
    @java.lang.Override
    public ByteString
        getValueBytes() {
      return ByteString.copyFromUtf8(value_);
    }
    private void setValue(
        String value) {
      value.getClass();
      value_ = value;
    }
    private void clearValue() {
      value_ = getDefaultInstance().getValue();
    }
    private void setValueBytes(
        ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      value_ = value.toStringUtf8();
    }

    /**
     * Writes fields in number order and omits any field equal to its default; priority 0, name
     * "a", value "" produces only the three bytes 0x12 0x01 0x61 (tag 18, length 1, the letter).
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (priority_ != 0) {
        output.writeInt32(1, priority_);
      }
      if (!name_.isEmpty()) {
        output.writeString(2, name_);
      }
      if (!value_.isEmpty()) {
        output.writeString(3, value_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first call, which caches the result; the cache
      // holds because a built message is not changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (priority_ != 0) {
        // An int32 costs one tag byte plus its varint, so priority 5 takes 2 bytes, while any
        // negative value is sign-extended to a 10-byte varint and takes 11.
        size += CodedOutputStream.computeInt32Size(1, priority_);
      }
      if (!name_.isEmpty()) {
        // A string costs tag, varint length and UTF-8 bytes, so name "abc" takes 1 + 1 + 3 = 5
        // bytes.
        size += CodedOutputStream.computeStringSize(2, name_);
      }
      if (!value_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as a prototype; the runtime
     * creates a fresh instance through NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static KnockItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, so several messages can be read back
     * to back from one stream; at a clean end of stream it returns null instead of a message.
     */
    public static KnockItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KnockItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KnockItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance, so every field of a new builder reads 0 or "".
     */
    public static KnockItemBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static KnockItemBuilder newBuilder(KnockItem prototype) {
      // mergeFrom copies only the prototype's non-default fields, which on an empty builder yields
      // an equal copy of the prototype.
      return ((KnockItemBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Holds a working KnockItem in the inherited field instance; getters read it directly and
     * setters copy it first.
     */
    public static final class KnockItemBuilder extends
        GeneratedMessageLite.Builder<
          KnockItem, KnockItemBuilder> implements
        KnockItemOrBuilder {
      private KnockItemBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getPriority() {
        return instance.getPriority();
      }
      public KnockItemBuilder setPriority(int value) {
        // copyOnWrite ensures a message already returned by build() is not altered; after build()
        // then setPriority(7), the built message still has its old priority.
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      public KnockItemBuilder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }

      @java.lang.Override
      public String getName3() {
        return instance.getName3();
      }
      @java.lang.Override
      public ByteString
          getNameBytes3() {
        return instance.getNameBytes3();
      }
      public KnockItemBuilder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public KnockItemBuilder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public KnockItemBuilder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getValue() {
        return instance.getValue();
      }
      @java.lang.Override
      public ByteString
          getValueBytes() {
        return instance.getValueBytes();
      }
      public KnockItemBuilder setValue(
          String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      public KnockItemBuilder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      public KnockItemBuilder setValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }
    }
    // Handles the lite runtime's generic operations (building, merging, parsing) for this message.
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Only the MERGE_FROM_STREAM loop uses this flag, to stop once input is exhausted.
      boolean done = false;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          // Supplies the blank target that parsing fills and that the builder copies into.
          return new KnockItem();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        // KnockItem holds no list or other container that needs freezing, so there is nothing to
        // do here.
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new KnockItemBuilder();
        // The visitor receives, for each field, whether each side is non-default; under a merge
        // the other side's value wins only when set, so priority 5 merged with 0 stays 5 but
        // merged with 3 becomes 3.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          KnockItem other = (KnockItem) arg1;
          priority_ = visitor.visitInt(priority_ != 0, priority_, other.priority_ != 0, other.priority_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          while (!done) {
            try {
              // readTag returns 0 once the input ends, which drops through to done = true.
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field appears twice,
                // the later value overwrites the earlier.
                if (tag == 8) {
                  priority_ = input.readInt32();
                  continue;
                }
                // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
                if (tag == 18) {
                  // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, which
                  // is caught below.
                  name_ = input.readStringRequireUtf8();
                  continue;
                }
                // Tag 26 is field 3, also length-delimited (3 << 3 | 2).
                if (tag == 26) {
                  value_ = input.readStringRequireUtf8();
                  continue;
                }
                // Unknown fields such as tag 32 (field 4, varint) are skipped and discarded;
                // skipField returns false on an end-group tag, which ends the loop like end of
                // input.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error is wrapped,
              // carrying the partly filled message as the unfinished message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Any other I/O failure is turned into an InvalidProtocolBufferException with the
              // same text so callers see a single exception type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        // Falls through to the final return, which yields DEFAULT_INSTANCE, as does
        // MERGE_FROM_STREAM after its loop.
        case GET_DEFAULT_INSTANCE:
          break;
        // Creates the parser at most once using double-checked locking; PARSER is re-read inside
        // the lock so two racing threads do not both assign it.
        case GET_PARSER: {
          Parser<KnockItem> parser = PARSER;
          if (parser == null) {
            synchronized (KnockItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<KnockItem>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          // Any operation not listed above is rejected.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Created and frozen in the static initializer before any parse or builder can reach it, and
     * shared by all of them, so it must never be mutated.
     */
    private static final KnockItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KnockItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KnockItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that a parser assigned under the lock in GET_PARSER is seen fully built by
     * threads reading it without the lock.
     */
    private static volatile Parser<KnockItem> PARSER;

    public static Parser<KnockItem> parser() {
      // getParserForType goes through dynamicMethod with GET_PARSER, so the first call here
      // creates PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Shared read-only view, implemented by both KnockItem and its builder so code can read either
   * without knowing which it has.
   */
  public interface KnockItemOrBuilder extends
      MessageLiteOrBuilder {

    int getPriority();

    String getName3();
    ByteString
        getNameBytes3();

    String getValue();
    ByteString
        getValueBytes();
  }
  /**
   * Holds an int32 uid as field 1 and a UTF-8 name as field 2, following the same storage,
   * encoding and builder rules as KnockItem.
   */
  public static final class KnockUser extends
      GeneratedMessageLite<
          KnockUser, KnockUser.KnockUserBuilder> implements
      KnockUserOrBuilder {
    private KnockUser() {
      // name_ starts as "" rather than null so that isEmpty checks work on a fresh instance.
      name_ = "";
    }
    /**
     * With varint wire type, field 1 is read back from tag 8 in MERGE_FROM_STREAM.
     */
    public static final int UID_FIELD_NUMBER = 1;
    private int uid_;
    @java.lang.Override
    public int getUid() {
      return uid_;
    }
    /**
     * Reached only through KnockUserBuilder after copyOnWrite.
     */
    private void setUid(int value) {
      uid_ = value;
    }
    private void clearUid() {
      uid_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    @java.lang.Override
    public String getName() {
      return name_;
    }
    @java.lang.Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      // Throws NullPointerException on null before the field changes.
      value.getClass();
      name_ = value;
    }
    private void clearName() {
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        ByteString value) {
      value.getClass();
      // Rejects byte strings that are not valid UTF-8 before converting.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    /**
     * A default field is omitted: uid 1 with name "" encodes as just 0x08 0x01, and an all-default
     * KnockUser encodes as zero bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (uid_ != 0) {
        output.writeInt32(1, uid_);
      }
      if (!name_.isEmpty()) {
        output.writeString(2, name_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // Returns the cached size unless the sentinel -1 shows it has not yet been computed.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (uid_ != 0) {
        // A negative uid still takes 11 bytes, because int32 values are sign-extended to a 10-byte
        // varint plus the tag.
        size += CodedOutputStream.computeInt32Size(1, uid_);
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, name_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the runtime starting from DEFAULT_INSTANCE; empty input yields a KnockUser
     * with uid 0 and name "".
     */
    public static KnockUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes and returns null at a clean end of stream.
     */
    public static KnockUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KnockUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KnockUser parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KnockUserBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into a fresh builder.
     */
    public static KnockUserBuilder newBuilder(KnockUser prototype) {
      return ((KnockUserBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class KnockUserBuilder extends
        GeneratedMessageLite.Builder<
          KnockUser, KnockUserBuilder> implements
        KnockUserOrBuilder {
      private KnockUserBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getUid() {
        return instance.getUid();
      }
      public KnockUserBuilder setUid(int value) {
        // Copies the working instance if it is shared with a built message before changing it.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public KnockUserBuilder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public KnockUserBuilder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public KnockUserBuilder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public KnockUserBuilder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }
    // Handles the lite runtime's generic operations (building, merging, parsing) for this message.
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      boolean done = false;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new KnockUser();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new KnockUserBuilder();
        // Under a merge, a non-zero uid or non-empty name from other replaces this one's; zero and
        // "" leave this one's values as they are.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          KnockUser other = (KnockUser) arg1;
          uid_ = visitor.visitInt(uid_ != 0, uid_, other.uid_ != 0, other.uid_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 (field 1, varint) sets uid_; a repeated occurrence overwrites, so the last
                // value wins.
                if (tag == 8) {
                  uid_ = input.readInt32();
                  continue;
                }
                if (tag == 18) {
                  // Tag 18 is field 2; invalid UTF-8 throws and is wrapped below.
                  name_ = input.readStringRequireUtf8();
                  continue;
                }
                // Fields this type does not define are skipped and not kept.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // Wraps the parse error with the partial message attached, because dynamicMethod
              // cannot throw checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER: {
          Parser<KnockUser> parser = PARSER;
          if (parser == null) {
            // Locks on the class object so only one thread creates the parser; later calls return
            // the stored one without locking.
            synchronized (KnockUser.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<KnockUser>(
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
     * Frozen in the static initializer and shared by parsing and builders, so it is never changed.
     */
    private static final KnockUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KnockUser();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KnockUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KnockUser> PARSER;

    public static Parser<KnockUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by KnockUser and KnockUserBuilder.
   */
  public interface KnockUserOrBuilder extends
      MessageLiteOrBuilder {

    int getUid();

    String getName();
    ByteString
        getNameBytes();
  }
  /**
   * Holds an int32 code as field 1, a string as field 2 and a repeated list of KnockItem as field
   * 3.
   */
  public static final class KnockResponse extends
      GeneratedMessageLite<
          KnockResponse, KnockResponse.KnockResponseBuilder> implements
      KnockResponseOrBuilder {
    private KnockResponse() {
      message_ = "";
      // emptyProtobufList gives a shared, unmodifiable empty list, so the first change to items_
      // must replace it with a mutable copy.
      items_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field 1 is read back from tag 8 in MERGE_FROM_STREAM.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      code_ = value;
    }
    private void clearCode() {
      code_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * getName and getNameBytes expose message_, field 2.
     */
    @java.lang.Override
    public String getName() {
      return message_;
    }
    @java.lang.Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(message_);
    }
    private void setMessage(
        String value) {
      value.getClass();
      // Throws NullPointerException on null before the field is assigned.
      message_ = value;
    }
    private void clearMessage() {
      // Resets message_ to the default instance's value, "".
      message_ = getDefaultInstance().getName();
    }
    private void setMessageBytes(
        ByteString value) {
      value.getClass();
      // Rejects byte strings that are not valid UTF-8 before converting.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    /**
     * After makeImmutable this list is frozen; the mutators below always go through
     * ensureItemsIsMutable first.
     */
    private Internal.ProtobufList<KnockItem> items_;
    @java.lang.Override
    public List<KnockItem> getItemsList() {
      // Returns the stored list itself, without wrapping or copying it.
      return items_;
    }
    public List<? extends KnockItemOrBuilder> 
        getItemsOrBuilderList() {
      return items_;
    }
    @java.lang.Override
    public int getItemsCount() {
      return items_.size();
    }
    @java.lang.Override
    public KnockItem getItems(int index) {
      // Throws IndexOutOfBoundsException unless 0 <= index < getItemsCount().
      return items_.get(index);
    }
    public KnockItemOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }
    /**
     * Replaces a frozen or shared list with a mutable copy before any change, so a built message's
     * list and the default instance's empty list stay unchanged.
     */
    private void ensureItemsIsMutable() {
      Internal.ProtobufList<KnockItem> tmp = items_;
      if (!tmp.isModifiable()) {
        items_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setItems(
        int index, KnockItem value) {
      value.getClass();
      ensureItemsIsMutable();
      // Replaces an existing element; the index must be below the current size.
      items_.set(index, value);
    }
    private void setItems(
        int index, KnockItem.KnockItemBuilder builderForValue) {
      ensureItemsIsMutable();
      // Builds the item first, so the list stores a finished KnockItem rather than the builder.
      items_.set(index, builderForValue.build());
    }
    private void addItem(KnockItem value) {
      value.getClass();
      ensureItemsIsMutable();
      // Appends at the end, keeping insertion order, which is also the order writeTo emits.
      items_.add(value);
    }
    private void addItem(
        int index, KnockItem value) {
      value.getClass();
      ensureItemsIsMutable();
      // Inserts before the given index, shifting later items up; index may range from 0 to the
      // current size.
      items_.add(index, value);
    }
    private void addItem(
        KnockItem.KnockItemBuilder builderForValue) {
      ensureItemsIsMutable();
      items_.add(builderForValue.build());
    }
    private void addItem(
        int index, KnockItem.KnockItemBuilder builderForValue) {
      ensureItemsIsMutable();
      items_.add(index, builderForValue.build());
    }
    private void addAllItems(
        Iterable<? extends KnockItem> values) {
      ensureItemsIsMutable();
      // AbstractMessageLite.addAll appends in iteration order and throws NullPointerException on a
      // null element.
      AbstractMessageLite.addAll(
          values, items_);
    }
    private void clearItems() {
      // Swaps in the shared empty list instead of clearing in place, so no mutable list is kept
      // after clearing.
      items_ = emptyProtobufList();
    }
    private void removeItems(
        int index) {
      ensureItemsIsMutable();
      // Removes one item and shifts later items down; an out-of-range index throws.
      items_.remove(index);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (code_ != 0) {
        output.writeInt32(1, code_);
      }
      if (!message_.isEmpty()) {
        output.writeString(2, message_);
      }
      // Each item is written as its own field-3 entry with a length prefix, in list order; an
      // empty list writes nothing, and one item with priority 5 writes 0x1A 0x02 0x08 0x05.
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(3, items_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (code_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, code_);
      }
      if (!message_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, message_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // computeMessageSize adds tag, varint length and the item's own size, so the one-item
        // example above costs 1 + 1 + 2 = 4 bytes.
        size += CodedOutputStream.computeMessageSize(3, items_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the runtime; each field-3 entry on the wire becomes one list item, in the
     * order read.
     */
    public static KnockResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KnockResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KnockResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one KnockResponse, or
     * returns null at a clean end of stream.
     */
    public static KnockResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KnockResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KnockResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KnockResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KnockResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static KnockResponseBuilder newBuilder(KnockResponse prototype) {
      // mergeFrom copies code and string when non-default and appends the prototype's items to the
      // empty list.
      return ((KnockResponseBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite, so a KnockResponse already returned by build() is never
     * altered by further builder calls.
     */
    public static final class KnockResponseBuilder extends
        GeneratedMessageLite.Builder<
          KnockResponse, KnockResponseBuilder> implements
        KnockResponseOrBuilder {
      private KnockResponseBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      public KnockResponseBuilder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public KnockResponseBuilder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public KnockResponseBuilder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      public KnockResponseBuilder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      public KnockResponseBuilder setMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      @java.lang.Override
      public List<KnockItem> getItemsList() {
        // Wraps the list so callers cannot change it directly; changes must go through the builder
        // methods, which copy first.
        return Collections.unmodifiableList(
            instance.getItemsList());
      }
      @java.lang.Override
      public int getItemsCount() {
        return instance.getItemsCount();
      }
      @java.lang.Override
      public KnockItem getItems(int index) {
        return instance.getItems(index);
      }
      public KnockResponseBuilder setItems(
          int index, KnockItem value) {
        copyOnWrite();
        // The instance method rejects a null value and copies a frozen list before replacing the
        // element.
        instance.setItems(index, value);
        return this;
      }
      public KnockResponseBuilder setItems(
          int index, KnockItem.KnockItemBuilder builderForValue) {
        copyOnWrite();
        instance.setItems(index, builderForValue);
        return this;
      }
      public KnockResponseBuilder addItem(KnockItem value) {
        copyOnWrite();
        instance.addItem(value);
        return this;
      }
      public KnockResponseBuilder addItem(
          int index, KnockItem value) {
        copyOnWrite();
        instance.addItem(index, value);
        return this;
      }
      public KnockResponseBuilder addItem(
          KnockItem.KnockItemBuilder builderForValue) {
        copyOnWrite();
        instance.addItem(builderForValue);
        return this;
      }
      public KnockResponseBuilder addItem(
          int index, KnockItem.KnockItemBuilder builderForValue) {
        copyOnWrite();
        instance.addItem(index, builderForValue);
        return this;
      }
      public KnockResponseBuilder addAllItems(
          Iterable<? extends KnockItem> values) {
        // copyOnWrite runs before the copy of items_ inside addAllItems, so both the instance and
        // its list are private to this builder.
        copyOnWrite();
        instance.addAllItems(values);
        return this;
      }
      public KnockResponseBuilder clearItems() {
        // Clearing does not touch the list a built message holds; it only swaps in the shared
        // empty list.
        copyOnWrite();
        instance.clearItems();
        return this;
      }
      public KnockResponseBuilder removeItems(int index) {
        copyOnWrite();
        instance.removeItems(index);
        return this;
      }
    }
    // Handles the lite runtime's generic operations (building, merging, parsing) for this message.
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      boolean done = false;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new KnockResponse();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          // Freezes items_ so the list of a built message or the default instance cannot change;
          // later edits copy it through ensureItemsIsMutable.
          items_.makeImmutable();
          return null;
        case NEW_BUILDER:
          return new KnockResponseBuilder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          KnockResponse other = (KnockResponse) arg1;
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
          // Under a merge, other's items are appended after this one's, so merging lists of 2 and
          // 3 items gives 5, while code and the string follow the non-default-wins rule.
          items_ = visitor.visitList(items_, other.items_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Passed through to the nested KnockItem parse so each item is read with the same
          // registry.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                if (tag == 8) {
                  code_ = input.readInt32();
                  continue;
                }
                if (tag == 18) {
                  message_ = input.readStringRequireUtf8();
                  continue;
                }
                if (tag == 26) {
                  // items_ may still be the shared empty list or a frozen one, so it is copied
                  // before the first add.
                  if (!items_.isModifiable()) {
                    items_ = GeneratedMessageLite.mutableCopy(items_);
                  }
                  // readMessage reads a length, parses one KnockItem within that limit and
                  // restores the outer limit, so successive tag-26 entries accumulate in wire
                  // order.
                  items_.add(input.readMessage(KnockItem.parser(), extensionRegistry));
                  continue;
                }
                // Unknown tags are skipped; an end-group tag makes skipField return false and ends
                // the loop.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // Wraps the parse error with the partly filled response attached, because
              // dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER: {
          // Reads the volatile field once without locking; only a null result takes the lock.
          Parser<KnockResponse> parser = PARSER;
          if (parser == null) {
            synchronized (KnockResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<KnockResponse>(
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
     * Frozen in the static initializer, which also freezes its empty items list, before any parse
     * or builder uses it.
     */
    private static final KnockResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KnockResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KnockResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KnockResponse> PARSER;

    /**
     * The first call creates PARSER through dynamicMethod; later calls return the same instance.
     */
    public static Parser<KnockResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by KnockResponse and its builder; only the builder's getItemsList wraps
   * the list as unmodifiable.
   */
  public interface KnockResponseOrBuilder extends
      MessageLiteOrBuilder {

    int getCode();

    String getName();
    ByteString
        getNameBytes();

    List<KnockItem> 
        getItemsList();
    KnockItem getItems(int index);
    int getItemsCount();
  }
}
