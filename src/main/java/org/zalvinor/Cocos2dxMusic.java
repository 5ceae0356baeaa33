/*
 * Plays one background track at a time through a MediaPlayer. The volume lives in mVolume, so each
 * new track starts at the last volume set, even one set while nothing was playing.
 */
package org.zalvinor;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class Cocos2dxMusic {

	private static final String TAG = Cocos2dxMusic.class.getSimpleName();
	private final Context mContext;
	private MediaPlayer mBackgroundMediaPlayer = null;
	private float mVolume = 1.0f;

	public Cocos2dxMusic(final Context pContext) {
		mContext = pContext;
	}

	public void playBackgroundMusic(final String pPath, final boolean isLoop) {
		// The old track is released before the new one loads, so if loading fails, no music plays
		// at all.
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.release();
			mBackgroundMediaPlayer = null;
		}
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// An absolute path is read from the file system; any other path is opened as an asset
			// packaged with the app.
			if (pPath.startsWith("/")) {
				mediaPlayer.setDataSource(pPath);
			} else {
				final AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(pPath);
				mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			}
			// prepare blocks until the source is ready. On failure the new player is released and
			// the field stays null, so pause, resume and volume calls do nothing.
			mediaPlayer.prepare();
		} catch (final Exception e) {
			Log.e(TAG, "playBackgroundMusic: " + pPath, e);
			mediaPlayer.release();
			return;
		}
		mediaPlayer.setLooping(isLoop);
		mediaPlayer.setVolume(mVolume, mVolume);
		mediaPlayer.start();
		// The field is set only after a successful start, so it never holds an unprepared player.
		mBackgroundMediaPlayer = mediaPlayer;
	}

	public void pauseBackgroundMusic() {
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.pause();
		}
	}

	public void resumeBackgroundMusic() {
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.start();
		}
	}

	public void setBackgroundVolume(final float pVolume) {
		mVolume = pVolume;
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.setVolume(mVolume, mVolume);
		}
	}
}
