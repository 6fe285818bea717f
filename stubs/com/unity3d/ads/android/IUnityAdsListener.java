// Stand-in for the Unity Ads SDK's listener, with the calls WildHunter answers.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean completed);

	void onFetchCompleted();

	void onFetchFailed();
}
