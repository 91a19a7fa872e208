/*
 * Turns an uncaught exception into a modal dialog on the activity's UI thread. The dialog title
 * carries the message of the deepest cause, the body holds a scrollable full stack trace, and the
 * same text is logged. Pressing Exit dismisses the dialog and ends the process with status 1. The
 * handler only has effect once registered as a thread's uncaught-exception handler, and it needs
 * the stored activity alive to host the dialog.
 */
package org.bradarex.apprtc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.shadow.core.runtime.ShadowActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FatalErrorHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "AppRTCMobileActivity";
    private final ShadowActivity activity;

    public FatalErrorHandler(final ShadowActivity activity) {
        this.activity = activity;
    }

    private static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * Follows getCause links to the end, so for A caused by B caused by C it returns C's message;
     * that message may be null, which gives a title ending in null.
     */
    private static String rootCauseMessage(Throwable throwable) {
        Throwable rootCause = throwable;
        while (rootCause.getCause() != null) {
            rootCause = rootCause.getCause();
        }
        return rootCause.getMessage();
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        // The work is posted to the UI thread because views and dialogs must be built there, while
        // the failing thread may be any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String title = "Fatal error: " + rootCauseMessage(throwable);
                final String text = stackTraceToString(throwable);

                final TextView errorView = new TextView(activity);
                errorView.setText(text);
                errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

                final ScrollView scrollingContainer = new ScrollView(activity);
                scrollingContainer.addView(errorView);

                Log.e(TAG, title + "\n\n" + text);

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Exit status 1 ends the whole process, not just the activity.
                        System.exit(1);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title)
                        .setView(scrollingContainer)
                        .setPositiveButton("Exit", listener)
                        .show();
            }
        });
    }
}
