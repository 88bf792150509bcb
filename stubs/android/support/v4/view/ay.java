// Stand-in for the Android support library's menu item expand listener (shrunk name ay):
// a(item) on expand, b(item) on collapse.
package android.support.v4.view;

import android.view.MenuItem;

public interface ay {
    boolean a(MenuItem item);

    boolean b(MenuItem item);
}
