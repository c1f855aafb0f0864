/*
 * End button on the calling screen: kills the app's own process, which also drops all state held
 * in G.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class CallingEndListener implements View.OnClickListener
{
	final ActivityCalling activity;

	CallingEndListener(ActivityCalling a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		android.os.Process.killProcess(android.os.Process.myPid());
		activity.finish();
	}
}
