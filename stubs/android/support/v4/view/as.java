// Stand-in for the Android support library's MenuItemCompat (shrunk name as): a(item) gives the
// action view, a(item, listener) sets the expand listener.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class as {

    public static View a(MenuItem item) {
        return item.getActionView();
    }

    public static MenuItem a(MenuItem item, final ay listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) { return listener.a(menuItem); }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) { return listener.b(menuItem); }
        });
    }
}
