import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.MessengerServer;
import testutil.AppTest;

/**
 * Starts the app as its users do, with Robolectric as the host (README, "Start"):
 * mvn -B test -Dtest=StartApp [-Dstart.signedIn=false]
 * The messenger server stand-in runs on a free port, a signed-in user is stored (or none), the
 * launcher activity is launched and the activities it opens followed; the visible texts of the page
 * that shows are printed and the page is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (MessengerServer server = AppTest.startServer()) {
            if (!"false".equals(System.getProperty("start.signedIn"))) {
                server.addUser(AppTest.user(1001, "Ada", "Lovelace"));
                AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            }
            Intent intent = AppTest.context().getPackageManager().getLaunchIntentForPackage(AppTest.context().getPackageName());
            Activity activity = null;
            while (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Page: " + activity.getClass().getName());
            printTexts(root);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
