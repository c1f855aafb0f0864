/*
 * Main-thread task that writes one tick's four digits into the timer view as mm:ss. Each instance
 * carries its own digits, so later ticks cannot change what it shows.
 */
package jaldaza.fakeVoiceCall;

import android.widget.TextView;

class TimerDisplayUpdater implements Runnable
{
	final TimerTicker ticker;
	
	private final TextView timerView;
	
	private final int min_ten;
	private final int min_one;
	private final int sec_ten;
	private final int sec_one;

	TimerDisplayUpdater (TimerTicker t, TextView v, int m10, int m1, int s10, int s1)
	{
		ticker = t;
		timerView = v;
		
		min_ten = m10;
		min_one = m1;
		sec_ten = s10;
		sec_one = s1;
	}

	@Override
	public void run()
	{
		// Example: digits 0, 1, 2, 5 show 01:25.
		timerView.setText(String.valueOf(min_ten)+String.valueOf(min_one)+":"+String.valueOf(sec_ten)+String.valueOf(sec_one));
	}
}
