/*
 * Boots the app's entry screen inside a single JUnit test under Robolectric, so the real start-up
 * path runs on the JVM without a device. The launcher class name comes from the package manager's
 * reading of the manifest and is loaded by reflection. The screen is built through its lifecycle,
 * and printTexts then walks the window's view tree depth first.
 */
package lanrevel.livetalkfreevideochat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does Android's part and no more. It resolves the manifest's MAIN/LAUNCHER activity,
 * launches it, lets 2000 ms pass on the main looper and prints which screen shows and its visible
 * texts. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Only activities of this app's package are considered. If none is declared MAIN/LAUNCHER,
        // the result is null and the next line throws, so the run fails instead of printing.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible, which is what lets
        // isShown below be true. Passing the launch intent means the screen's getIntent() sees
        // MAIN/LAUNCHER.
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        // The main looper is paused, so a post with a delay runs only as its clock advances.
        // Anything due within 2000 ms, such as a delayed screen switch, has run before the print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.out.println("Screen shown: " + screen.getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor to be visible, so text inside hidden containers is
        // skipped, and so is empty text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
