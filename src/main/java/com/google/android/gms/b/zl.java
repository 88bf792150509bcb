package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zl implements com.google.android.gms.clearcut.h {
    private static final long d;
    static final zw c;
    private static ScheduledExecutorService b;
    private static final Object a = new Object();

    final Object g = new Object();
    com.google.android.gms.common.api.q k = null;
    final com.google.android.gms.common.util.c e;
    private final long i;
    private final zr f;
    private final Runnable l = new zm(this);
    private long h = 0L;
    private ScheduledFuture j = null;

    static {
        c = new zw();
        d = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
    }

    public zl() {
        this(new com.google.android.gms.common.util.e(), d, new zs());
    }

    public zl(com.google.android.gms.common.util.c clock, long idleTimeoutMillis, zr requestFactory) {
        this.e = clock;
        this.i = idleTimeoutMillis;
        this.f = requestFactory;
    }

    private com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, zt result) {
        this.b().execute(new zp(this, apiClient, result));
        return result;
    }

    private zu b(com.google.android.gms.common.api.q apiClient, LogEventParcelable parcelable) {
        c.a();
        zu request = new zu(parcelable, apiClient);
        request.a(new zq(this));
        return request;
    }

    // Lazily creates the shared single-thread executor
    private ScheduledExecutorService b() {
        synchronized (a) {
            if (b == null) {
                b = Executors.newSingleThreadScheduledExecutor(new zn(this));
            }
        }
        return b;
    }

    static void b(LogEventParcelable parcelable) {
        if (parcelable.j != null && (parcelable.i_2.k).length == 0) {
            parcelable.i_2.k = parcelable.j.a();
        }
        if (parcelable.k != null && (parcelable.i_2.r).length == 0) {
            parcelable.i_2.r = parcelable.k.a();
        }
        parcelable.c = ba.a(parcelable.i_2);
    }

    @Override
    public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, LogEventParcelable parcelable) {
        return this.a(apiClient, this.b(apiClient, parcelable));
    }
}
