/*
 * Stand-in for an unidentified third-party helper that DadaService creates when it is
 * bound and then starts with a(). Nothing reads what it does, so it does nothing.
 */
package com.b.a.a;

import android.content.Context;

public class a {

    public a(Context context) {
    }

    public void a() {
    }
}
