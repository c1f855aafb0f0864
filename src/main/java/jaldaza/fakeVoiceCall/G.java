/*
 * Application subclass that holds the app's shared state in static fields: caller details, media
 * paths, button labels, the foreground activity and shared helpers. onCreate runs before any
 * activity. It fills in the context, inflater and preferences, creates the records folder and
 * replaces the default labels with saved ones, so activities read values that are already set.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import java.io.File;

public class G extends Application {
	// public member variable
	public static Activity currentActivity;
	public static String callerName;
	public static String callerNumber;
	public static Boolean vibrateEnabled = false;
	public static String callerImagePath = null;
	public static String recordingPath = null;
	public static String incomingCallTitle = "Voice call";
	public static String answerLabel = "answer";
	public static String declineLabel = "decline";
	public static String endLabel = "end";
	public static String addCallLabel = "add call";
	public static String keyboardLabel = "key board";
	public static Context appContext;
	public static SharedPreferences preferences;
	/**
	 * Read from the isFirstTime preference in onCreate; ActivityMain writes that preference as
	 * false after showing its first-launch dialog.
	 */
	public static Boolean isFirstTime=true;
	public static LayoutInflater layoutInflater;
	/**
	 * Created when the class is first loaded, which for the Application subclass happens on the
	 * main thread, so runnables posted to it run on the UI thread.
	 */
	public static final Handler mainHandler = new Handler();

	// end public member variable

	public static final String recordsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fakeCall";

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		// The result of mkdirs is ignored; a folder that already exists is left as it is.
		File dir = new File(recordsPath);
		dir.mkdirs();
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		// The keys' defaults match the field initializers, so a label that was never saved keeps
		// its initial text.
		incomingCallTitle = preferences.getString("incomingCall", "Voice call");
		answerLabel = preferences.getString("answerButton", "answer");
		declineLabel = preferences.getString("declineButton", "decline");
		endLabel = preferences.getString("endButton", "end");
		addCallLabel = preferences.getString("addCallButton", "add call");
		keyboardLabel = preferences.getString("keyboardButton", "key board");
		isFirstTime = preferences.getBoolean("isFirstTime", true);
	}
}
