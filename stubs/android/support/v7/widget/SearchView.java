// Stand-in for the Android support library's SearchView: the framework's SearchView, whose query
// listener is the shrunk interface dn.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final dn listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return listener.a(query); }

            @Override
            public boolean onQueryTextChange(String text) { return listener.b(text); }
        });
    }
}
