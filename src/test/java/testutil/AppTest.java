package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.SplashScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;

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

    /** Starts the app as StartApp does (the launcher, then the activity it opens) and waits for the main page's rows. */
    public static LaunchActivity startApp() throws InterruptedException {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitFor(() -> mainPageRow(launch, R.string.MainPwdRp) != null);
        return launch;
    }

    /** The main page's row with this text, or null. */
    public static View mainPageRow(LaunchActivity launch, int text) {
        ViewGroup page = (ViewGroup) launch.getFragmentsStack().get(0).getFragmentView();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child instanceof TextView && context().getString(text).equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
