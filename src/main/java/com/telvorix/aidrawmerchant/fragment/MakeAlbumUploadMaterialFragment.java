/*
 * Collects a baby's photos in four categories, plus gender, age, height and weight, for one order,
 * and sends them to the server. onCreate registers four album-picker launchers. Each launcher's
 * result appends the picked local photos to its own category list and to the shared pending list
 * mPicturePaths. initView builds the four photo grids and loads existing data through
 * orderBabyInfo. Tapping upload sends the pending files one at a time, each success starting the
 * next; after the last one it calls addBabyInfo when no baby id came from the server, or
 * updateBabyInfo otherwise. checkUploadBtn works out again whether upload is allowed after every
 * change to the fields, the lists or the order state.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AlbumActivity;
import com.telvorix.aidrawmerchant.adapter.UploadMaterialNotPassedPhotoRecyclerAdapter;
import com.telvorix.aidrawmerchant.adapter.UploadMaterialPhotoRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentMakeAlbumUploadMaterialBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.OtherAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoSeq;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.aidrawmerchant.retrofit.response.StringUrlResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeAlbumUploadMaterialFragment extends BaseFragment<FragmentMakeAlbumUploadMaterialBinding> {

    /**
     * Tag built from this instance's toString. Every request sent from here carries it, so
     * onDestroy can cancel all of them in one call.
     */
    private final String TAG = toString();
    /**
     * Cap on photos per category. It is passed to each grid adapter and used to work out how many
     * more photos the album picker may return.
     */
    private final int MAX_PHOTO_SIZE = 15;

    /**
     * mBabyId stays null unless orderBabyInfo returns one. That null decides both which rule
     * checkUploadBtn applies and whether the final call is addBabyInfo or updateBabyInfo. The
     * other Integers are null while unknown or while their input is empty.
     */
    private String mOrderId;
    private int mOrderState;
    private Integer mBabyId, mGender, mAge, mHeight, mWeight;
    /**
     * Per-category lists shown in the grids. Each holds the photos loaded from the server that
     * were not rejected, followed by the locally picked files. Their sizes feed the minimum-count
     * rule in checkUploadBtn and the remaining room offered to the album picker.
     */
    private List<BabyPhotoDisplayView> mFrontBustDisplayViews;
    private List<BabyPhotoDisplayView> mFrontFullDisplayViews;
    private List<BabyPhotoDisplayView> mLeftBustDisplayViews;
    private List<BabyPhotoDisplayView> mRightBustDisplayViews;
    /**
     * Holds only locally picked photos, in pick order across all categories, as the same objects
     * stored in the category lists. The upload chain walks it by mUploadPhotoIndex and reads each
     * entry's material type to decide where the returned url goes.
     */
    private List<BabyPhotoDisplayView> mPicturePaths;

    /**
     * Server urls of the photos uploaded in the current run, per category, each paired with a
     * sequence number. They are cleared at the start of every upload run and then sent to
     * addBabyInfo or updateBabyInfo.
     */
    private List<PhotoSeq> mFrontBustPhotoUrls;
    private List<PhotoSeq> mFrontFullPhotoUrls;
    private List<PhotoSeq> mLeftBustPhotoUrls;
    private List<PhotoSeq> mRightBustPhotoUrls;

    /**
     * Number of photos the server already holds per category, rejected ones included.
     * orderBabyInfo sets them, and they are the offset for the sequence numbers of new uploads. A
     * category whose server list is null or empty leaves its offset unchanged.
     */
    private int FRONT_BUST_PHOTO_SEQ, FRONT_FULL_PHOTO_SEQ, LEFT_BUST_PHOTO_SEQ, RIGHT_BUST_PHOTO_SEQ;

    private UploadMaterialPhotoRecyclerAdapter mFrontBustAdapter, mFrontFullAdapter, mLeftBustAdapter, mRightBustAdapter;

    /**
     * Position in mPicturePaths of the file being uploaded. It is reset to 0 for each run and
     * advanced on each upload success.
     */
    private int mUploadPhotoIndex;

    /**
     * One launcher per category, so each result knows which list to append to. They are registered
     * in onCreate because the Activity Result API requires registration before the fragment is
     * started.
     */
    private ActivityResultLauncher<Intent> mFrontBustAlbumLauncher, mFrontFullAlbumLauncher, mLeftBustAlbumLauncher, mRightBustAlbumLauncher;

    /**
     * Stores the order id and order state in the arguments bundle. onCreate reads them back under
     * the same keys, so the keys must change together.
     */
    public static MakeAlbumUploadMaterialFragment newInstance(String orderId, int orderState) {
        MakeAlbumUploadMaterialFragment fragment = new MakeAlbumUploadMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putInt("extra_order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMakeAlbumUploadMaterialBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMakeAlbumUploadMaterialBinding.inflate(inflater, container, false);
    }

    /**
     * Reads the arguments, creates every list before any view or callback can touch them, and
     * registers the launchers. getArguments() is dereferenced without a check, so the fragment has
     * to be created through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getArguments().getString("extra_order_id");
        mOrderState = getArguments().getInt("extra_order_state");
        mFrontBustDisplayViews = new ArrayList<>();
        mFrontFullDisplayViews = new ArrayList<>();
        mLeftBustDisplayViews = new ArrayList<>();
        mRightBustDisplayViews = new ArrayList<>();
        mPicturePaths = new ArrayList<>();

        mFrontBustPhotoUrls = new ArrayList<>();
        mFrontFullPhotoUrls = new ArrayList<>();
        mLeftBustPhotoUrls = new ArrayList<>();
        mRightBustPhotoUrls = new ArrayList<>();

        // Photo material types: 0 front bust, 1 front full, 2 left bust, 3 right bust
        mFrontBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Each picked path becomes an entry with -1 as second argument and material type 0. It
            // goes into both the category list and the pending list; then the grid, the count
            // label and the button are refreshed. A cancelled pick or a missing extra changes
            // nothing.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> pathList = result.getData().getStringArrayListExtra("extra_album_list");
                if (pathList != null) {
                    for (String path : pathList) {
                        BabyPhotoDisplayView babyPhotoDisplayView = new BabyPhotoDisplayView(path, -1, 0);
                        mFrontBustDisplayViews.add(babyPhotoDisplayView);
                        mPicturePaths.add(babyPhotoDisplayView);
                    }
                    mFrontBustAdapter.setData(mFrontBustDisplayViews);
                    binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });

        // Same handling as the front-bust launcher, with material type 1 for the front-full
        // category.
        mFrontFullAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> pathList = result.getData().getStringArrayListExtra("extra_album_list");
                if (pathList != null) {
                    for (String path : pathList) {
                        BabyPhotoDisplayView babyPhotoDisplayView = new BabyPhotoDisplayView(path, -1, 1);
                        mFrontFullDisplayViews.add(babyPhotoDisplayView);
                        mPicturePaths.add(babyPhotoDisplayView);
                    }
                    mFrontFullAdapter.setData(mFrontFullDisplayViews);
                    binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });

        // Same handling as the front-bust launcher, with material type 2 for the left-bust
        // category.
        mLeftBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> pathList = result.getData().getStringArrayListExtra("extra_album_list");
                if (pathList != null) {
                    for (String path : pathList) {
                        BabyPhotoDisplayView babyPhotoDisplayView = new BabyPhotoDisplayView(path, -1, 2);
                        mLeftBustDisplayViews.add(babyPhotoDisplayView);
                        mPicturePaths.add(babyPhotoDisplayView);
                    }
                    mLeftBustAdapter.setData(mLeftBustDisplayViews);
                    binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });

        // Same handling as the front-bust launcher, with material type 3 for the right-bust
        // category.
        mRightBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> pathList = result.getData().getStringArrayListExtra("extra_album_list");
                if (pathList != null) {
                    for (String path : pathList) {
                        BabyPhotoDisplayView babyPhotoDisplayView = new BabyPhotoDisplayView(path, -1, 3);
                        mRightBustDisplayViews.add(babyPhotoDisplayView);
                        mPicturePaths.add(babyPhotoDisplayView);
                    }
                    mRightBustAdapter.setData(mRightBustDisplayViews);
                    binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });
    }

    /**
     * Sizes the example images, marks the required-field titles and wires the listeners and the
     * four grids. It then sets the button label from the order state and fetches existing data.
     * The adapters must exist before orderBabyInfo runs, because its success callback fills them.
     */
    @Override
    protected void initView(View rootView) {
        int[] screenDisplayMetrics = CommonUtils.getScreenDisplayMetrics(getActivity());
        // Every example image gets half of the first metrics value after 56dp are subtracted. For
        // example, a value of 1080 with dip2px(56) returning 168 gives (1080 - 168) / 2 = 456
        // pixels per image.
        int photoWidth = (screenDisplayMetrics[0] - CommonUtils.dip2px(56)) / 2;
        ViewGroup.MarginLayoutParams frontBustExampleRightIvParams = (ViewGroup.MarginLayoutParams) binding.frontBustExampleRightIv.getLayoutParams();
        frontBustExampleRightIvParams.width = photoWidth;
        binding.frontBustExampleRightIv.setLayoutParams(frontBustExampleRightIvParams);
        ViewGroup.MarginLayoutParams frontBustExampleErrorIvParams = (ViewGroup.MarginLayoutParams) binding.frontBustExampleErrorIv.getLayoutParams();
        frontBustExampleErrorIvParams.width = photoWidth;
        binding.frontBustExampleErrorIv.setLayoutParams(frontBustExampleErrorIvParams);

        ViewGroup.MarginLayoutParams frontFullExampleRightIvParams = (ViewGroup.MarginLayoutParams) binding.frontFullExampleRightIv.getLayoutParams();
        frontFullExampleRightIvParams.width = photoWidth;
        binding.frontFullExampleRightIv.setLayoutParams(frontFullExampleRightIvParams);
        ViewGroup.MarginLayoutParams frontFullExampleErrorIvParams = (ViewGroup.MarginLayoutParams) binding.frontFullExampleErrorIv.getLayoutParams();
        frontFullExampleErrorIvParams.width = photoWidth;
        binding.frontFullExampleErrorIv.setLayoutParams(frontFullExampleErrorIvParams);

        ViewGroup.MarginLayoutParams leftBustExampleRightIvParams = (ViewGroup.MarginLayoutParams) binding.leftBustExampleRightIv.getLayoutParams();
        leftBustExampleRightIvParams.width = photoWidth;
        binding.leftBustExampleRightIv.setLayoutParams(leftBustExampleRightIvParams);
        ViewGroup.MarginLayoutParams leftBustExampleErrorIvParams = (ViewGroup.MarginLayoutParams) binding.leftBustExampleErrorIv.getLayoutParams();
        leftBustExampleErrorIvParams.width = photoWidth;
        binding.leftBustExampleErrorIv.setLayoutParams(leftBustExampleErrorIvParams);

        ViewGroup.MarginLayoutParams rightBustExampleRightIvParams = (ViewGroup.MarginLayoutParams) binding.rightBustExampleRightIv.getLayoutParams();
        rightBustExampleRightIvParams.width = photoWidth;
        binding.rightBustExampleRightIv.setLayoutParams(rightBustExampleRightIvParams);
        ViewGroup.MarginLayoutParams rightBustExampleErrorIvParams = (ViewGroup.MarginLayoutParams) binding.rightBustExampleErrorIv.getLayoutParams();
        rightBustExampleErrorIvParams.width = photoWidth;
        binding.rightBustExampleErrorIv.setLayoutParams(rightBustExampleErrorIvParams);

        // Colors only the first character (span 0 to 1) of each required-field title with the
        // C_FF484F color.
        SpannableString sexTitle = new SpannableString(getString(R.string.sex_title));
        sexTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.sexTitleTv.setText(sexTitle);

        SpannableString ageTitle = new SpannableString(getString(R.string.age_title));
        ageTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.ageTitleTv.setText(ageTitle);

        SpannableString heightTitle = new SpannableString(getString(R.string.height_title));
        heightTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.heightTitleTv.setText(heightTitle);

        SpannableString weightTitle = new SpannableString(getString(R.string.weight_title));
        weightTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.weightTitleTv.setText(weightTitle);

        // Each watcher parses its field into the matching Integer and rechecks the button.
        // onDestroy removes them again.
        binding.ageInput.addTextChangedListener(mAgeWatcher);
        binding.heightInput.addTextChangedListener(mHeightWatcher);
        binding.weightInput.addTextChangedListener(mWeightWatcher);

        // One listener serves the upload button and both gender options, branching on the view id.
        binding.uploadTv.setOnClickListener(mOnClickListener);

        // Each grid shows four photos per row. The adapter receives the cap and the order state,
        // and its callback adds through this category's launcher or deletes by position.
        mFrontBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.frontBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.frontBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8)));
        mFrontBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                // Asks the album for at most the room left in this category. With 10 photos listed
                // (server and local together), the picker may return 5.
                AlbumActivity.launch(getContext(), mFrontBustAlbumLauncher, MAX_PHOTO_SIZE - mFrontBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                // Removes the entry from the category list by position, then the same object from
                // the pending list. An entry loaded from the server was never added to
                // mPicturePaths, so there the second removal finds nothing.
                BabyPhotoDisplayView removeDisplayView = mFrontBustDisplayViews.remove(position);
                mPicturePaths.remove(removeDisplayView);
                mFrontBustAdapter.setData(mFrontBustDisplayViews);
                binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.frontBustRv.setAdapter(mFrontBustAdapter);

        // Same setup as the front-bust grid, for the front-full category and its launcher.
        mFrontFullAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.frontFullRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.frontFullRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8)));
        mFrontFullAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mFrontFullAlbumLauncher, MAX_PHOTO_SIZE - mFrontFullDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView removeDisplayView = mFrontFullDisplayViews.remove(position);
                mPicturePaths.remove(removeDisplayView);
                mFrontFullAdapter.setData(mFrontFullDisplayViews);
                binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.frontFullRv.setAdapter(mFrontFullAdapter);

        // Same setup as the front-bust grid, for the left-bust category and its launcher.
        mLeftBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.leftBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.leftBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8)));
        mLeftBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mLeftBustAlbumLauncher, MAX_PHOTO_SIZE - mLeftBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView removeDisplayView = mLeftBustDisplayViews.remove(position);
                mPicturePaths.remove(removeDisplayView);
                mLeftBustAdapter.setData(mLeftBustDisplayViews);
                binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.leftBustRv.setAdapter(mLeftBustAdapter);

        // Same setup as the front-bust grid, for the right-bust category and its launcher.
        mRightBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.rightBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rightBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8)));
        mRightBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mRightBustAlbumLauncher, MAX_PHOTO_SIZE - mRightBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView removeDisplayView = mRightBustDisplayViews.remove(position);
                mPicturePaths.remove(removeDisplayView);
                mRightBustAdapter.setData(mRightBustDisplayViews);
                binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.rightBustRv.setAdapter(mRightBustAdapter);

        binding.maleTv.setOnClickListener(mOnClickListener);
        binding.femaleTv.setOnClickListener(mOnClickListener);

        // Order states 105, 106 and 110 mean the album is under review; 120 means it has to be resubmitted
        if (mOrderState == 105 || mOrderState == 106 || mOrderState == 110) {
            binding.uploadTv.setText(R.string.album_reviewing);
        } else if (mOrderState == 120) {
            binding.uploadTv.setText(R.string.resubmit);
        } else {
            binding.uploadTv.setText(R.string.upload_picture);
        }
        // The button starts disabled whatever its label. checkUploadBtn enables it once the loaded
        // or entered data allows.
        binding.uploadTv.setEnabled(false);
        // Loads what the server already holds for this order. Its callback fills the fields and
        // grids and then calls checkUploadBtn.
        orderBabyInfo(mOrderId);
    }

    /**
     * Detaches the three text watchers and cancels every outstanding request sent with TAG through
     * RetrofitService.
     */
    @Override
    public void onDestroy() {
        binding.ageInput.removeTextChangedListener(mAgeWatcher);
        binding.heightInput.removeTextChangedListener(mHeightWatcher);
        binding.weightInput.removeTextChangedListener(mWeightWatcher);
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    /**
     * Trimmed text is parsed into mAge, and empty or whitespace-only text sets it back to null.
     * For a new baby, null keeps upload disabled. Only afterTextChanged does any work.
     */
    private TextWatcher mAgeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String ageText = s.toString().trim();
            if (!TextUtils.isEmpty(ageText)) {
                mAge = Integer.parseInt(ageText);
            } else {
                mAge = null;
            }
            checkUploadBtn();
        }
    };

    /**
     * Same as the age watcher, writing mHeight.
     */
    private TextWatcher mHeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String heightText = s.toString().trim();
            if (!TextUtils.isEmpty(heightText)) {
                mHeight = Integer.parseInt(heightText);
            } else {
                mHeight = null;
            }
            checkUploadBtn();
        }
    };

    /**
     * Same as the age watcher, writing mWeight.
     */
    private TextWatcher mWeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String weightText = s.toString().trim();
            if (!TextUtils.isEmpty(weightText)) {
                mWeight = Integer.parseInt(weightText);
            } else {
                mWeight = null;
            }
            checkUploadBtn();
        }
    };

    /**
     * Fetches the baby record for the order and copies it into the fields and views. Each of the
     * four photo lists is then split. An entry whose distributor audit state or state equals 2
     * goes to a separate rejected grid with its failure reason; the rest are appended to the
     * category list.
     */
    private void orderBabyInfo(String orderId) {
        DistributorOrderAPIManager.orderBabyInfo(orderId, TAG, new RetrofitCallBack<OrderBabyInfoResponse>() {
            @Override
            public void onSuccess(OrderBabyInfoResponse orderBabyInfoResponse) {
                // Drops the result when shouldCancelAsyncWorker reports true, so no view is
                // touched. Every callback below starts with the same guard.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (orderBabyInfoResponse != null) {
                    mBabyId = orderBabyInfoResponse.getBabyId();
                    mGender = orderBabyInfoResponse.getGender();
                    mAge = orderBabyInfoResponse.getAge();
                    mWeight = orderBabyInfoResponse.getWeight();
                    mHeight = orderBabyInfoResponse.getHeight();
                    // Gender 0 selects the male option and 1 the female one. Null or any other
                    // value leaves both unselected.
                    if (orderBabyInfoResponse.getGender() != null) {
                        binding.maleTv.setSelected(orderBabyInfoResponse.getGender() == 0);
                        binding.femaleTv.setSelected(orderBabyInfoResponse.getGender() == 1);
                    } else {
                        binding.maleTv.setSelected(false);
                        binding.femaleTv.setSelected(false);
                    }
                    // Setting the text fires mAgeWatcher, which parses the same value back into
                    // mAge and calls checkUploadBtn. A null value leaves the input as it is;
                    // height and weight below work the same way.
                    if (orderBabyInfoResponse.getAge() != null) {
                        binding.ageInput.setText(String.valueOf(orderBabyInfoResponse.getAge()));
                    }

                    if (orderBabyInfoResponse.getHeight() != null) {
                        binding.heightInput.setText(String.valueOf(orderBabyInfoResponse.getHeight()));
                    }

                    if (orderBabyInfoResponse.getWeight() != null) {
                        binding.weightInput.setText(String.valueOf(orderBabyInfoResponse.getWeight()));
                    }

                    List<BabyPhotoDisplayView> frontalBust = orderBabyInfoResponse.getFrontalBust();
                    if (frontalBust != null && frontalBust.size() > 0) {
                        // Offset for the sequence numbers of new front-bust uploads, counting
                        // every server photo including rejected ones. For example, 8 returned
                        // photos with 2 rejected give an offset of 8 while the grid shows 6.
                        FRONT_BUST_PHOTO_SEQ = frontalBust.size();
                        List<BabyPhotoDisplayView> frontBustNotPassedPhotos = new ArrayList<>();
                        for (BabyPhotoDisplayView displayView : frontalBust) {
                            // A photo is treated as rejected when either audit field equals 2.
                            // Rejected photos stay out of mFrontBustDisplayViews, so they do not
                            // count toward the minimum in checkUploadBtn or against the cap.
                            if (displayView.getDistributorAuditState() == 2 || displayView.getState() == 2) {
                                frontBustNotPassedPhotos.add(displayView);
                            } else {
                                mFrontBustDisplayViews.add(displayView);
                            }
                        }
                        binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                        if (mFrontBustDisplayViews.size() > 0) {
                            mFrontBustAdapter.setData(mFrontBustDisplayViews);
                        }

                        if (frontBustNotPassedPhotos.size() > 0) {
                            binding.frontBustNotPassedGroup.setVisibility(View.VISIBLE);
                            // The reason label starts with the first rejected photo's reason. The
                            // adapter's consumer later replaces it with whatever reason the
                            // adapter passes.
                            binding.frontBustNotPassedReasonTv.setText(frontBustNotPassedPhotos.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter uploadMaterialNotPassedPhotoRecyclerAdapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.frontBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.frontBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12)));
                            binding.frontBustNotPassedRv.setAdapter(uploadMaterialNotPassedPhotoRecyclerAdapter);
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setOnPhotoConsumer((String failedReason) -> binding.frontBustNotPassedReasonTv.setText(failedReason));
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setData(frontBustNotPassedPhotos);
                        } else {
                            binding.frontBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        // With no server photos the count shows 0 and the rejected section is
                        // hidden.
                        binding.frontBustTv.setText(getString(R.string.front_bust_format, 0));
                        binding.frontBustNotPassedGroup.setVisibility(View.GONE);
                    }

                    // Same split, offset and rejected-grid handling as the front-bust list, for
                    // the front-full category.
                    List<BabyPhotoDisplayView> frontalFull = orderBabyInfoResponse.getFrontalFull();
                    if (frontalFull != null && frontalFull.size() > 0) {
                        FRONT_FULL_PHOTO_SEQ = frontalFull.size();
                        List<BabyPhotoDisplayView> frontFullNotPassedPhotos = new ArrayList<>();
                        for (BabyPhotoDisplayView displayView : frontalFull) {
                            if (displayView.getDistributorAuditState() == 2 || displayView.getState() == 2) {
                                frontFullNotPassedPhotos.add(displayView);
                            } else {
                                mFrontFullDisplayViews.add(displayView);
                            }
                        }
                        binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                        if (mFrontFullDisplayViews.size() > 0) {
                            mFrontFullAdapter.setData(mFrontFullDisplayViews);
                        }

                        if (frontFullNotPassedPhotos.size() > 0) {
                            binding.frontFullNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.frontFullNotPassedReasonTv.setText(frontFullNotPassedPhotos.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter uploadMaterialNotPassedPhotoRecyclerAdapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.frontFullNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.frontFullNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12)));
                            binding.frontFullNotPassedRv.setAdapter(uploadMaterialNotPassedPhotoRecyclerAdapter);
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setOnPhotoConsumer((String failedReason) -> binding.frontFullNotPassedReasonTv.setText(failedReason));
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setData(frontFullNotPassedPhotos);
                        } else {
                            binding.frontFullNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.frontFullTv.setText(getString(R.string.front_full_format, 0));
                        binding.frontFullNotPassedGroup.setVisibility(View.GONE);
                    }

                    // Same split, offset and rejected-grid handling as the front-bust list, for
                    // the left-bust category.
                    List<BabyPhotoDisplayView> leftBust = orderBabyInfoResponse.getLeftBust();
                    if (leftBust != null && leftBust.size() > 0) {
                        LEFT_BUST_PHOTO_SEQ = leftBust.size();
                        List<BabyPhotoDisplayView> leftBustNotPassedPhotos = new ArrayList<>();
                        for (BabyPhotoDisplayView displayView : leftBust) {
                            if (displayView.getDistributorAuditState() == 2 || displayView.getState() == 2) {
                                leftBustNotPassedPhotos.add(displayView);
                            } else {
                                mLeftBustDisplayViews.add(displayView);
                            }
                        }
                        binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                        if (mLeftBustDisplayViews.size() > 0) {
                            mLeftBustAdapter.setData(mLeftBustDisplayViews);
                        }

                        if (leftBustNotPassedPhotos.size() > 0) {
                            binding.leftBustNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.leftBustNotPassedReasonTv.setText(leftBustNotPassedPhotos.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter uploadMaterialNotPassedPhotoRecyclerAdapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.leftBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.leftBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12)));
                            binding.leftBustNotPassedRv.setAdapter(uploadMaterialNotPassedPhotoRecyclerAdapter);
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setOnPhotoConsumer((String failedReason) -> binding.leftBustNotPassedReasonTv.setText(failedReason));
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setData(leftBustNotPassedPhotos);
                        } else {
                            binding.leftBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.leftBustTv.setText(getString(R.string.left_bust_format, 0));
                        binding.leftBustNotPassedGroup.setVisibility(View.GONE);
                    }

                    // Same split, offset and rejected-grid handling as the front-bust list, for
                    // the right-bust category.
                    List<BabyPhotoDisplayView> rightBust = orderBabyInfoResponse.getRightBust();
                    if (rightBust != null && rightBust.size() > 0) {
                        RIGHT_BUST_PHOTO_SEQ = rightBust.size();
                        List<BabyPhotoDisplayView> rightBustNotPassedPhotos = new ArrayList<>();
                        for (BabyPhotoDisplayView displayView : rightBust) {
                            if (displayView.getDistributorAuditState() == 2 || displayView.getState() == 2) {
                                rightBustNotPassedPhotos.add(displayView);
                            } else {
                                mRightBustDisplayViews.add(displayView);
                            }
                        }
                        binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                        if (mRightBustDisplayViews.size() > 0) {
                            mRightBustAdapter.setData(mRightBustDisplayViews);
                        }

                        if (rightBustNotPassedPhotos.size() > 0) {
                            binding.rightBustNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.rightBustNotPassedReasonTv.setText(rightBustNotPassedPhotos.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter uploadMaterialNotPassedPhotoRecyclerAdapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.rightBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.rightBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12)));
                            binding.rightBustNotPassedRv.setAdapter(uploadMaterialNotPassedPhotoRecyclerAdapter);
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setOnPhotoConsumer((String failedReason) -> binding.rightBustNotPassedReasonTv.setText(failedReason));
                            uploadMaterialNotPassedPhotoRecyclerAdapter.setData(rightBustNotPassedPhotos);
                        } else {
                            binding.rightBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.rightBustTv.setText(getString(R.string.right_bust_format, 0));
                        binding.rightBustNotPassedGroup.setVisibility(View.GONE);
                    }
                }
                // Runs even when the response is null, so the button state is refreshed after
                // every success.
                checkUploadBtn();
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // On failure only the four count labels are reset to 0; the fields and lists keep
                // whatever they held.
                binding.frontBustTv.setText(getString(R.string.front_bust_format, 0));
                binding.frontFullTv.setText(getString(R.string.front_full_format, 0));
                binding.leftBustTv.setText(getString(R.string.left_bust_format, 0));
                binding.rightBustTv.setText(getString(R.string.right_bust_format, 0));
            }
        });
    }

    private View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.upload_tv) {
            // With pending local photos, a fresh run starts. The index goes to 0, the url lists
            // are emptied and the button is disabled so it cannot fire twice; then the first file
            // is sent. With nothing pending, the listener goes straight to addBabyInfo or
            // updateBabyInfo, passing the url lists as they currently stand.
            if (mPicturePaths != null && mPicturePaths.size() > 0) {
                mUploadPhotoIndex = 0;
                mFrontBustPhotoUrls.clear();
                mFrontFullPhotoUrls.clear();
                mLeftBustPhotoUrls.clear();
                mRightBustPhotoUrls.clear();
                BabyPhotoDisplayView babyPhotoDisplayView = mPicturePaths.get(0);
                binding.uploadTv.setEnabled(false);
                doUploadImage(babyPhotoDisplayView.getUrl(), babyPhotoDisplayView.getPhotoMaterialType(), mOrderId);
            } else {
                if (mBabyId == null) {
                    addBabyInfo(mOrderId, mGender, mAge, mHeight, mWeight, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                } else {
                    updateBabyInfo(mBabyId, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                }
            }
        } else if (v.getId() == R.id.male_tv) {
            // Selecting one gender deselects the other. It stores 0 for male and 1 for female, the
            // same mapping orderBabyInfo uses to select the options.
            binding.maleTv.setSelected(true);
            binding.femaleTv.setSelected(false);
            mGender = 0;
            checkUploadBtn();
        } else if (v.getId() == R.id.female_tv) {
            binding.femaleTv.setSelected(true);
            binding.maleTv.setSelected(false);
            mGender = 1;
            checkUploadBtn();
        }
    };

    private void doUploadImage(String path, int photoMaterialType, String orderId) {
        String file = path.substring("file://".length());
        uploadBabyPhotoMaterial(new File(file), photoMaterialType, orderId);
        showWaiting(String.format(getString(R.string.upload_image_waiting), mUploadPhotoIndex + 1));
    }

    /**
     * Sends one file. On success it records the url and moves on to the next pending file, so
     * uploads run strictly one after another. On error the chain stops: the message is shown,
     * waiting ends and checkUploadBtn may enable the button again. The next tap restarts from the
     * first pending file with the url lists cleared.
     */
    private void uploadBabyPhotoMaterial(File file, int photoMaterialType, String orderId) {
        OtherAPIManager.uploadBabyPhotoMaterial(file, photoMaterialType, orderId, TAG, new RetrofitCallBack<StringUrlResponse>() {
            @Override
            public void onSuccess(StringUrlResponse stringUrlResponse) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // The index advances even when the response carries no url, so that file is
                // skipped and not retried.
                mUploadPhotoIndex++;
                if (stringUrlResponse != null && !TextUtils.isEmpty(stringUrlResponse.getUrl())) {
                    // The sequence number is the count of urls already collected in this category
                    // plus the server count. With FRONT_BUST_PHOTO_SEQ at 8, the first new
                    // front-bust url gets 8 and the second gets 9. Any type other than 0, 1 or 2
                    // is filed under right bust.
                    if (photoMaterialType == 0) {
                        mFrontBustPhotoUrls.add(new PhotoSeq(stringUrlResponse.getUrl(), mFrontBustPhotoUrls.size() + FRONT_BUST_PHOTO_SEQ));
                    } else if (photoMaterialType == 1) {
                        mFrontFullPhotoUrls.add(new PhotoSeq(stringUrlResponse.getUrl(), mFrontFullPhotoUrls.size() + FRONT_FULL_PHOTO_SEQ));
                    } else if (photoMaterialType == 2) {
                        mLeftBustPhotoUrls.add(new PhotoSeq(stringUrlResponse.getUrl(), mLeftBustPhotoUrls.size() + LEFT_BUST_PHOTO_SEQ));
                    } else {
                        mRightBustPhotoUrls.add(new PhotoSeq(stringUrlResponse.getUrl(), mRightBustPhotoUrls.size() + RIGHT_BUST_PHOTO_SEQ));
                    }
                }

                // If more files are pending, the next one is sent. Otherwise waiting ends and all
                // collected urls are submitted, using the same add-or-update choice as the click
                // listener.
                if (mUploadPhotoIndex < mPicturePaths.size()) {
                    BabyPhotoDisplayView babyPhotoDisplayView = mPicturePaths.get(mUploadPhotoIndex);
                    doUploadImage(babyPhotoDisplayView.getUrl(), babyPhotoDisplayView.getPhotoMaterialType(), mOrderId);
                } else {
                    stopWaiting();
                    if (mBabyId == null) {
                        addBabyInfo(mOrderId, mGender, mAge, mHeight, mWeight, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                    } else {
                        updateBabyInfo(mBabyId, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                    }
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                stopWaiting();
                checkUploadBtn();
            }
        });
    }

    /**
     * Creates the baby record from the form fields and the new urls; it is used when orderBabyInfo
     * gave no baby id. Success moves the screen to state 110 and tells every adapter. Failure
     * shows the message and lets checkUploadBtn decide the button again.
     */
    private void addBabyInfo(String orderId, Integer gender, Integer age, Integer height, Integer weight, List<PhotoSeq> frontBustPhotoUrls, List<PhotoSeq> frontFullPhotoUrls, List<PhotoSeq> leftBustPhotoUrls, List<PhotoSeq> rightBustPhotoUrls) {
        DistributorOrderAPIManager.addBabyInfo(orderId, gender, age, height, weight, frontBustPhotoUrls, frontFullPhotoUrls, leftBustPhotoUrls, rightBustPhotoUrls, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse voidResponse) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), R.string.upload_photo_success);
                binding.uploadTv.setEnabled(false);
                binding.uploadTv.setText(R.string.album_reviewing);
                // State 110 keeps the button disabled from now on, because checkUploadBtn excludes
                // 110 in both branches.
                mOrderState = 110;
                mFrontBustAdapter.setOrderState(110);
                mFrontFullAdapter.setOrderState(110);
                mLeftBustAdapter.setOrderState(110);
                mRightBustAdapter.setOrderState(110);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                checkUploadBtn();
            }
        });
    }

    /**
     * Sends only the new photo urls for an existing baby; gender, age, height and weight are not
     * part of this call. Success and failure are handled as in addBabyInfo, except that no success
     * toast is shown.
     */
    private void updateBabyInfo(Integer babyId, List<PhotoSeq> frontBustPhotoUrls, List<PhotoSeq> frontFullPhotoUrls, List<PhotoSeq> leftBustPhotoUrls, List<PhotoSeq> rightBustPhotoUrls) {
        DistributorOrderAPIManager.updateBabyInfo(babyId, frontBustPhotoUrls, frontFullPhotoUrls, leftBustPhotoUrls, rightBustPhotoUrls, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse voidResponse) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                binding.uploadTv.setEnabled(false);
                binding.uploadTv.setText(R.string.album_reviewing);
                mOrderState = 110;
                mFrontBustAdapter.setOrderState(110);
                mFrontFullAdapter.setOrderState(110);
                mLeftBustAdapter.setOrderState(110);
                mRightBustAdapter.setOrderState(110);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                checkUploadBtn();
            }
        });
    }

    /**
     * Upload is never enabled in states 105, 106 or 110. A new baby needs every field set and at
     * least 8 front-bust, 1 front-full, 6 left-bust and 6 right-bust photos, counting passed
     * server photos too. For example, counts of 8, 1, 6 and 5 keep it disabled. An existing baby
     * only needs at least one pending local photo.
     */
    private void checkUploadBtn() {
        if (mBabyId == null) {
            binding.uploadTv.setEnabled(mOrderState != 105 && mOrderState != 106 && mOrderState != 110 && mGender != null && mAge != null && mHeight != null && mWeight != null && mFrontBustDisplayViews.size() >= 8 && mFrontFullDisplayViews.size() >= 1 && mLeftBustDisplayViews.size() >= 6 && mRightBustDisplayViews.size() >= 6);
        } else {
            binding.uploadTv.setEnabled(mOrderState != 105 && mOrderState != 106 && mOrderState != 110 && !mPicturePaths.isEmpty());
        }
    }
}
