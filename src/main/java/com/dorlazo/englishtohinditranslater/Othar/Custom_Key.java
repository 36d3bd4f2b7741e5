/*
 * A KeyboardView that can be revealed through an animation: showWithAnimation attaches the
 * animation and a listener, and the view becomes VISIBLE only when that animation ends.
 */
package com.dorlazo.englishtohinditranslater.Othar;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

public class Custom_Key extends KeyboardView {

	public Custom_Key(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showWithAnimation(Animation animation) {
		// Setting this listener replaces any one the Animation already had.
		animation.setAnimationListener(new AnimationEndListener());
		this.setAnimation(animation);
	}
	class AnimationEndListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			Custom_Key.this.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
	
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}
}
