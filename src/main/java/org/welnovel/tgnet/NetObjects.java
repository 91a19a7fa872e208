package org.welnovel.tgnet;

/**
 * The messenger's TL objects: requests to the server and what it answers.
 */
public class NetObjects {

    public static class RpcError extends RpcResponse {
        public static final int constructor = 0x5e2ad36e;

        public int code;
        public String text;

        public RpcError() {
        }

        public RpcError(int code, String text) {
            this.code = code;
            this.text = text;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            code = stream.readInt32(exception);
            text = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(code);
            stream.writeString(text);
        }
    }

    public static class BoolResponse extends RpcResponse {
        public static final int constructor = 0x3fedd339;

        public boolean value;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            value = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeBool(value);
        }
    }

    public static class UserProfile extends RpcResponse {
        public static final int constructor = 0x4b2a6f10;

        public long id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public ProfilePhoto photo;
        public boolean premium;

        public static UserProfile deserialize(TlOutputStream stream, int constructor, boolean exception) {
            if (constructor != UserProfile.constructor) {
                if (exception) {
                    throw new RuntimeException("can't parse UserProfile " + constructor);
                }
                return null;
            }
            UserProfile user = new UserProfile();
            user.readParams(stream, exception);
            return user;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt64(exception);
            first_name = stream.readString(exception);
            last_name = stream.readString(exception);
            username = stream.readString(exception);
            phone = stream.readString(exception);
            premium = stream.readBool(exception);
            int flags = stream.readInt32(exception);
            if ((flags & 1) != 0) {
                photo = new UserProfilePhoto();
                photo.photo_id = stream.readInt64(exception);
                if ((flags & 2) != 0) {
                    photo.photo_small = new FileLocation();
                    photo.photo_small.readParams(stream, exception);
                }
                if ((flags & 4) != 0) {
                    photo.photo_big = new FileLocation();
                    photo.photo_big.readParams(stream, exception);
                }
            }
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(first_name);
            stream.writeString(last_name);
            stream.writeString(username);
            stream.writeString(phone);
            stream.writeBool(premium);
            stream.writeInt32(photo == null ? 0 : 1 | (photo.photo_small != null ? 2 : 0) | (photo.photo_big != null ? 4 : 0));
            if (photo != null) {
                stream.writeInt64(photo.photo_id);
                if (photo.photo_small != null) {
                    photo.photo_small.serializeToStream(stream);
                }
                if (photo.photo_big != null) {
                    photo.photo_big.serializeToStream(stream);
                }
            }
        }
    }

    /** Asks for a user's profile by id. */
    public static class GetUserRequest extends RpcResponse {
        public static final int constructor = 0x1c0e7d42;

        public long user_id;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            return UserProfile.deserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    /** Asks for the server's config: its current time. */
    public static class GetConfigRequest extends RpcResponse {
        public static final int constructor = 0x6a9d1b2c;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            Config config = new Config();
            config.readParams(stream, exception);
            return config;
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class Config extends RpcResponse {
        public static final int constructor = 0x0d3f6a77;

        public int date;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(date);
        }
    }

    /** Asks which push channel this device is to use. */
    public static class PushTagRequest extends RpcResponse {
        public static final int constructor = 0x2b7c9e51;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            PushTagResponse response = new PushTagResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class PushTagResponse extends RpcResponse {
        public static final int constructor = 0x71f3a0c8;

        public int push_tag;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            push_tag = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(push_tag);
        }
    }

    /** Registers this device's push token for the given push channel. */
    public static class RegisterPushTokenRequest extends RpcResponse {
        public static final int constructor = 0x3a8e5f06;

        public int token_type;
        public String token;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            BoolResponse response = new BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            token_type = stream.readInt32(exception);
            token = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(token_type);
            stream.writeString(token);
        }
    }

    /** A JSON text: the body of the wallet's requests and answers. */
    public static class JsonBody extends RpcResponse {
        public static final int constructor = 0x7d748d04;

        public String data;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            data = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(data);
        }
    }

    /** Asks for the user who has this username. */
    public static class ResolveUsernameRequest extends RpcResponse {
        public static final int constructor = 0x5e1b7a34;

        public String username;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            return UserProfile.deserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            username = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(username);
        }
    }

    /** A part of a file being downloaded, at its offset in the file. */
    public static class DownloadPart {
        public long offset;
        public int length;
    }

    /** Sends a text message to a dialog (a user's id). */
    public static class SendMessageRequest extends RpcResponse {
        public static final int constructor = 0x5c1f0a93;

        public long peer;
        public String message;
        public long random_id;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            SentMessage response = new SentMessage();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            peer = stream.readInt64(exception);
            message = stream.readString(exception);
            random_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(peer);
            stream.writeString(message);
            stream.writeInt64(random_id);
        }
    }

    /** The id and date the server gave a sent message. */
    public static class SentMessage extends RpcResponse {
        public static final int constructor = 0x2e7d8b41;

        public int id;
        public int date;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt32(exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            stream.writeInt32(date);
        }
    }

    /** Marks a dialog's messages read up to max_id. */
    public static class ReadHistoryRequest extends RpcResponse {
        public static final int constructor = 0x7b3e1c55;

        public long peer;
        public int max_id;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            BoolResponse response = new BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            peer = stream.readInt64(exception);
            max_id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(peer);
            stream.writeInt32(max_id);
        }
    }

    /** Where a file lies on the server's storage. */
    public static class FileLocation extends RpcResponse {
        public long volume_id;
        public int local_id;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            volume_id = stream.readInt64(exception);
            local_id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt64(volume_id);
            stream.writeInt32(local_id);
        }
    }

    /** A profile's photo. */
    public static class ProfilePhoto extends RpcResponse {
        public FileLocation photo_small;
        public long photo_id;
        public FileLocation photo_big;
    }

    /** A user's profile photo. */
    public static class UserProfilePhoto extends ProfilePhoto {
    }

    /** A chat member as the chat's lists hold it: id, names and photo. */
    public static class User extends RpcResponse {
        public long user_id;
        public String first_name;
        public String last_name;
        public ProfilePhoto photo;
    }

    /** A photo sent in a chat. */
    public static class Photo extends RpcResponse {
        public long id;
        public java.util.ArrayList<PhotoSize> sizes = new java.util.ArrayList<>();
    }

    /** A message of a chat: its sender and chat, its text, and whether a shared game score is the sender's own. */
    public static class Message extends RpcResponse {
        public static final int constructor = 0x2c8e1a4d;

        public int id;
        public long from_id;
        public long dialog_id;
        public int date;
        public String message;
        public boolean with_my_score;
        /** What the message carries besides its text (a FansX user or post); kept on this device only. */
        public RpcResponse media;

        public static Message deserialize(TlOutputStream stream, int constructor, boolean exception) {
            if (constructor != Message.constructor) {
                if (exception) {
                    throw new RuntimeException("can't parse Message " + constructor);
                }
                return null;
            }
            Message result = new Message();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt32(exception);
            from_id = stream.readInt64(exception);
            dialog_id = stream.readInt64(exception);
            date = stream.readInt32(exception);
            message = stream.readString(exception);
            with_my_score = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            stream.writeInt64(from_id);
            stream.writeInt64(dialog_id);
            stream.writeInt32(date);
            stream.writeString(message);
            stream.writeBool(with_my_score);
        }
    }

    /** A user known only by what a message carries of him (his name). */
    public static class BasicUser extends UserProfile {
    }

    /** A chat of the dialogs list: its id (the user's id for a private chat). */
    public static class Dialog extends RpcResponse {
        public long id;
    }

    /** An item of a feed (a post, ...) that can be shared. */
    public static class FeedItem extends RpcResponse {
    }

    /** How the chosen chats get a share; none are set by the share alert. */
    public static class ShareOptions {
    }

    /** One size of a photo the server keeps: its kind, width, height and where it lies. */
    public static class PhotoSize extends RpcResponse {
        public String type;
        public int w;
        public int h;
        public FileLocation location;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            type = stream.readString(exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
            location = new FileLocation();
            location.readParams(stream, exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeString(type);
            stream.writeInt32(w);
            stream.writeInt32(h);
            location.serializeToStream(stream);
        }
    }

    /** Sets the user's profile photo from an image file (PNG or JPEG bytes). */
    public static class UploadPhotoRequest extends RpcResponse {
        public static final int constructor = 0x4f1c2a93;

        public byte[] bytes;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            UploadedPhoto response = new UploadedPhoto();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            bytes = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeByteArray(bytes);
        }
    }

    /** The profile photo the server made of an upload, with its sizes. */
    public static class UploadedPhoto extends RpcResponse {
        public static final int constructor = 0x20212ca8;

        public Photo photo;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            photo = new Photo();
            photo.id = stream.readInt64(exception);
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                PhotoSize size = new PhotoSize();
                size.readParams(stream, exception);
                photo.sizes.add(size);
            }
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(photo.id);
            stream.writeInt32(photo.sizes.size());
            for (PhotoSize size : photo.sizes) {
                size.serializeToStream(stream);
            }
        }
    }

    /** Checks the code the server sent to a phone number in sign-up. */
    public static class CodeRequest extends RpcResponse {
        public static final int constructor = 0x3a7e9d15;

        public String phone;
        public String code;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            BoolResponse response = new BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            phone = stream.readString(exception);
            code = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(phone);
            stream.writeString(code);
        }
    }

    /** A file the server keeps, such as a custom emoji's animation. */
    public static class Document extends RpcResponse {
        public long id;
    }

    /** A reaction users can give: the animation shown when it is picked. */
    public static class ReactionInfo extends RpcResponse {
        public FileLocation select_animation;
    }

    /** A sticker set: whether the user archived it. */
    public static class StickerSet extends RpcResponse {
        public boolean archived;
    }

    /** A sticker set with the stickers that stand for it. */
    public static class StickerSetCovered extends RpcResponse {
        public StickerSet set;
        public java.util.ArrayList<Document> documents = new java.util.ArrayList<>();
    }

    /** Asks the server to send a sign-up code to a phone number. */
    public static class SendCodeRequest extends RpcResponse {
        public static final int constructor = 0x5b2e8c61;

        public String phone;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            BoolResponse response = new BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            phone = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(phone);
        }
    }

    /** Makes the account of a phone number whose code was checked; the answer is the new user. */
    public static class SignUpRequest extends RpcResponse {
        public static final int constructor = 0x1d6f4a27;

        public String phone;
        public String first_name;
        public String last_name;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            return UserProfile.deserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            phone = stream.readString(exception);
            first_name = stream.readString(exception);
            last_name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(phone);
            stream.writeString(first_name);
            stream.writeString(last_name);
        }
    }
}
