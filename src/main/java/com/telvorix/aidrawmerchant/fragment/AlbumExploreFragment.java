/*
 * Lets the user browse the device's images from MediaStore in a four-column grid, filter them by
 * folder through a toolbar spinner, take a new photo, open a picture full view, and tick pictures
 * up to the host activity's upload limit. A CursorLoader queries MediaStore with the current
 * selection. onLoadFinished turns each row into a PictureItem, reusing cached items so their
 * selected flag survives reloads, puts a camera tile in front and refills both adapters. The
 * selected set is held by AlbumActivity, and the finish menu item is enabled whenever its count is
 * above zero. On API 28 and below pictures are keyed by file path, above it by content uri.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AlbumActivity;
import com.telvorix.aidrawmerchant.adapter.AlbumExploreAdapter;
import com.telvorix.aidrawmerchant.adapter.AlbumSpinnerAdapter;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.FragmentAlbumExploreBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.image.ImageUtil;
import com.telvorix.aidrawmerchant.retrofit.bean.PictureItem;
import com.telvorix.aidrawmerchant.utils.MediaDataManager;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlbumExploreFragment extends BaseFragment<FragmentAlbumExploreBinding> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Size of the chunk copy reads per call: 4096 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    /**
     * Value InputStream.read returns at end of stream, which ends the copy loop.
     */
    private static final int EOF = -1;
    /**
     * Newest images first by date added, with bucket id breaking ties, so the grid opens with the
     * latest pictures.
     */
    private static final String ORDER = MediaStore.Images.Media.DATE_ADDED + " desc, "
            + MediaStore.Images.Media.BUCKET_ID;
    //兼容Android Q
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            Build.VERSION.SDK_INT <= 28 ? MediaStore.Images.Media.DATA : MediaStore.Images.Media._ID};
    /**
     * In this mode the loader has no selection, and each result also rebuilds the spinner's folder
     * list.
     */
    private static final int MODE_ALL_PICS = 0;
    /**
     * In this mode the query is limited to one folder, and the spinner list is left as it was so
     * the other folders stay selectable.
     */
    private static final int MODE_SPEC_FOLDER = 1;
    /**
     * Read by onLoadFinished and onActivityResult; changed only in resetLoaderByFolderName.
     */
    private int mCurrentMode = MODE_ALL_PICS;
    /**
     * Cache keyed by the hashCode of the path string (API 28 and below) or of the content uri, so
     * a reload hands back the same PictureItem objects with their isSelected flags intact.
     */
    private SparseArray<PictureItem> mPictures = new SparseArray<>();
    /**
     * Null selection and arguments make the loader return every external image.
     */
    private String mSelection = null;
    private String[] mSelectionArgs = null;
    private AlbumExploreAdapter mAlbumExploreAdapter;
    /**
     * Path the camera writes to; on API 28 and below onLoadFinished matches it against each row to
     * auto-select the new photo, then sets it to null.
     */
    private String mCameraFilePath;
    private AlbumActivity mActivity;
    private AlbumSpinnerAdapter mSpinnerAdapter;

    /**
     * MediaStore row inserted before the camera starts on API above 28; the camera writes into it.
     */
    private Uri mCameraPicUri;
    /**
     * Timestamp used as the MediaStore TITLE of the inserted row and as the name of the copy kept
     * in app storage.
     */
    private String fileName;

    /**
     * Kept so the camera can still be started after the permission request with code 32 is
     * granted.
     */
    private Intent cameraIntent;

    /**
     * Finish action from the toolbar menu; set in initView and toggled by enableFinishBtn.
     */
    private MenuItem mFinishBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera runs in another activity, so this fragment may be recreated before the result
        // comes back; restoring these keys lets onActivityResult still find the pending photo.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("cameraFilePath", null);
            mCameraPicUri = savedInstanceState.getParcelable("cameraPicUri");
            fileName = savedInstanceState.getString("cameraFileName", null);
        }
        // Assumes the host is AlbumActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (AlbumActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("cameraFilePath", mCameraFilePath);
        outState.putParcelable("cameraPicUri", mCameraPicUri);
        outState.putString("cameraFileName", fileName);
    }

    @Override
    protected FragmentAlbumExploreBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentAlbumExploreBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initView(View contentView) {
        Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.common_back_white_16);
        toolbar.setNavigationOnClickListener(mOnNaviBackClick);
        toolbar.inflateMenu(R.menu.menu_album);
        toolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        Menu menu = toolbar.getMenu();
        MenuItem finishBtn = menu.findItem(R.id.finish);
        // Starts disabled; enableFinishBtn turns it on once the activity holds at least one
        // selected picture.
        finishBtn.setEnabled(false);
        mFinishBtn = finishBtn;
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // Four columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAlbumExploreAdapter = new AlbumExploreAdapter(getContext(), mOnItemClick, mOnItemCheck);
        recyclerView.setAdapter(mAlbumExploreAdapter);

        // The spinner is inflated into the toolbar itself; picking an entry calls
        // resetLoaderByFolderName with that folder's name.
        View spinnerRoot = LayoutInflater.from(getContext()).inflate(R.layout.view_album_spinner, toolbar, false);
        spinnerRoot.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
        toolbar.addView(spinnerRoot);
        Spinner spinner = spinnerRoot.findViewById(R.id.toolbar_spinner);
        mSpinnerAdapter = new AlbumSpinnerAdapter(getContext());
        spinner.setAdapter(mSpinnerAdapter);
        spinner.setOnItemSelectedListener(mOnSpinnerSelectedListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts only once read access is granted; otherwise an explanation dialog
        // leads to a request with code 51, answered in onRequestPermissionsResult. API 33 and up
        // use READ_MEDIA_IMAGES, and the request also includes audio and video.
        if (Build.VERSION.SDK_INT >= 33) {
            int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                showPermissionInstructionDialog(
                        getContext(),
                        dialog -> {
                            requestPermissions(
                                    new String[]{
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_AUDIO,
                                            Manifest.permission.READ_MEDIA_VIDEO
                                    }, 51
                            );
                        },
                        getString(R.string.upload_photo_permission_desc)
                );
            } else {
                // Loader id 0 is the only one this fragment uses; restartLoader calls elsewhere
                // refer to it.
                LoaderManager.getInstance(this).initLoader(0, null, this);
            }

        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                showPermissionInstructionDialog(
                        getContext(),
                        dialog -> requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 51),
                        getString(R.string.upload_photo_permission_desc)
                );
            } else {
                LoaderManager.getInstance(this).initLoader(0, null, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the activity's selection count whenever the fragment resumes, so the button
        // matches it after coming back from another screen.
        enableFinishBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the permission dialog if it is still showing, so it does not outlive the
        // fragment.
        cancelPermissionInstructionDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK lands here, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            // 如果操作没有成功，将刚刚生成的uri删除
            if (getActivity() != null && Build.VERSION.SDK_INT > 28) {
                // On API above 28 an empty MediaStore row was inserted before launching the
                // camera; rows whose TITLE matches fileName are removed so no blank entry remains.
                getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.TITLE + " = " + fileName, null);
            }
            return;
        }
        // Request code 1 is the camera capture started from the camera tile.
        if (requestCode == 1) {
            // On API 28 and below the camera wrote straight to mCameraFilePath.
            if (Build.VERSION.SDK_INT <= 28) {
                if (!TextUtils.isEmpty(mCameraFilePath)) {
                    // The photo is decoded, passed through ImageUtil.rotateBitmapInNeeded and
                    // written back over the same path before it is indexed.
                    Bitmap bitmap = BitmapFactory.decodeFile(mCameraFilePath);
                    bitmap = ImageUtil.rotateBitmapInNeeded(mCameraFilePath, bitmap);
                    ImageUtil.saveBitmapToFile(bitmap, mCameraFilePath);
                    // Switches back to all pictures so the new photo can appear in the grid;
                    // resetLoaderByFolderName also restarts the loader.
                    if (mCurrentMode != MODE_ALL_PICS) {
                        resetLoaderByFolderName(getString(R.string.all_pictures));
                    }
                    //插入图库。
                    try {
                        // A missing file is only logged; the media scan below still runs.
                        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), new File(mCameraFilePath).getAbsolutePath(), mCameraFilePath, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    Uri sendUri = Uri.fromFile(new File(mCameraFilePath));
                    // Asks the media scanner to index the file, so a later query can return the
                    // row whose path onLoadFinished compares with mCameraFilePath.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sendUri);
                    mActivity.sendBroadcast(intent);

                }
            } else {
                // On API above 28 the camera wrote into mCameraPicUri; its bytes are copied into
                // fileName.png under the app's own Pictures directory.
                if (mCameraPicUri != null) {
                    try {
                        File cameraFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
                        // An existing file of that name is deleted and recreated, and the
                        // FileOutputStream then overwrites it.
                        if (cameraFile.exists()) {
                            cameraFile.delete();
                            cameraFile.createNewFile();
                        }
                        try (InputStream inputStream = getActivity().getContentResolver().openInputStream(mCameraPicUri);
                             FileOutputStream fos = new FileOutputStream(cameraFile)) {
                            // openInputStream can return null; the copy is then skipped and the
                            // file is left empty.
                            if (inputStream != null) {
                                copy(inputStream, fos);
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Reloads so the new MediaStore row shows up; on this branch nothing is
                    // selected automatically.
                    LoaderManager.getInstance(this).restartLoader(0, null, this);
                }
            }
        }
        super.onActivityResult(requestCode, requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 51 is the image read request; without it the album cannot show anything, so a
        // denial closes the activity.
        if (requestCode == 51) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LoaderManager.getInstance(this).initLoader(0, null, this);
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

        } else if (requestCode == 32) {
            // Code 32 is the camera permission; once granted, the saved cameraIntent starts with
            // request code 1, as a direct launch would.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(cameraIntent, 1);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Uses the selection fields as they are at creation time, so a change only takes effect
        // after restartLoader. Built on the application context rather than the fragment's.
        return new CursorLoader(BaseApplication.getAppInstance(), contentUri, PROJECTION,
                mSelection, mSelectionArgs, ORDER);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor data) {
        // A null cursor leaves the grid and spinner as they were.
        if (data == null) {
            return;
        }

        List<PictureItem> items = new ArrayList<>();
        Set<String> spinnerFolders = new HashSet<>();
        // Rewinds before the first row, because the loader can deliver the same cursor again after
        // a previous pass left it at the end.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            String folderName = data.getString(data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // Folder names are collected only in all-pictures mode; the HashSet drops duplicates,
            // so each folder appears once.
            if (mCurrentMode == MODE_ALL_PICS) {
                spinnerFolders.add(folderName);
            }
            if (Build.VERSION.SDK_INT <= 28) {
                String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                // Reuses the cached item when there is one, so a picture selected before the
                // reload stays selected.
                PictureItem item = mPictures.get(path.hashCode(), null);
                if (item == null) {
                    item = new PictureItem(folderName, "file://" + path, false);
                    mPictures.put(path.hashCode(), item);
                }

                // 拍照返回后重新加载相册，找到刚拍的照片后直接选中
                if (!TextUtils.isEmpty(mCameraFilePath) && mCameraFilePath.equals(path)) {
                    // The auto-selection of the new photo respects the upload limit.
                    // mCameraFilePath is cleared in both cases, so only the first matching row is
                    // handled.
                    if (mActivity.getCurrentSelectedCount() >= mActivity.getMaxUpload()) {
                        ToastManager.showToast(getContext(), String.format(getString(R.string.max_upload_tips), mActivity.getMaxUpload()));
                    } else {
                        mActivity.putSelectedPicture(item.filePath);
                        item.isSelected = true;
                        enableFinishBtn();
                    }
                    mCameraFilePath = null;
                }
                items.add(item);
            } else {
                int imageId = data.getInt(data.getColumnIndex(MediaStore.Images.Media._ID));
                // Builds the image's content uri from the collection uri and the row id; for
                // example id 42 gives the collection uri followed by /42.
                Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + imageId);
                PictureItem item = mPictures.get(uri.hashCode(), null);
                if (item == null) {
                    item = new PictureItem(folderName, uri, false);
                    mPictures.put(uri.hashCode(), item);
                }
                items.add(item);

            }

        }

        // The camera tile always sits at position 0. The click handler recognises it by its
        // filePath "camera", and on API above 28 its null uri also keeps it out of the browse
        // list.
        if (Build.VERSION.SDK_INT <= 28) {
            items.add(0, new PictureItem("", "camera", false));
        } else {
            items.add(0, PictureItem.PictureItemBuilder.aPictureItem().withBucketName("")
                    .withUri(null).withIsSelected(false).withFilePath("camera").build());
        }


        // The spinner shows the all-pictures label first, then the folders in HashSet order, which
        // is not sorted.
        if (mCurrentMode == MODE_ALL_PICS) {
            List<String> allFolders = new ArrayList<>();
            allFolders.add(getString(R.string.all_pictures));
            allFolders.addAll(spinnerFolders);
            mSpinnerAdapter.setData(allFolders);
        }
        mAlbumExploreAdapter.setData(items);

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }


    /**
     * Every spinner selection, the all-pictures entry included, restarts the loader with a
     * matching selection.
     */
    private AdapterView.OnItemSelectedListener mOnSpinnerSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String folderName = mSpinnerAdapter.getItem(position);
            resetLoaderByFolderName(folderName);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnClickListener mOnNaviBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back on the toolbar closes the whole album activity, not just this fragment.
            mActivity.finish();
        }
    };

    private View.OnClickListener mOnItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores the item's grid position under album_item_tag_id; position 0 is
            // the camera tile.
            int position = (int) v.getTag(R.id.album_item_tag_id);
            PictureItem pictureItem = mAlbumExploreAdapter.getItem(position);

            if (position == 0 && pictureItem.filePath.equalsIgnoreCase("camera")) {
                // Without a camera the tap is ignored with no feedback.
                if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    return;
                }

                if (Build.VERSION.SDK_INT <= 28) {
                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The target file path is built by MediaDataManager from the current time in
                    // milliseconds.
                    mCameraFilePath = MediaDataManager.getInstance()
                            .getFilePath(MediaDataManager.IMAGE, String.valueOf(System.currentTimeMillis()));

                    Uri fileUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(getActivity(), "com.telvorix.aidrawmerchant.fileprovider", new File(mCameraFilePath));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        fileUri = Uri.fromFile(new File(mCameraFilePath));
                    }

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                    // Without camera permission the intent stays in cameraIntent and is started
                    // from onRequestPermissionsResult with code 32.
                    if (checkPermission(Manifest.permission.CAMERA)) {
                        startActivityForResult(cameraIntent, 1);
                    } else {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA}, 32);
                    }

                } else {
                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // One timestamp names the MediaStore row and the later copy; mCameraFilePath
                    // is also set, although onLoadFinished only reads it on API 28 and below.
                    fileName = String.valueOf(System.currentTimeMillis());
                    mCameraFilePath = MediaDataManager.getInstance().getFilePath(MediaDataManager.IMAGE, fileName);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    // Inserts an empty image row for the camera to write into; onActivityResult
                    // deletes it if the capture fails.
                    mCameraPicUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraPicUri);

                    if (checkPermission(Manifest.permission.CAMERA)) {
                        startActivityForResult(cameraIntent, 1);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 32);
                    }
                }

            } else {
                // The browse list leaves out the camera tile, so each index is one less than the
                // grid position: tapping grid position 5 opens list index 4.
                List<PictureItem> selectPictures = new ArrayList<>();
                for (PictureItem item : mAlbumExploreAdapter.getPictureList()) {
                    if (Build.VERSION.SDK_INT <= 28) {
                        if (item.filePath.equalsIgnoreCase("camera")) {
                            continue;
                        }
                    } else {
                        if (item.uri == null) continue;
                    }
                    selectPictures.add(item);
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                AlbumBrowseFragment browseFragment = new AlbumBrowseFragment();
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the cast holds for the list built here.
                bundle.putSerializable("picList", (Serializable) selectPictures);
                bundle.putInt("index", position - 1);
                browseFragment.setArguments(bundle);
                // Replaces this fragment in content_layout and adds the change to the back stack,
                // so Back returns to the grid.
                fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(R.id.content_layout, browseFragment)
                        .addToBackStack(null)
                        .commit();
            }

        }
    };

    /**
     * Toggles a picture's selection; the tap is identified the same way as in mOnItemClick.
     */
    private View.OnClickListener mOnItemCheck = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.album_item_tag_id);
            PictureItem item = mAlbumExploreAdapter.getItem(position);
            // The activity keys selections by filePath on API 28 and below and by uri above it,
            // matching how onLoadFinished built the items.
            if (item.isSelected) {
                if (Build.VERSION.SDK_INT <= 28) {
                    mActivity.removeSelectedPicture(item.filePath);
                } else {
                    mActivity.removeSelectedPicture(item.uri);
                }
            } else {
                // The limit is checked only when adding; if the count has reached getMaxUpload, a
                // toast shows the limit and nothing changes.
                if (mActivity.getCurrentSelectedCount() >= mActivity.getMaxUpload()) {
                    ToastManager.showToast(getContext(), String.format(getString(R.string.max_upload_tips), mActivity.getMaxUpload()));
                    return;
                }
                if (Build.VERSION.SDK_INT <= 28) {
                    mActivity.putSelectedPicture(item.filePath);
                } else {
                    mActivity.putSelectedPicture(item.uri);
                }
            }
            // The flag flips only after the activity has accepted the change, so the grid and the
            // activity's set agree.
            item.isSelected = !item.isSelected;
            // Redraws the whole grid rather than the single item.
            mAlbumExploreAdapter.notifyDataSetChanged();
            enableFinishBtn();
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Finish hands control to the activity's doFinish; other menu items are reported as
            // not handled.
            if (item.getItemId() == R.id.finish) {
                mActivity.doFinish();
                return true;
            }
            return false;
        }
    };

    private void enableFinishBtn() {
        // Enabled exactly when the activity holds at least one selected picture.
        if (mActivity.getCurrentSelectedCount() > 0) {
            mFinishBtn.setEnabled(true);
        } else {
            mFinishBtn.setEnabled(false);
        }
    }

    private void resetLoaderByFolderName(String folderName) {
        // The all-pictures label is compared case-insensitively; any other name becomes a
        // BUCKET_DISPLAY_NAME filter with the name passed as a bound argument.
        if (folderName.equalsIgnoreCase(getString(R.string.all_pictures))) {
            mCurrentMode = MODE_ALL_PICS;
            mSelection = null;
            mSelectionArgs = null;
        } else {
            mCurrentMode = MODE_SPEC_FOLDER;
            mSelection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
            mSelectionArgs = new String[]{folderName};
        }
        // Drops the current loader's data and creates a new loader through onCreateLoader with the
        // selection just set.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    /**
     * Copies until read returns -1 and returns the byte count; a 10000-byte stream is read as
     * 4096, 4096 and 1808 bytes, giving 10000. Neither stream is closed here; the caller's
     * try-with-resources closes both.
     */
    private static long copy(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

}
