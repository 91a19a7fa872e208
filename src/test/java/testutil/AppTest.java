package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.MessengerServer;

/** Test helpers: the messenger server stand-in on a free port, a stored user, waiting. */
public final class AppTest {

    private AppTest() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in on a free port and points the app's address setting at it. */
    public static MessengerServer startServer() throws Exception {
        MessengerServer server = new MessengerServer(0);
        context().getSharedPreferences(ConnectionsManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(ConnectionsManager.ADDRESS_KEY, server.getAddress()).commit();
        return server;
    }

    public static NetObjects.UserProfile user(long id, String firstName, String lastName) {
        NetObjects.UserProfile user = new NetObjects.UserProfile();
        user.id = id;
        user.first_name = firstName;
        user.last_name = lastName;
        return user;
    }

    /** Stores a signed-in user for the selected account, as the app keeps it. */
    public static void storeSignedInUser(NetObjects.UserProfile user) {
        UserConfig config = UserConfig.getInstance(UserConfig.selectedAccount);
        config.setCurrentUser(user);
        config.saveConfig();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
