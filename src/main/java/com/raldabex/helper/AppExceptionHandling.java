package com.raldabex.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.raldabex.englisharabictranslator.R;
import com.raldabex.listener.DialogClickListener;

/**
 * A screen's helper for what goes wrong or needs the user: showDialog asks with three buttons that
 * report to the DialogClickListener, and the three-argument form also logs any uncaught exception
 * before handing it on.
 */
public class AppExceptionHandling implements Thread.UncaughtExceptionHandler {

    private Context context;
    private DialogClickListener listener;
    private Thread.UncaughtExceptionHandler previousHandler;

    public AppExceptionHandling(Context context, DialogClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Becomes the default handler for uncaught exceptions. Every caller passes restartApp false: the
     * exception goes on to the handler that was there before, which ends the app as usual.
     */
    public AppExceptionHandling(Context context, DialogClickListener listener, boolean restartApp) {
        this(context, listener);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        previousHandler = current instanceof AppExceptionHandling ? ((AppExceptionHandling) current).previousHandler : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("AppExceptionHandling", "Uncaught exception in " + thread.getName(), throwable);
        if (previousHandler != null)
            previousHandler.uncaughtException(thread, throwable);
    }

    /** Each button reports to the listener, whose handlers give it its role. */
    public void showDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveClicked();
                    }
                })
                .setNegativeButton(R.string.dialog_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeClicked();
                    }
                })
                .setNeutralButton(R.string.dialog_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNeutralClicked();
                    }
                })
                .show();
    }
}
