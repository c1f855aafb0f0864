/*
 * Delayed task that opens ActivityCalling, using the activity held by the scheduling listener,
 * which has already finished by then.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;

class DelayedCallStarter implements Runnable
{
	final CallScheduleListener parent;

	DelayedCallStarter(CallScheduleListener p)
	{
		parent = p;
	}

	@Override
	public void run()
	{
		Intent intent = new Intent(parent.activity, ActivityCalling.class);

		parent.activity.startActivity(intent);
	}

}
