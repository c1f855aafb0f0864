/*
 * Answer action on the calling screen: opens ActivityPlaying and finishes the calling screen, so
 * back does not return to it.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.view.View;

class CallingToPlayingListener implements View.OnClickListener
{
	final ActivityCalling activity;

	CallingToPlayingListener(ActivityCalling a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityPlaying.class);

		activity.startActivity(intent);

		activity.finish();
	}
}
