/*
 * Imitates the ad banner as a centred TextView keeping only colours and auto-refresh; other
 * methods do nothing.
 */
package com.smaato.SOMA;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner, which can't be had here. It only lets the app run: it shows a
 * plain banner in the colours it is given and keeps its auto-refresh setting, and it fetches no ad.
 */
public class SOMABanner extends TextView {
	private boolean autoRefresh;

	public SOMABanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}

	public void setPubID(String pubID) {
	}

	public void setAdID(String adID) {
	}

	public void setSOMABackgroundColor(int color) {
		setBackgroundColor(color);
	}

	public void setFontColor(int color) {
		setTextColor(color);
	}

	public void setHideWhenError(boolean hide) {
	}

	public void setAutoRefresh(boolean on) {
		autoRefresh = on;
	}

	public void setAnimationOn(boolean on) {
	}

	public void fetchDrawableOnThread() {
	}

	public void nextAd(int seconds) {
	}
}
