// Stand-in for the Android support library's SearchView query listener (shrunk name dn):
// a(String) on submit, b(String) on each change of the text.
package android.support.v7.widget;

public interface dn {
    boolean a(String query);

    boolean b(String text);
}
