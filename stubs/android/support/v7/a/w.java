// Stand-in for the Android support library's activity base (shrunk name w): the framework's Activity.
package android.support.v7.a;

public class w extends android.app.Activity {

    public a g() {
        return new a(getActionBar());
    }
}
