// Stand-in for the Android support library's action bar (shrunk name a), handing on to the
// framework's ActionBar. Mapping: a(float) elevation; a(boolean) home as up, b(boolean) show home,
// c(boolean) use logo, d(boolean) show title; d(int) navigation mode, c(int) selected navigation
// item; a(SpinnerAdapter, listener) list navigation; a(CharSequence) title; a(int) icon, b(int) logo.
package android.support.v7.a;

import android.app.ActionBar;
import android.widget.SpinnerAdapter;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(float elevation) { bar.setElevation(elevation); }
    public void a(boolean on) { bar.setDisplayHomeAsUpEnabled(on); }
    public void b(boolean on) { bar.setDisplayShowHomeEnabled(on); }
    public void c(boolean on) { bar.setDisplayUseLogoEnabled(on); }
    public void d(boolean on) { bar.setDisplayShowTitleEnabled(on); }
    public void d(int mode) { bar.setNavigationMode(mode); }
    public void c(int position) { bar.setSelectedNavigationItem(position); }
    public void a(SpinnerAdapter adapter, ActionBar.OnNavigationListener listener) { bar.setListNavigationCallbacks(adapter, listener); }
    public void a(CharSequence title) { bar.setTitle(title); }
    public void a(int icon) { bar.setIcon(icon); }
    public void b(int logo) { bar.setLogo(logo); }
}
