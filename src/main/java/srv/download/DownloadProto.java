/*
 * Defines three protocol buffer lite messages: AuthToken with one string, SyncOptions with a
 * string and a boolean, and FileEntry with three strings, two ints and a float. Each is an
 * immutable message paired with a copy-on-write Builder, and both sides share an OrBuilder read
 * interface. Values go in through the Builder, come out as wire bytes through writeTo, and
 * getSerializedSize computes and caches the byte count. The static parseFrom and
 * parseDelimitedFrom overloads hand each message's DEFAULT_INSTANCE to the library, which calls
 * dynamicMethod to make an empty instance and fill it from a tag loop. Each static initializer
 * must create its default instance before any builder, parser or parse call can use it.
 */
package srv.download;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves only as a namespace for the nested message types; the private constructor keeps it from
 * being instantiated.
 */
public final class DownloadProto {
    private DownloadProto() {}

    /**
     * Read-only view shared by AuthToken and its Builder, so code can read the token from either
     * one without building first.
     */
    public interface AuthTokenOrBuilder
            extends MessageLiteOrBuilder {
        String getToken();

        ByteString getTokenBytes();
    }

    /**
     * Immutable message with one UTF-8 string at field number 1; the empty string counts as unset
     * and is never written to the wire.
     */
    public static final class AuthToken extends GeneratedMessageLite<AuthToken, AuthToken.Builder> implements AuthTokenOrBuilder {
        /**
         * Shared empty, immutable instance; it seeds every Builder and every parse, and clearToken
         * reads its empty token back as the reset value.
         */
        private static final AuthToken DEFAULT_INSTANCE;
        public static final int TOKEN_FIELD_NUMBER = 1;
        /**
         * Starts empty rather than null, and every setter rejects null, so the isEmpty checks in
         * writeTo, getSerializedSize and VISIT never meet null.
         */
        private String token_ = "";

        /**
         * Private, so new instances come only from the static initializer, the
         * NEW_MUTABLE_INSTANCE case or the library's builder copies.
         */
        private AuthToken() {}
        /**
         * Reached only through Builder.setToken after copyOnWrite, so a message that has already
         * been built is not changed in place.
         */
        private void setToken(String str) {
            // getClass throws NullPointerException on null before the field is touched, so a
            // failed call leaves the old token in place.
            str.getClass();
            token_ = str;
        }
        private void clearToken() {
            // Resets to the default instance's value, the empty string, which makes the field
            // unset again and drops it from the output.
            token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString byteStr) {
            byteStr.getClass();
            // Throws on bytes that are not valid UTF-8, so only text that readStringRequireUtf8
            // would also accept can be stored.
            checkByteStringIsUtf8(byteStr);
            token_ = byteStr.toStringUtf8();
        }

        @Override
        public String getToken() {
            return token_;
        }

