/*
 * Plays short effects through a SoundPool of at most five streams, loading each path once and
 * caching its sound id. The first request for a path only starts the load and records its loop
 * value. The load-complete listener then plays it, so a first call plays late and later calls play
 * at once.
 */
package org.zalvinor;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class Cocos2dxSound {

	private static final String TAG = Cocos2dxSound.class.getSimpleName();
	private final Context mContext;
	private final SoundPool mSoundPool;
	private final HashMap<String, Integer> mPathSoundIDMap = new HashMap<String, Integer>();
	// Loop values of effects that play once their first load completes.
	private final HashMap<Integer, Integer> mPendingLoops = new HashMap<Integer, Integer>();
	private float mVolume = 1.0f;

	public Cocos2dxSound(final Context pContext) {
		mContext = pContext;
		mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(final SoundPool pSoundPool, final int pSoundID, final int pStatus) {
				final Integer loop;
				synchronized (mPendingLoops) {
					loop = mPendingLoops.remove(pSoundID);
				}
				// A non-zero status means the load failed, so no play happens; the pending entry
				// is removed either way.
				if (pStatus == 0 && loop != null) {
					// mVolume is read at completion time, so a volume set between the request and
					// the load applies to this play.
					pSoundPool.play(pSoundID, mVolume, mVolume, 1, loop, 1.0f);
				}
			}
		});
	}

	public void playEffect(final String pPath, final boolean isLoop) {
		// -1 makes SoundPool loop until stopped, while 0 plays once.
		final int loop = isLoop ? -1 : 0;
		final Integer soundID = mPathSoundIDMap.get(pPath);
		if (soundID != null) {
			mSoundPool.play(soundID, mVolume, mVolume, 1, loop, 1.0f);
			return;
		}
		// The engine calls this on the GL thread and loads complete on the main thread: the lock
		// keeps a load's completion from being handled before its loop value is put.
		synchronized (mPendingLoops) {
			final int newSoundID;
			try {
				if (pPath.startsWith("/")) {
					newSoundID = mSoundPool.load(pPath, 1);
				} else {
					newSoundID = mSoundPool.load(mContext.getAssets().openFd(pPath), 1);
				}
			} catch (final Exception e) {
				Log.e(TAG, "playEffect: " + pPath, e);
				// On failure nothing is cached, so the next call for this path tries to load it
				// again.
				return;
			}
			mPathSoundIDMap.put(pPath, newSoundID);
			mPendingLoops.put(newSoundID, loop);
		}
	}

	public void setEffectsVolume(final float pVolume) {
		// Only plays started after this call use the new volume; streams already playing keep
		// theirs.
		mVolume = pVolume;
	}
}
