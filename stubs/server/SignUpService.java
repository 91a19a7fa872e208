/*
 * Stand-in for the messenger server's sign-up part: the codes it sends to phone numbers (asked by
 * SendCodeRequest, checked by CodeRequest), the accounts made for checked numbers (SignUpRequest)
 * and the profile photos users upload (UploadPhotoRequest), made into the sizes the server keeps
 * from the image's own width and height and set as the user's photo.
 */
package server;

import org.welnovel.messenger.PhotoSizeUtils;
import org.welnovel.tgnet.NetObjects;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SignUpService {

    private static final String[] TYPES = {"s", "m", "x", "y"};
    private static final int[] SIDES = {100, 320, 800, 1280};

    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong photoIds = new AtomicLong(5000);
    private final AtomicLong userIds = new AtomicLong(200000);
    private final java.util.Set<String> checked = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    public SignUpService(MessengerServer server) {
        server.handle(NetObjects.SendCodeRequest.constructor, NetObjects.SendCodeRequest::new, (userId, request) -> {
            sendCode(request.phone);
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = true;
            return response;
        });
        server.handle(NetObjects.SignUpRequest.constructor, NetObjects.SignUpRequest::new, (userId, request) -> {
            if (!checked.contains(request.phone)) {
                return new NetObjects.RpcError(400, "PHONE_CODE_EXPIRED");
            }
            checked.remove(request.phone);
            NetObjects.UserProfile user = new NetObjects.UserProfile();
            user.id = userIds.incrementAndGet();
            user.first_name = request.first_name.trim();
            user.last_name = request.last_name;
            user.phone = request.phone;
            server.addUser(user);
            return user;
        });
        server.handle(NetObjects.CodeRequest.constructor, NetObjects.CodeRequest::new, (userId, request) -> {
            String code = codes.get(request.phone);
            if (code == null) {
                return new NetObjects.RpcError(400, "PHONE_CODE_EXPIRED");
            }
            if (!code.equals(request.code)) {
                return new NetObjects.RpcError(400, "PHONE_CODE_INVALID");
            }
            codes.remove(request.phone);
            checked.add(request.phone);
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = true;
            return response;
        });
        server.handle(NetObjects.UploadPhotoRequest.constructor, NetObjects.UploadPhotoRequest::new, (userId, request) -> {
            if (userId == 0) {
                return new NetObjects.RpcError(401, "AUTH_KEY_UNREGISTERED");
            }
            int[] size = imageSize(request.bytes);
            if (size == null) {
                return new NetObjects.RpcError(400, "PHOTO_INVALID");
            }
            NetObjects.Photo photo = new NetObjects.Photo();
            photo.id = photoIds.incrementAndGet();
            int longer = Math.max(size[0], size[1]);
            for (int a = 0; a < SIDES.length; a++) {
                NetObjects.PhotoSize photoSize = new NetObjects.PhotoSize();
                photoSize.type = TYPES[a];
                float scale = Math.min(1f, SIDES[a] / (float) longer);
                photoSize.w = Math.round(size[0] * scale);
                photoSize.h = Math.round(size[1] * scale);
                photoSize.location = new NetObjects.FileLocation();
                photoSize.location.volume_id = photo.id;
                photoSize.location.local_id = a;
                photo.sizes.add(photoSize);
                if (scale == 1f) {
                    break;
                }
            }
            // the user's photo: the sizes the app takes from the answer
            NetObjects.ProfilePhoto profilePhoto = new NetObjects.UserProfilePhoto();
            profilePhoto.photo_id = photo.id;
            profilePhoto.photo_small = PhotoSizeUtils.getClosestPhotoSize(photo.sizes, 100).location;
            profilePhoto.photo_big = PhotoSizeUtils.getClosestPhotoSize(photo.sizes, 1000).location;
            server.getUser(userId).photo = profilePhoto;
            NetObjects.UploadedPhoto response = new NetObjects.UploadedPhoto();
            response.photo = photo;
            return response;
        });
    }

    /** Sends a new sign-up code to a phone number; returns it as the user reads it. */
    public String sendCode(String phone) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to a phone number and not yet used, as its owner reads it; or null. */
    public String getCode(String phone) {
        return codes.get(phone);
    }

    /** Width and height from a PNG's header, or null when the bytes are no PNG. */
    private static int[] imageSize(byte[] bytes) {
        if (bytes == null || bytes.length < 24 || bytes[1] != 'P' || bytes[2] != 'N' || bytes[3] != 'G') {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 16, 8);
        return new int[]{buffer.getInt(), buffer.getInt()};
    }
}