        @Override
        public ByteString getTokenBytes() {
            // Encodes the string again on each call and returns a new ByteString; nothing is
            // cached.
            return ByteString.copyFromUtf8(token_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty token produces zero bytes, so a message with no token serializes to an
            // empty byte array.
            if (!token_.isEmpty()) {
                // Field 1 goes out as tag byte 10, a varint length and the UTF-8 bytes; for "abc"
                // that is 1 + 1 + 3 = 5 bytes.
                output.writeString(1, getToken());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize stays -1 until the first call and then holds the total; the
            // cache stays right only because a built message is not changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!token_.isEmpty()) {
                // Must add up exactly what writeTo emits, field by field, or length prefixes and
                // buffer sizes will disagree with the real output.
                size += CodedOutputStream.computeStringSize(1, getToken());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AuthToken parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom overload passes DEFAULT_INSTANCE to the library helper, which makes a
            // fresh instance through dynamicMethod and throws InvalidProtocolBufferException when
            // the input is malformed.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AuthToken parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses the whole array as one message; the tag loop reads until the data runs out.
         */
        public static AuthToken parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AuthToken parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthToken parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AuthToken parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with delimiters can be read one after another from the same stream.
         */
        public static AuthToken parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AuthToken parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuthToken parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from the stream's current position until readTag reports end of input with tag
            // 0.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AuthToken parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the empty default message with every field unset.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AuthToken prototype) {
            // Merging a prototype into an empty builder copies each non-default field, so the
            // builder starts equal to prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each setter first calls copyOnWrite, which gives the builder its own
         * copy once a message has been built from it, so earlier built messages keep their values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AuthToken, Builder> implements
                AuthTokenOrBuilder {
            private Builder() {
                // Private, so builders come only from newBuilder or toBuilder, always seeded from
                // DEFAULT_INSTANCE.
                super(DEFAULT_INSTANCE);
            }

            public Builder setToken(String value) {
                // copyOnWrite runs before the null check inside setToken, so a null value still
                // throws NullPointerException after the copy has been made.
                copyOnWrite();
                instance.setToken(value);
                // Returns the same builder so setter calls can be chained.
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws inside setTokenBytes before the field is assigned, leaving
                // the builder's token as it was.
                instance.setTokenBytes(value);
                return this;
            }

            @Override
            public String getToken() {
                // Reads go straight to the working instance with no copy.
                return instance.getToken();
            }

            @Override
            public ByteString getTokenBytes() {
                return instance.getTokenBytes();
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Single entry point through which the library asks for per-type work; the
            // MethodToInvoke value picks the action, and any value with no case throws
            // UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh mutable instance with the token empty; parsing and builder copies
                    // fill it.
                    return new AuthToken();
                }
                case IS_INITIALIZED: {
                    // Any non-null answer means initialized, since no field here is required, and
                    // DEFAULT_INSTANCE is a handy non-null constant.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, because the only field is an immutable String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AuthToken other = (AuthToken) arg1;
                    // The flags tell the visitor whether each side holds a non-empty string; with
                    // the merge visitor, another message's "x" replaces this token, while its
                    // empty string leaves the token as it is.
                    token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // No repeated or oneof fields need extra merge work.
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // The registry argument is cast here, as the library passes it for every
                    // message.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Reads tags until end of input; a repeated field 1 overwrites token_ each
                        // time, so the last occurrence wins.
                        while (!done) {
                            // readTag returns 0 at the end of the input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1 shifted left three bits combined with wire type 2
                                // (length-delimited): 1 << 3 | 2 = 10.
                                case 10:
                                    // Throws InvalidProtocolBufferException on invalid UTF-8,
                                    // which the first catch below handles.
                                    token_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Tags this message does not read are skipped and their data
                                    // dropped; skipField returns false on an end-group tag, which
                                    // also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled instance is attached so a caller can see what was read before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException
                        // carrying the same message, so both failure kinds reach callers in one
                        // form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // The stream case falls into this one after its loop; the parsed values live
                    // in this instance, and the returned default carries none of them.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: an unlocked read of the volatile field first,
                    // then a second read under the class lock, so only one parser is ever stored
                    // even when threads race.
                    com.google.protobuf.Parser<AuthToken> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthToken.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<AuthToken>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for every MethodToInvoke value that has no case above.
            throw new UnsupportedOperationException();
        }

        static {
            // Runs once at class load, before any static method can hand out DEFAULT_INSTANCE, and
            // freezes it before anyone can reach it.
            DEFAULT_INSTANCE = new AuthToken();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AuthToken getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the unlocked first read in GET_PARSER sees a fully constructed parser.
         */
        private static volatile com.google.protobuf.Parser<AuthToken> PARSER;

        public static com.google.protobuf.Parser<AuthToken> parser() {
            // getParserForType goes through the GET_PARSER case, which creates the parser on first
            // use.
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Read view shared by SyncOptions and its Builder: getPath returns the string at field 1 and
     * isEnabled the flag at field 2.
     */
    public interface SyncOptionsOrBuilder
            extends MessageLiteOrBuilder {
        String getPath();

        ByteString getPathBytes();

        boolean isEnabled();
    }

    /**
     * Immutable message with a UTF-8 string at field 1, held in account_ and reached through the
     * Path accessors, plus a boolean at field 2; the empty string and false are left out of the
     * output.
     */
    public static final class SyncOptions extends GeneratedMessageLite<SyncOptions, SyncOptions.Builder> implements SyncOptionsOrBuilder {
        private static final SyncOptions DEFAULT_INSTANCE;
        /**
         * Field 1 is read from tag 10 below and field 2 from tag 16.
         */
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        private String account_ = "";
        public static final int ENABLED_FIELD_NUMBER = 2;
        /**
         * Defaults to false, which is also what an absent field 2 parses to.
         */
        private boolean enabled_;

        private SyncOptions() {}
        private void setPath(String str) {
            // Null throws NullPointerException here, before account_ changes.
            str.getClass();
            account_ = str;
        }
        private void clearPath() {
            // Resets account_ to the default instance's empty string, which drops field 1 from the
            // output.
            account_ = getDefaultInstance().getPath();
        }

        private void setPathBytes(ByteString byteStr) {
            byteStr.getClass();
            // Only valid UTF-8 reaches account_; anything else throws and leaves the field
            // unchanged.
            checkByteStringIsUtf8(byteStr);
            account_ = byteStr.toStringUtf8();
        }

        @Override
        public String getPath() {
            return account_;
        }

        @Override
        public ByteString getPathBytes() {
            // A new UTF-8 ByteString is built from account_ on every call.
            return ByteString.copyFromUtf8(account_);
        }

        private void setEnabled(boolean value) {
            // Reached only through Builder.setEnabled; storing false has the same wire effect as
            // clearing, since false is never written.
            enabled_ = value;
        }
        private void clearEnabled() {
            enabled_ = false;
        }

        @Override
        public boolean isEnabled() {
            return enabled_;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty account_ writes nothing for field 1.
            if (!account_.isEmpty()) {
                output.writeString(1, getPath());
            }
            boolean value = enabled_;
            // A false flag writes nothing; true writes tag 16 and a one-byte value of 1, two bytes
            // in all.
            if (value) {
                output.writeBool(2, enabled_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Same cache as AuthToken. Example: account_ "ab" with enabled_ true gives (1 + 1 + 2)
            // + 2 = 6 bytes.
            if (size != -1) return size;

            size = 0;
            if (!account_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getPath());
            }
            boolean value = enabled_;
            if (value) {
                size += CodedOutputStream.computeBoolSize(2, enabled_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static SyncOptions parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SyncOptions parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SyncOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SyncOptions parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SyncOptions parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SyncOptions parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SyncOptions parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed variant for reading SyncOptions messages in sequence from one
            // stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SyncOptions parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SyncOptions parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SyncOptions parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over an empty SyncOptions, with account_ empty and enabled_ false.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SyncOptions prototype) {
            // Copies every non-default field of prototype, so both its string and a true flag
            // carry over.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Copy-on-write builder for SyncOptions; each setter copies the working instance first
         * when it has already been built.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SyncOptions, Builder> implements
                SyncOptionsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPath(String value) {
                // Copies first, then stores; a null value throws NullPointerException from
                // setPath.
                copyOnWrite();
                instance.setPath(value);
                return this;
            }

            public Builder clearPath() {
                copyOnWrite();
                instance.clearPath();
                return this;
            }

            public Builder setPathBytes(ByteString value) {
                // The UTF-8 check inside setPathBytes throws before account_ is touched.
                copyOnWrite();
                instance.setPathBytes(value);
                return this;
            }

            @Override
            public String getPath() {
                return instance.getPath();
            }

            @Override
            public ByteString getPathBytes() {
                return instance.getPathBytes();
            }

            public Builder setEnabled(boolean value) {
                // Chainable; passing false stores the same state clearEnabled would leave.
                copyOnWrite();
                instance.setEnabled(value);
                return this;
            }

            public Builder clearEnabled() {
                copyOnWrite();
                instance.clearEnabled();
                return this;
            }

            @Override
            public boolean isEnabled() {
                return instance.isEnabled();
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as AuthToken, extended to both SyncOptions fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SyncOptions();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SyncOptions other = (SyncOptions) arg1;
                    // Merges field 1 only when the other message holds a non-empty string.
                    account_ = visitor.visitString(!account_.isEmpty(), account_, !other.account_.isEmpty(), other.account_);
                    // The flag's own value serves as its presence bit, so with the merge visitor
                    // another message's true replaces this flag, while its false leaves a true
                    // flag unchanged: this true and other false gives true.
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // No repeated or oneof fields need extra merge work.
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Reads both fields in whatever order they arrive; a later copy of the
                        // same tag replaces the earlier value.
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, stored in account_.
                                case 10:
                                    account_ = input.readStringRequireUtf8();
                                    break;
                                // 16 is 2 << 3 with wire type 0 (varint); readBool treats any
                                // non-zero varint as true.
                                case 16:
                                    enabled_ = input.readBool();
                                    break;
                                default:
                                    // Other tags are skipped and not kept; an end-group tag also
                                    // stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse failures travel out as a RuntimeException carrying the
                        // partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are converted to InvalidProtocolBufferException before
                        // wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Falls here after the parse loop; the result is in this instance, not in the
                    // returned default.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser per class, locking only while it is still null.
                    com.google.protobuf.Parser<SyncOptions> parser = PARSER;
                    if (parser == null) {
                        synchronized (SyncOptions.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<SyncOptions>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Creates and freezes the shared empty SyncOptions at class load.
            DEFAULT_INSTANCE = new SyncOptions();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SyncOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile for the lock-free first read in GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<SyncOptions> PARSER;

        public static com.google.protobuf.Parser<SyncOptions> parser() {
            // Resolves through GET_PARSER, so the parser is created on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Read view shared by FileEntry and its Builder; getKey and getEtagBytes both read the string
     * at field 7.
     */
    public interface FileEntryOrBuilder
            extends MessageLiteOrBuilder {
        String getPath();

        ByteString getPathBytes();

        int getSize();

        String getMimeType();

        ByteString getMimeTypeBytes();

        int getPriority();

        float getProgress();

        String getKey();

        ByteString getEtagBytes();
    }

    /**
     * Immutable message with six fields at numbers 1, 2, 4, 5, 6 and 7; each is left out of the
     * output while it holds its default: an empty string, 0 or 0F.
     */
    public static final class FileEntry extends GeneratedMessageLite<FileEntry, FileEntry.Builder> implements FileEntryOrBuilder {
        private static final FileEntry DEFAULT_INSTANCE;
        public static final int PATH_FIELD_NUMBER = 1;
        private String path_ = "";
        public static final int SIZE_FIELD_NUMBER = 2;
        /**
         * Signed 32-bit; negative values are kept and written as ten-byte varints.
         */
        private int size_;
        public static final int MIME_TYPE_FIELD_NUMBER = 4;
        private String mimeType_ = "";
        public static final int PRIORITY_FIELD_NUMBER = 5;
        private int priority_;
        public static final int PROGRESS_FIELD_NUMBER = 6;
        /**
         * Travels as four fixed bytes; no range is enforced on it.
         */
        private float progress_;
        public static final int ETAG_FIELD_NUMBER = 7;
        /**
         * Field 7, written by setKey and setKeyBytes and read by getKey and getEtagBytes.
         */
        private String etag_ = "";

        private FileEntry() {}
        private void setPath(String str) {
            // Null throws NullPointerException before path_ changes.
            str.getClass();
            path_ = str;
        }
        private void clearPath() {
            path_ = getDefaultInstance().getPath();
        }

        private void setPathBytes(ByteString byteStr) {
            byteStr.getClass();
            // Bytes that are not valid UTF-8 throw here and path_ keeps its old value.
            checkByteStringIsUtf8(byteStr);
            path_ = byteStr.toStringUtf8();
        }

        @Override
        public String getPath() {
            return path_;
        }

        @Override
        public ByteString getPathBytes() {
            return ByteString.copyFromUtf8(path_);
        }

        private void setSize(int value) {
            // Any int is accepted, including negatives; 0 means unset and is not written.
            size_ = value;
        }
        private void clearSize() {
            size_ = 0;
        }

        @Override
        public int getSize() {
            return size_;
        }

        private void setMimeType(String str) {
            str.getClass();
            mimeType_ = str;
        }
        private void clearMimeType() {
            // Resets to the default instance's empty string.
            mimeType_ = getDefaultInstance().getMimeType();
        }

        private void setMimeTypeBytes(ByteString byteStr) {
            byteStr.getClass();
            checkByteStringIsUtf8(byteStr);
            mimeType_ = byteStr.toStringUtf8();
        }

        @Override
        public String getMimeType() {
            return mimeType_;
        }

        @Override
        public ByteString getMimeTypeBytes() {
            return ByteString.copyFromUtf8(mimeType_);
        }

        private void setPriority(int value) {
            // Stored as given; 0 counts as unset.
            priority_ = value;
        }
        private void clearPriority() {
            priority_ = 0;
        }

        @Override
        public int getPriority() {
            return priority_;
        }

        private void setProgress(float value) {
            // No check on the value; NaN and infinities are stored as given.
            progress_ = value;
        }
        private void clearProgress() {
            progress_ = 0F;
        }

        @Override
        public float getProgress() {
            return progress_;
        }

        private void setKey(String str) {
            str.getClass();
            // setKey writes etag_, the string at field 7; null throws first.
            etag_ = str;
        }
        private void clearKey() {
            etag_ = getDefaultInstance().getKey();
        }

        private void setKeyBytes(ByteString byteStr) {
            byteStr.getClass();
            // etag_ is assigned only after the UTF-8 check passes.
            checkByteStringIsUtf8(byteStr);
            etag_ = byteStr.toStringUtf8();
        }

        @Override
        public String getKey() {
            return etag_;
        }

        @Override
        public ByteString getEtagBytes() {
            // Encodes etag_ into a new ByteString on each call.
            return ByteString.copyFromUtf8(etag_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in ascending field number; the tag loop reads them in any order.
            if (!path_.isEmpty()) {
                output.writeString(1, getPath());
            }
            if (size_ != 0) {
                // Example: size_ 300 writes tag 16 and a two-byte varint, 3 bytes in all.
                output.writeInt32(2, size_);
            }
            if (!mimeType_.isEmpty()) {
                output.writeString(4, getMimeType());
            }
            if (priority_ != 0) {
                output.writeInt32(5, priority_);
            }
            // Because -0.0F == 0F in Java, negative zero is skipped as well and parses back as 0F;
            // NaN compares unequal to 0F and is written.
            if (progress_ != 0F) {
                output.writeFloat(6, progress_);
            }
            if (!etag_.isEmpty()) {
                output.writeString(7, getKey());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Example: path_ "a", priority_ 1 and progress_ 0.5F give (1 + 1 + 1) + (1 + 1) + (1 +
            // 4) = 10 bytes.
            if (size != -1) return size;

            size = 0;
            if (!path_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getPath());
            }
            if (size_ != 0) {
                // A negative size_ costs 1 tag byte plus a 10-byte varint, 11 bytes in all.
                size += CodedOutputStream.computeInt32Size(2, size_);
            }
            if (!mimeType_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getMimeType());
            }
            if (priority_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, priority_);
            }
            if (progress_ != 0F) {
                // Each float field costs 1 tag byte plus 4 data bytes.
                size += CodedOutputStream.computeFloatSize(6, progress_);
            }
            if (!etag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getKey());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static FileEntry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses raw bytes into a new FileEntry; fields absent from the input keep their
            // defaults.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FileEntry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FileEntry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileEntry parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FileEntry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileEntry parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed variant for reading FileEntry messages one after another from a
            // stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FileEntry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileEntry parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FileEntry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over an empty FileEntry, with all six fields at their defaults.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FileEntry prototype) {
            // Copies every non-default field of prototype into the fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Copy-on-write builder for FileEntry; every setter and clear copies the working instance
         * first when it has already been built.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FileEntry, Builder> implements
                FileEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPath(String value) {
                copyOnWrite();
                instance.setPath(value);
                return this;
            }

            public Builder clearPath() {
                copyOnWrite();
                instance.clearPath();
                return this;
            }

            public Builder setPathBytes(ByteString value) {
                copyOnWrite();
                instance.setPathBytes(value);
                return this;
            }

            @Override
            public String getPath() {
                return instance.getPath();
            }

            @Override
            public ByteString getPathBytes() {
                return instance.getPathBytes();
            }

            public Builder setSize(int value) {
                // Copies first, then stores any int, negatives included.
                copyOnWrite();
                instance.setSize(value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            @Override
            public int getSize() {
                return instance.getSize();
            }

            public Builder setMimeType(String value) {
                copyOnWrite();
                instance.setMimeType(value);
                return this;
            }

            public Builder clearMimeType() {
                copyOnWrite();
                instance.clearMimeType();
                return this;
            }

            public Builder setMimeTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setMimeTypeBytes(value);
                return this;
            }

            @Override
            public String getMimeType() {
                return instance.getMimeType();
            }

            @Override
            public ByteString getMimeTypeBytes() {
                return instance.getMimeTypeBytes();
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

            @Override
            public int getPriority() {
                return instance.getPriority();
            }

            public Builder setProgress(float value) {
                // Chainable; the float is stored unchecked.
                copyOnWrite();
                instance.setProgress(value);
                return this;
            }

            public Builder clearProgress() {
                copyOnWrite();
                instance.clearProgress();
                return this;
            }

            @Override
            public float getProgress() {
                return instance.getProgress();
            }

            public Builder setKey(String value) {
                // Stores the string into etag_; null throws after the copy has been made.
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                // The UTF-8 check runs before etag_ is assigned.
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            @Override
            public String getKey() {
                return instance.getKey();
            }

            @Override
            public ByteString getEtagBytes() {
                return instance.getEtagBytes();
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as the other messages, covering all six FileEntry fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FileEntry();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FileEntry other = (FileEntry) arg1;
                    // Each field counts as present only when non-empty or non-zero, so with the
                    // merge visitor a zero or empty value in the other message never overwrites a
                    // set value here.
                    path_ = visitor.visitString(!path_.isEmpty(), path_, !other.path_.isEmpty(), other.path_);
                    size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
                    mimeType_ = visitor.visitString(!mimeType_.isEmpty(), mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
                    priority_ = visitor.visitInt(priority_ != 0, priority_, other.priority_ != 0, other.priority_);
                    progress_ = visitor.visitFloat(progress_ != 0F, progress_, other.progress_ != 0F, other.progress_);
                    etag_ = visitor.visitString(!etag_.isEmpty(), etag_, !other.etag_.isEmpty(), other.etag_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // No repeated or oneof fields need extra merge work.
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Reads the six known tags in any order; a repeated tag keeps its last
                        // value.
                        while (!done) {
                            // Tag 0 marks the end of input and stops the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    path_ = input.readStringRequireUtf8();
                                    break;
                                // 16 is 2 << 3 with wire type 0; readInt32 keeps the lower 32 bits
                                // of the varint.
                                case 16:
                                    size_ = input.readInt32();
                                    break;
                                // 34 is 4 << 3 | 2, the length-delimited mime type string.
                                case 34:
                                    mimeType_ = input.readStringRequireUtf8();
                                    break;
                                // 40 is 5 << 3 | 0, priority as a varint.
                                case 40:
                                    priority_ = input.readInt32();
                                    break;
                                // 53 is 6 << 3 | 5; wire type 5 is a fixed 32-bit value, four
                                // little-endian bytes read by readFloat.
                                case 53:
                                    progress_ = input.readFloat();
                                    break;
                                // 58 is 7 << 3 | 2, the string stored in etag_.
                                case 58:
                                    etag_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Any other tag is skipped, including a known field number
                                    // arriving with a different wire type, such as field 2 as tag
                                    // 18, so that value is lost.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked failures leave as a RuntimeException carrying the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException first so every
                        // failure has one form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // The stream case lands here after its loop; the parsed values stay in this
                    // instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser per class, created on first request under the class lock.
                    com.google.protobuf.Parser<FileEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<FileEntry>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Creates and freezes the shared empty FileEntry at class load.
            DEFAULT_INSTANCE = new FileEntry();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FileEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so the unlocked read in GET_PARSER sees a complete parser.
         */
        private static volatile com.google.protobuf.Parser<FileEntry> PARSER;

        public static com.google.protobuf.Parser<FileEntry> parser() {
            // Goes through GET_PARSER, creating the parser on first call.
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Adds nothing to the registry, since none of the three messages declares an extension, so
     * calling it has no effect.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
