/*
 * Endless loop that counts elapsed seconds as four decimal digits. Each second it posts a
 * TimerDisplayUpdater through G.mainHandler instead of touching the view from this thread.
 */
package jaldaza.fakeVoiceCall;

import android.widget.TextView;

class TimerTicker implements Runnable
{
	final ActivityPlaying activity;
	
	private final TextView timerView;
	
	TimerTicker(ActivityPlaying a, TextView v)
	{
		activity = a;
		timerView = v;
	}
	
	@Override
	public void run()
	{
		int min_ten, min_one, sec_ten, sec_one;
		min_ten = min_one = sec_ten = sec_one = 0;
		
	    while(true)
	    {
	        try {Thread.sleep(1000);} catch(Exception e) {}
	        
	        sec_one++;

	        // Carries run in order: 0:09 becomes 0:10, 0:59 becomes 1:00, and 9:59 becomes 10:00.
	        // Minutes past 99 are not capped.
	        if (sec_one == 10)
	        {
	            sec_ten++;
	            sec_one = 0;
	        }
	        if (sec_ten == 6)
	        {
	            min_one++;
	            sec_ten = 0;
	        }
	        if (min_one == 10)
	        {
	            min_ten++;
	            min_one = 0;
	        }
	        
	        G.mainHandler.post(new TimerDisplayUpdater(this, timerView, min_ten, min_one, sec_ten, sec_one));
	    }
	}
}
