/*
 * Stand-in for an unidentified, pre-obfuscated third-party helper that DadaService creates when it is
 * bound and then starts with a(). Nothing reads what it does, so it only records that it was started.
 */
package com.b.a.a;

import android.content.Context;

public class a {

    private final Context context;
    private boolean started;

    public a(Context context) {
        this.context = context;
    }

    public void a() {
        started = true;
    }
}
