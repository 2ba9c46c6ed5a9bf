/*
 * Lets the user pick themes for a drawing order by filtering a paged two-column theme grid by
 * gender, age and category, and hands the chosen list to the host activity on confirm. initView
 * requests the voucher-based theme limits and wires the adapters. The first onResume loads
 * categories and then the first theme page, but only if gender and age are both already set. Each
 * filter change goes through resetPageTheme, which drops chosen themes that no longer fit,
 * restarts paging and bumps queryVersion so that late responses for old filters are ignored.
 * selectedItems is shared by the grid, the buttons, the modify dialog and the confirm callback.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.adapter.AgeAdapter;
import com.telvorix.aidrawmerchant.adapter.ChooseThemesStaggerGridAdapter;
import com.telvorix.aidrawmerchant.adapter.GenderAdapter;
import com.telvorix.aidrawmerchant.adapter.ThemeCategoryAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentChooseThemeBinding;
import com.telvorix.aidrawmerchant.dialog.AddSummaryToThemeDialog;
import com.telvorix.aidrawmerchant.dialog.InformationDialog;
import com.telvorix.aidrawmerchant.dialog.ModifyChosenThemesDialog;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorCommonAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawThemeDisplayVo;
import com.telvorix.aidrawmerchant.retrofit.bean.ThemeCategoryVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs a host activity that implements OnConfirmListener for the confirm button to have any
 * effect; the arguments must be set through newInstance.
 */
public class ChooseThemeFragment extends BaseFragment<FragmentChooseThemeBinding> {

    private static final String EXTRA_MAX_PHOTO_NUM = "extra_max_photo_num";
    private static final String EXTRA_VOUCHER_IDS = "extra_voucher_ids";
    private static final String EXTRA_DEFAULT_GENDER = "extra_default_gender";
    private static final String EXTRA_DEFAULT_AGE = "extra_default_age";
    private static final String EXTRA_IS_ONLY_LORA = "extra_is_only_lora";

    /**
     * Yields "class " plus the full class name, and tags every request made here so onDestroyView
     * can cancel them as a group.
     */
    private final String TAG = getClass().toString();

    private ThemeCategoryAdapter categoryAdapter;
    private GenderAdapter genderAdapter;
    private AgeAdapter ageAdapter;
    private ChooseThemesStaggerGridAdapter themesAdapter;
    private ModifyChosenThemesDialog dialog;
    private AddSummaryToThemeDialog summaryToThemeDialog;

    private OnConfirmListener onConfirmListener;
    /**
     * Chosen themes with the newest first, because addTheme inserts at index 0; the confirm
     * callback receives this same list object.
     */
    private List<AIDrawOrderGoodsItem> selectedItems = new ArrayList<>();
    private List<Integer> voucherIds;
    /**
     * Only used as an argument for the limit text shown above the grid.
     */
    private int maxPhotoNum = 0;
    /**
     * -1 until the voucher response arrives. addTheme applies the limit only when it is not
     * negative, so there is no upper limit before then.
     */
    private int maxThemeNum = -1;
    /**
     * Stays 0 until the voucher response arrives, so the confirm button is enabled even with an
     * empty selection until then.
     */
    private int minThemeNum = 0;
    private boolean isOnlyLora;

    public ChooseThemeFragment() {

    }

