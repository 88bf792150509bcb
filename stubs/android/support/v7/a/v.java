// Stand-in for the Android support library's alert dialog builder (shrunk name v), over the
// framework's AlertDialog.Builder: a/b(CharSequence) title and message, a/b(text, listener)
// positive and negative button, b() create.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class v {
    private final AlertDialog.Builder builder;

    public v(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public v a(CharSequence title) { builder.setTitle(title); return this; }
    public v b(CharSequence message) { builder.setMessage(message); return this; }
    public v a(CharSequence text, DialogInterface.OnClickListener listener) { builder.setPositiveButton(text, listener); return this; }
    public v b(CharSequence text, DialogInterface.OnClickListener listener) { builder.setNegativeButton(text, listener); return this; }
    public AlertDialog b() { return builder.create(); }
}
