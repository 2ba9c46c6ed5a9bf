/*
 * Hosts AlbumExploreFragment as a picture picker and keeps the list of chosen pictures, which is
 * changed through the put and remove methods. getMaxUpload() and getCurrentSelectedCount() expose
 * the limit given to launch and the current count. doFinish() treats an empty selection as a
 * cancel, and the overridden finish() returns the list as EXTRA_ALBUM_LIST with RESULT_OK only
 * when it was not cancelled.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityAlbumBinding;
import com.telvorix.aidrawmerchant.fragment.AlbumExploreFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {
	
	public static final String EXTRA_ALBUM_LIST = "extra_album_list";
	/**
	 * Starts true, so leaving through back or any finish() that does not go through doFinish()
	 * sets no result.
	 */
	private boolean bIsCancel = true;
	private List<String> mSelectedPics = new ArrayList<>();
	private AlbumExploreFragment fragment;
	private int mMaxUpload;

	/**
	 * 最多选一张，需监听返回结果
	 * @param launcher ActivityResultLauncher，用于监听返回结果
	 */
	public static void launch(Context context, ActivityResultLauncher<Intent> launcher) {
		launch(context, launcher, 1);
	}
	
	public static void launch(Context context, ActivityResultLauncher<Intent> launcher, int max) {
		Bundle bundle = new Bundle();
		bundle.putInt("max", max);
		goToActivityForResult(context, AlbumActivity.class, bundle, launcher);
	}

	@Override
	protected ActivityAlbumBinding getViewBinding() {
		return ActivityAlbumBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fManager = getSupportFragmentManager();
		// After recreation the fragment manager has already restored the fragment, so it is found
		// by tag rather than added a second time.
		if (savedInstanceState == null) {
			fragment = new AlbumExploreFragment();
			fManager.beginTransaction().add(R.id.content_layout, fragment, "AlbumExploreFragment").commit();
		} else {
			fragment = (AlbumExploreFragment) fManager.findFragmentByTag("AlbumExploreFragment");
		}
		// Both launch overloads store "max", so the default of 1 applies only when the value is
		// absent.
		mMaxUpload = getIntent().getExtras().getInt("max", 1);
		Window window = getWindow();
		// 取消半透明状态栏
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// 状态栏设为黑色
		window.setStatusBarColor(Color.BLACK);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(fragment != null) {
			// Results delivered to the activity are passed on to the fragment by hand.
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void finish() {
		if(!bIsCancel) {
			Intent it = getIntent();
			// Reuses the launching intent to carry the result; the cast holds because
			// mSelectedPics is created as an ArrayList.
			it.putExtra(EXTRA_ALBUM_LIST, (ArrayList<String>)mSelectedPics);
			setResult(RESULT_OK, it);
		}
		super.finish();
	}
	
	public void doFinish() {
		// Calling doFinish with nothing selected still counts as a cancel.
		if(mSelectedPics.size() <= 0) {
			bIsCancel = true;
		} else {
			bIsCancel = false;
		}
		
		finish();
	}

	public void putSelectedPicture(String path) {
		if(!TextUtils.isEmpty(path)) {
			mSelectedPics.add(path);
		}
	}
	
	public void putSelectedPicture(Uri uri) {
		if(uri != null) {
			mSelectedPics.add(getPath(this, uri));
		}
	}
	
	@SuppressWarnings("deprecation")
	private String getPath(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) {
			return null;
		}
		String path = null;
		if(cursor.moveToFirst()) {
			try {
				path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		if(!TextUtils.isEmpty(path)) {
			if(!path.startsWith("file://")) {
				if(path.startsWith("/")) {
					path = "file://" + path;
				}
			}
		}
		return path;
	}
	
	public void removeSelectedPicture(String path) {
		if(!TextUtils.isEmpty(path)) {
			// List.remove drops only the first equal entry, so a path added twice needs two
			// removals.
			mSelectedPics.remove(path);
		}
	}
	
	public void removeSelectedPicture(Uri uri) {
		if(uri != null) {
			mSelectedPics.remove(getPath(this, uri));
		}
	}
	
	public int getCurrentSelectedCount() {
		return mSelectedPics.size();
	}
	
	public int getMaxUpload() {
		return mMaxUpload;
	}
}
