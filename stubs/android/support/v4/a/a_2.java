// Stand-in for the Android support library's ContextCompat (shrunk name a_2): a(context, permission)
// is the permission check.
package android.support.v4.a;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
