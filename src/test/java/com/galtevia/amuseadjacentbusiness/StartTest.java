/*
 * Starts the app through its launcher entry, as a device would, and follows it to the main screen.
 * It asks the package manager which activity answers the launcher intent and starts that activity
 * with the same intent. It then logs in with the sample phone and password and follows the started
 * intent to the main screen. shown() turns a view tree into plain text, which is printed for each
 * screen and also used to wait for the home list.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.ui.activity.LoginActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as Android does, from the manifest's launcher activity, prints what its screen
 * shows, logs in with the sample account and prints the main screen.
 */
public class StartTest extends AppTestBase {
    @Test
    public void launcherLogsInToMainScreen() {
        // Tying the intent to the app's own package keeps other packages' launcher activities out
        // of the query.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first match must be LoginActivity, the first screen a user would see.
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        LoginActivity login = start(LoginActivity.class, launch);
        System.out.println("== " + login.getClass().getSimpleName() + " ==\n" + shown(login.getWindow().getDecorView()));
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.tv_login));

        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Login must have stored a non-empty UID by the time it starts the next screen.
        assertFalse(((String) SpUtil.get(Contants.UID, "")).isEmpty());
        MainActivity main = next(login, MainActivity.class);
        // Text with "订单号" (order number) shows that the home list has loaded its orders.
        waitUntil("the home list", () -> shown(main.getWindow().getDecorView()).contains("订单号"));
        System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + shown(main.getWindow().getDecorView()));
    }

    /** The texts and hints of the visible text views, one a line. */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // Each view is checked for itself, and an invisible or gone view returns before its
        // children are visited, so a hidden branch drops out entirely.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // Text comes before hint: an empty field with hint 密码 gives "[密码]", and a view with
            // neither adds no line.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!s.isEmpty()) out.append(s).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
