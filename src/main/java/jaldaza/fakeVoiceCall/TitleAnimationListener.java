/*
 * Loops the main screen's title animation. Each time the animation ends, it starts the same
 * animation again on the title view, so the title keeps moving for as long as the screen shows it.
 * The start and repeat callbacks do nothing.
 */
package jaldaza.fakeVoiceCall;

import android.view.animation.Animation;
import android.widget.TextView;

class TitleAnimationListener implements Animation.AnimationListener {

	private final Animation titleAnimation;
	private final TextView titleView;
	final ActivityMain mainActivity;

	TitleAnimationListener(ActivityMain mainActivity, TextView mainTitle, Animation titleAnimation) {
		this.mainActivity = mainActivity;
		this.titleView = mainTitle;
		this.titleAnimation = titleAnimation;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		titleView.startAnimation(titleAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
