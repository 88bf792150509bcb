package com.google.android.gms.b;

import android.util.Log;

class zm implements Runnable {
    final zl a;

    zm(zl owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        synchronized (a.g) {
            if (0L <= a.e.b() && a.k != null) {
                Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                a.k.c();
                a.k = null;
            }

        }
    }
}