    public static ChooseThemeFragment newInstance(int maxPhotoNum, List<Integer> voucherIds, Integer defaultGender, Integer defaultAge, boolean isOnlyLora) {
        ChooseThemeFragment fragment = new ChooseThemeFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MAX_PHOTO_NUM, maxPhotoNum);
        // The cast needs the list that is passed in to be an ArrayList at runtime; any other List
        // type fails here.
        args.putIntegerArrayList(EXTRA_VOUCHER_IDS, (ArrayList<Integer>) voucherIds);
        // putSerializable accepts null, so a missing default gender or age reaches onCreate as
        // null, meaning "not chosen yet".
        args.putSerializable(EXTRA_DEFAULT_GENDER, defaultGender);
        args.putSerializable(EXTRA_DEFAULT_AGE, defaultAge);
        args.putBoolean(EXTRA_IS_ONLY_LORA, isOnlyLora);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentChooseThemeBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentChooseThemeBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            maxPhotoNum = getArguments().getInt(EXTRA_MAX_PHOTO_NUM);
            voucherIds = getArguments().getIntegerArrayList(EXTRA_VOUCHER_IDS);
            // These seed the filters and also the initial choices of the gender and age adapters
            // built in initView.
            selectedGender = (Integer) getArguments().getSerializable(EXTRA_DEFAULT_GENDER);
            selectedAge = (Integer) getArguments().getSerializable(EXTRA_DEFAULT_AGE);
            isOnlyLora = getArguments().getBoolean(EXTRA_IS_ONLY_LORA);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from the context, so with a host that does not implement the
        // interface, confirm does nothing.
        if (context instanceof OnConfirmListener) {
            this.onConfirmListener = (OnConfirmListener) context;
        }
    }

    @Override
    protected void initView(View view) {
        // Starts the limit request first; when it returns it fills in min and max, the limit text
        // and the button states.
        getThemeNumByVoucherIds();
        binding.genderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        genderAdapter = new GenderAdapter(getActivity(), selectedGender);
        binding.genderRv.setAdapter(genderAdapter);
        genderAdapter.setOnGenderSelectCallback(onGenderSelectCallback);
        binding.ageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ageAdapter = new AgeAdapter(getActivity(), selectedAge);
        binding.ageRv.setAdapter(ageAdapter);
        ageAdapter.setOnAgeSelectCallback(onAgeSelectCallback);
        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new ThemeCategoryAdapter(getActivity());
        binding.categoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategorySelectCallback(onCategorySelectCallback);
        // Two columns in a vertical staggered layout; items of different heights can leave gaps,
        // which the idle listener below deals with.
        binding.themesRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        themesAdapter = new ChooseThemesStaggerGridAdapter(getActivity());
        binding.themesRv.setAdapter(themesAdapter);
        themesAdapter.setOnThemeClickCallback(onThemeClickCallback);
        binding.themesRv.setOnLoadMoreListener(onLoadMoreListener);
        binding.themesRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当滚动停止后，让布局重新排列 item
                    if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                        // Decoration offsets are recomputed because items may have moved to a
                        // different column after the spans were reassigned.
                        recyclerView.invalidateItemDecorations();
                    }
                }
            }
        });
        // Shows either the placeholder labels or the defaults passed in as arguments.
        updateDisplayOptions();
        binding.genderTv.setOnClickListener(onClickListener);
        binding.ageTv.setOnClickListener(onClickListener);
        binding.categoryTv.setOnClickListener(onClickListener);
        binding.chooseThemeTotalBtn.setOnClickListener(onClickListener);
        binding.confirmToOrderBtn.setOnClickListener(onClickListener);
        binding.optionsDetailContainer.setOnClickListener(onClickListener);
        updateBtnsEnableStatus();
    }

    /**
     * SIZE is the page size sent to the server. page is the index of the next page to fetch and
     * advances after each successful response that carries a page. queryVersion counts filter
     * resets.
     */
    private final int SIZE = 10;
    private int page = 0;
    private int queryVersion = 0;
    /**
     * A null gender or age means unset, and no theme query runs until both are set; a null
     * category means the query sends no category id.
     */
    private Integer selectedGender = null;
    private Integer selectedAge = null;
    private ThemeCategoryVo selectedCategory = null;

    /**
     * A gender of 0 shows the boy label and any other non-null value shows the girl label; an age
     * of 3 shows "3岁".
     */
    private void updateDisplayOptions() {
        if (null == selectedGender) {
            binding.genderTv.setText(R.string.baby_gender);
        } else {
            if (selectedGender == 0) {
                binding.genderTv.setText("男孩");
            } else {
                binding.genderTv.setText("女孩");
            }
        }
        if (null == selectedAge) {
            binding.ageTv.setText(R.string.baby_age);
        } else {
            binding.ageTv.setText(selectedAge + "岁");
        }
        if (null == selectedCategory) {
            binding.categoryTv.setText(R.string.gallery_theme_category);
        } else {
            binding.categoryTv.setText(selectedCategory.getCategoryName());
        }
    }

    /**
     * The lambda parameter shadows the field, hence the explicit this; each of the three filter
     * callbacks stores its choice and then calls resetPageTheme.
     */
    private final GenderAdapter.OnGenderSelectCallback onGenderSelectCallback = selectedGender -> {
        this.selectedGender = selectedGender;
        resetPageTheme();
    };

    private final AgeAdapter.OnAgeSelectCallback onAgeSelectCallback = selectedAge -> {
        this.selectedAge = selectedAge;
        resetPageTheme();
    };

    private final ThemeCategoryAdapter.OnCategorySelectCallback onCategorySelectCallback = selectedCategory -> {
        this.selectedCategory = selectedCategory;
        resetPageTheme();
    };

    /**
     * With minThemeNum 3 and two items chosen, the total button is enabled (at least one item) but
     * confirm stays disabled until a third is added.
     */
    private void updateBtnsEnableStatus() {
        binding.chooseThemeTotalBtn.setText(getString(R.string.choose_theme_total, selectedItems.size()));
        binding.chooseThemeTotalBtn.setEnabled(!selectedItems.isEmpty());
        binding.confirmToOrderBtn.setEnabled(selectedItems.size() >= minThemeNum);
    }

    /**
     * Closes the option panel, clears every tab highlight and refreshes the labels, so a newly
     * picked value shows up in its tab.
     */
    private void closeOptionCondition() {
        binding.optionsDetailContainer.setVisibility(View.GONE);
        binding.genderTv.setSelected(false);
        binding.genderTv.setTypeface(Typeface.DEFAULT);
        binding.ageTv.setSelected(false);
        binding.ageTv.setTypeface(Typeface.DEFAULT);
        binding.categoryTv.setSelected(false);
        binding.categoryTv.setTypeface(Typeface.DEFAULT);
        updateDisplayOptions();
    }

    /**
     * The panel is closed before the early return so the labels still update when only one of
     * gender and age is set.
     */
    private void resetPageTheme() {
        closeOptionCondition();
        if (null == selectedGender || null == selectedAge) {
            return;
        }
        // Filtering the selection comes before the query so the grid's selection marks, restored
        // on page 0, only cover themes that still fit.
        binding.themesRv.scrollToPosition(0);
        filterSelectedThemes();
        page = 0;
        // Bumping the version makes any in-flight page request for the old filters discard its
        // result.
        queryVersion++;
        pageAllThemeByCondition();
    }

    private void filterSelectedThemes() {
        if (null == selectedItems || selectedItems.isEmpty()) {
            return;
        }
        int origin = selectedItems.size();
        // Walks backwards so removing by index never skips an element; with three items, removing
        // index 2 leaves indices 1 and 0 unchanged.
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            AIDrawOrderGoodsItem item = selectedItems.get(i);
            if (!item.isFitForCondition(selectedGender, selectedAge)) {
                selectedItems.remove(i);
            }
        }
        // The notice and the button refresh happen only when at least one item was actually
        // removed.
        if (origin > selectedItems.size()) {
            InformationDialog.newInstance("提示", "已选主题中有不符合您当前性别年龄的主题，已为您删除").show(getChildFragmentManager(), "InformationDialog");
            updateBtnsEnableStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstLoading makes the category list, and the first theme page it triggers, load only
        // on the first resume.
        if (isFirstLoading) {
            isFirstLoading = false;
            listAllThemeCategory();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog references are cleared, so the next open builds a fresh dialog. A dialog still
        // on screen is kept, because its delete callback updates it.
        if (null != dialog && !dialog.isShowing()) {
            dialog = null;
        }
        if (null != summaryToThemeDialog) {
            summaryToThemeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drops every in-flight request made with this tag.
        RetrofitService.getInstance().cancelRequests(TAG);
        super.onDestroyView();
    }

    /**
     * Adds a tapped theme to the front of the selection. With maxThemeNum 5 and five items chosen,
     * a toast is shown and nothing is added.
     */
    private void addTheme(AiDrawThemeDisplayVo themeInfo) {
        // A negative maximum means the limit is not known yet.
        if (maxThemeNum >= 0 && selectedItems.size() >= maxThemeNum) {
            ToastManager.showToast(getActivity(), R.string.to_photo_limit);
            return;
        }
        AIDrawOrderGoodsItem item = new AIDrawOrderGoodsItem.Builder()
                .themeId(themeInfo.getId())
                .themeTitle(themeInfo.getTitle())
                .themeCover(themeInfo.getCover())
                .minRecommendAge(themeInfo.getMinRecommendAge())
                .maxRecommendAge(themeInfo.getMaxRecommendAge())
                .gender(themeInfo.getGender())
                .build();
        // Stores a copy of the theme's age range and gender so filterSelectedThemes can check it
        // against later filter changes.
        selectedItems.add(0, item);
        // Marks the card in the grid so the selection is visible without reloading.
        themesAdapter.updateSelected(themeInfo.getId(), true);
        updateBtnsEnableStatus();
    }

    /**
     * A tap on a grid card always goes to addTheme; themes are removed only through the modify
     * dialog.
     */
    private final ChooseThemesStaggerGridAdapter.OnThemeClickCallback onThemeClickCallback = this::addTheme;

    /**
     * The modify dialog reports a removed item, and the matching entry is removed by theme id.
     */
    private final ModifyChosenThemesDialog.OnThemeSelectionModifyCallback onThemeSelectionModifyCallback = item -> removeTheme(item.getThemeId());

    /**
     * Only reached through the dialog callback, so dialog is non-null here; the dialog is
     * dismissed when the selection becomes empty and refreshed otherwise.
     */
    private void removeTheme(Integer themeId) {
        for (AIDrawOrderGoodsItem goodsItem : selectedItems) {
            if (Objects.equals(themeId, goodsItem.getThemeId())) {
                selectedItems.remove(goodsItem);
                themesAdapter.updateSelected(themeId, false);
                updateBtnsEnableStatus();
                // Leaving the loop right after the removal avoids continuing a for-each over a
                // list that was just modified, and removes only the first match.
                break;
            }
        }
        if (selectedItems.isEmpty()) {
            dialog.dismiss();
        } else {
            dialog.updateData(selectedItems);
        }
    }

    /**
     * Each of the three tabs is a toggle. Tapping the open tab closes the panel; tapping another
     * tab shows only its list, bolds it and un-highlights the other two.
     */
    private final View.OnClickListener onClickListener = view -> {
        int id = view.getId();
        if (id == R.id.gender_tv) {
            if (binding.genderTv.isSelected()) {
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                binding.genderTv.setSelected(true);
                binding.genderTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.genderRv.setVisibility(View.VISIBLE);
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.ageRv.setVisibility(View.GONE);
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.categoryRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (id == R.id.age_tv) {
            if (binding.ageTv.isSelected()) {
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                binding.ageTv.setSelected(true);
                binding.ageTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.ageRv.setVisibility(View.VISIBLE);
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.genderRv.setVisibility(View.GONE);
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.categoryRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (id == R.id.category_tv) {
            if (binding.categoryTv.isSelected()) {
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                binding.categoryTv.setSelected(true);
                binding.categoryTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.categoryRv.setVisibility(View.VISIBLE);
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.genderRv.setVisibility(View.GONE);
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.ageRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (id == R.id.choose_theme_total_btn) {
            // The dialog takes minThemeNum and maxThemeNum as they are when it is first built;
            // later opens only pass it the current selection.
            if (null == dialog) {
                dialog = new ModifyChosenThemesDialog(getActivity(), selectedItems, minThemeNum, maxThemeNum, onThemeSelectionModifyCallback);
            } else {
                dialog.updateData(selectedItems);
            }
            dialog.show();
            return;
        }
        if (id == R.id.confirm_to_order_btn) {
            if (null != onConfirmListener) {
                // Passes the live list, so the receiver sees later changes made in this fragment.
                onConfirmListener.onThemesSelected(selectedItems);
            }
            return;
        }
        if (id == R.id.options_detail_container) {
            closeOptionCondition();
        }
    };

    /**
     * Reads the allowed theme count range for the vouchers. Equal bounds use the single-number
     * text, for example min 3 and max 3; otherwise the range text is used, for example min 2 and
     * max 4. On error the limits stay at 0 and -1.
     */
    private void getThemeNumByVoucherIds() {
        DistributorCommonAPIManager.getThemeNumByVoucherIds(voucherIds, TAG, new RetrofitCallBack<GetThemeNumByVoucherIdsResponse>() {
            @Override
            public void onSuccess(GetThemeNumByVoucherIdsResponse response) {
                // Returns before any binding access when shouldCancelAsyncWorker reports true.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (null != response && null != response.getData()) {
                    minThemeNum = response.getData().getMinThemeNum();
                    maxThemeNum = response.getData().getMaxThemeNum();
                    if (minThemeNum == maxThemeNum) {
                        // The choice between the lora texts and the plain texts follows the
                        // isOnlyLora argument; both kinds get maxPhotoNum as their first value.
                        if (isOnlyLora) {
                            binding.chooseThemeLimitTextTv.setText(getString(R.string.choose_theme_limit_text_for_lora_1, maxPhotoNum, minThemeNum));
                        } else {
                            binding.chooseThemeLimitTextTv.setText(getString(R.string.choose_theme_limit_text_1, maxPhotoNum, minThemeNum));
                        }
                    } else {
                        if (isOnlyLora) {
                            binding.chooseThemeLimitTextTv.setText(getString(R.string.choose_theme_limit_text_for_lora, maxPhotoNum, minThemeNum, maxThemeNum));
                        } else {
                            binding.chooseThemeLimitTextTv.setText(getString(R.string.choose_theme_limit_text, maxPhotoNum, minThemeNum, maxThemeNum));
                        }
                    }
                    // Re-evaluates the confirm button because minThemeNum has just changed from 0.
                    updateBtnsEnableStatus();
                }
            }

            @Override
            public void onError(CustomException exception) {

            }
        });
    }

    /**
     * Loads the categories. On success or on error, it then requests the first theme page if
     * gender and age were both preset, so the grid still fills when the category call fails.
     */
    private void listAllThemeCategory() {
        DistributorCommonAPIManager.listAllThemeCategory(TAG, new RetrofitCallBack<ListThemeCategoryResponse>() {
            @Override
            public void onSuccess(ListThemeCategoryResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // The category tab is shown only when at least one category comes back.
                if (null != response && !response.getDataList().isEmpty()) {
                    binding.categoryTv.setVisibility(View.VISIBLE);
                    categoryAdapter.setData(response.getDataList());
                }
                if (null != selectedGender && null != selectedAge) {
                    pageAllThemeByCondition();
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (null != selectedGender && null != selectedAge) {
                    pageAllThemeByCondition();
                }
            }
        });
    }

    /**
     * Captures queryVersion at send time. For example, if the version is 1 when page 2 is
     * requested and the user changes a filter, the version becomes 2 and the page-2 response is
     * dropped.
     */
    private void pageAllThemeByCondition() {
        final int requestVersion = queryVersion;
        // page is read when the request is sent, and it advances only when a response with a page
        // arrives.
        DistributorCommonAPIManager.pageAllThemeByCondition(null == selectedCategory ? null :  selectedCategory.getCategoryId(), selectedGender, selectedAge, page, SIZE, TAG, new RetrofitCallBack<PageThemeByConditionResponse>() {
            @Override
            public void onSuccess(PageThemeByConditionResponse response) {
                if (shouldCancelAsyncWorker() || requestVersion != queryVersion) {
                    return;
                }
                binding.themesRv.setLoadMoreComplete();
                // A page-0 response clears the grid, swaps the default text for the results, and
                // re-marks already chosen themes by id.
                if (0 == page) {
                    themesAdapter.clear();
                    binding.defaultTextTv.setVisibility(View.GONE);
                    binding.resultsRv.setVisibility(View.VISIBLE);
                    binding.themesRv.setVisibility(View.VISIBLE);
                    if (!selectedItems.isEmpty()) {
                        List<Integer> chosenThemeIds = new ArrayList<>();
                        for (AIDrawOrderGoodsItem selectedItem : selectedItems) {
                            chosenThemeIds.add(selectedItem.getThemeId());
                        }
                        themesAdapter.updateSelectedIds(chosenThemeIds);
                    }
                }
                if (null != response && null != response.getPage()) {
                    binding.totalThemeCountTv.setText(getString(R.string.total_theme_count, response.getPage().getTotal()));
                    themesAdapter.setData(response.getPage().getDataList());
                    page += 1;
                    // Loading more stops once a page comes back with no items, or when the
                    // response has no page at all.
                    binding.themesRv.setCanLoadMore(!response.getPage().getDataList().isEmpty());
                } else {
                    binding.themesRv.setCanLoadMore(false);
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker() || requestVersion != queryVersion) {
                    return;
                }
                binding.themesRv.setLoadMoreComplete();
                // After an error, loading more stays off until a filter change starts a new query.
                binding.themesRv.setCanLoadMore(false);
                ToastManager.showToast(getActivity(), exception.getMessage());
            }
        });
    }

    /**
     * Fetches the next page with the current filters; the version check drops the result if a
     * filter changes meanwhile.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = () -> {
        pageAllThemeByCondition();
    };

    /**
     * Implemented by the host activity, which receives the chosen themes when confirm is tapped.
     */
    public interface OnConfirmListener {
        void onThemesSelected(List<AIDrawOrderGoodsItem> selectedItems);
    }
}
