/*
 * Stand-in for the Umeng feedback service (an outside server that can't be had here).
 * The feedback screen is the service's own; here it is a plain e-mail compose screen.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Fetches the replies to earlier feedback: there is no server, so there are none. */
    public void sync() {
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Feedback").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
