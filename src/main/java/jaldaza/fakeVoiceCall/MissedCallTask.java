/*
 * Timeout for the fake incoming call, run on its own thread. After sleeping, it returns quietly if
 * the calling screen is already finishing. Otherwise it closes that screen, stops the vibration,
 * posts a missed-call notification and ends the process. Any exception, including an interrupted
 * sleep, is swallowed.
 */
package jaldaza.fakeVoiceCall;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

class MissedCallTask implements Runnable {
	final ActivityCalling calling;

	MissedCallTask(ActivityCalling calling) {
		this.calling = calling;
	}

	@Override
	public void run() {
		try {
			// after 20 seconds of ringing, report the call as missed unless it was answered
			Thread.sleep(20000);
			// Any earlier finish() of the calling screen makes this true, so the timeout then does
			// nothing.
			if (calling.isFinishing()) {
				return;
			}
			calling.finish();
			// Guarded by the flag because vibrator is set only when vibration was enabled in
			// onCreate.
			if (G.vibrateEnabled) {
				calling.vibrator.cancel();
			}
			NotificationManager notificationManager = (NotificationManager) calling
					.getSystemService(Context.NOTIFICATION_SERVICE);

			CharSequence title = "missed call from " + G.callerName;
			long dateandTime = System.currentTimeMillis();
			Context context = calling.getApplicationContext();
			CharSequence charcontent = G.callerName;
			// Tapping the notification opens the main setup screen.
			Intent intent = new Intent(calling, ActivityMain.class); // on
																		// notification
																		// selecte
																		// go
																		// to
																		// mainActivity
			PendingIntent pendingIntent = PendingIntent.getActivity(calling, 0, intent, 0);
			Notification notification = new Notification(android.R.drawable.stat_notify_missed_call, title,
					dateandTime);
			notification.vibrate = new long[] { 500, 200, 200, 500 };
			notification.setLatestEventInfo(context, "missed call", charcontent, pendingIntent);
			// The fixed id 1 means a later missed call replaces this notification instead of
			// adding a second one.
			notificationManager.notify(1, notification);
			// Ends the whole app right after posting, so only the notification remains.
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
		}
	}

}
