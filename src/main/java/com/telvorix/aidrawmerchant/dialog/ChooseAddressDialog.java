/*
 * Bottom sheet with three cascading pickers for province, city and district. Opening it loads the
 * provinces, then the cities of the first province, then the districts of the first city. Each
 * later selection refreshes the levels below it. Fetched city and district lists are cached by
 * parent id together with their display names, so returning to a parent reuses them without a
 * request. Confirm maps each picker's selected index into the matching current list and reports
 * the three picks. Closing the sheet cancels the pending requests tagged with the class name.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.DialogChooseAddressBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.api.AddressAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressCity;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressDistrict;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressProvince;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListProvinceResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择收货地址提示窗
 */
public class ChooseAddressDialog extends BaseBottomDialog<DialogChooseAddressBinding> {

    /**
     * The simple class name is the request tag, so every instance of this dialog shares it.
     */
    private final String TAG = getClass().getSimpleName();

    private OnChooseAddressListener onChooseAddressListener;
    private Context context;


    /**
     * Lists backing the current picker items; a picker's selected index is used directly as an
     * index into the matching list.
     */
    private List<AddressProvince> provinces;
    private List<AddressCity> cities;
    private List<AddressDistrict> districts;

    /**
     * Caches keyed by province id (cities) and by city id (districts). Each object list and its
     * name list are filled together, so their positions line up.
     */
    private Map<Integer, List<AddressCity>> cityCache = new HashMap<>();
    private Map<Integer, List<String>> cityNameCache = new HashMap<>();
    private Map<Integer, List<AddressDistrict>> districtCache = new HashMap<>();
    private Map<Integer, List<String>> districtNameCache = new HashMap<>();

    public ChooseAddressDialog(@NonNull Context context, OnChooseAddressListener onChooseAddressListener) {
        super(context);
        this.context = context;
        this.onChooseAddressListener = onChooseAddressListener;
    }

    @Override
    protected DialogChooseAddressBinding getViewBinding() {
        return DialogChooseAddressBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any address requests still pending under TAG are cancelled when the sheet closes.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected void initView() {
        binding.cancelBtn.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);

        binding.provincePicker.setListener(selectedIndex -> {
            // On a cache hit, the city list and its names are swapped in at once, and the first
            // city decides which districts to show. On a miss, the cities are fetched, and their
            // callback continues the chain down to the districts.
            Integer provinceId = provinces.get(selectedIndex).getId();
            if (cityCache.containsKey(provinceId)) {
                cities = cityCache.get(provinceId);
                binding.cityPicker.setItems(cityNameCache.get(provinceId));
                // The first city is read from the cache here, so every cached city list must be
                // non-empty.
                AddressCity city = cityCache.get(provinceId).get(0);
                if (districtCache.containsKey(city.getId())) {
                    districts = districtCache.get(city.getId());
                    binding.districtPicker.setItems(districtNameCache.get(city.getId()));
                } else {
                    listDistrictByCityId(city.getId());
                }
            } else {
                listCityByProvinceId(provinceId);
            }
        });
        binding.cityPicker.setListener(selectedIndex -> {
            // Only the district level depends on the city, so a city change either reuses cached
            // districts or fetches them.
            Integer cityId = cities.get(selectedIndex).getId();
            if (districtCache.containsKey(cityId)) {
                districts = districtCache.get(cityId);
                binding.districtPicker.setItems(districtNameCache.get(cityId));
            } else {
                listDistrictByCityId(cityId);
            }
        });

        listProvince();
    }

    private void listProvince() {
        AddressAPIManager.listProvince(TAG, new RetrofitCallBack<ListProvinceResponse>() {
            @Override
            public void onSuccess(ListProvinceResponse data) {
                if (data != null) {
                    provinces = data.getDataList();
                    binding.provincePicker.setItems(data.getProvinceNames());
                    // Starts the cascade with the first province; a successful response must
                    // contain at least one province.
                    listCityByProvinceId(data.getDataList().get(0).getId());
                }
            }

            @Override
            public void onError(CustomException e) {

            }
        });
    }

    private void listCityByProvinceId(int provinceId) {
        AddressAPIManager.listCityByProvinceId(provinceId, TAG, new RetrofitCallBack<ListCityByProvinceIdResponse>() {
            @Override
            public void onSuccess(ListCityByProvinceIdResponse data) {
                if (data != null) {
                    // Both caches are filled before the current list changes, so a later pick of
                    // this province needs no request. For example, a miss for province id 33
                    // fetches its cities, caches them under 33, and then loads the districts of
                    // its first city.
                    cityCache.put(provinceId, data.getDataList());
                    cityNameCache.put(provinceId, data.getCityNames());
                    cities = data.getDataList();
                    binding.cityPicker.setItems(data.getCityNames());
                    if (districtCache.containsKey(cities.get(0).getId())) {
                        districts = districtCache.get(cities.get(0).getId());
                        binding.districtPicker.setItems(districtNameCache.get(cities.get(0).getId()));
                    } else {
                        listDistrictByCityId(cities.get(0).getId());
                    }
                }
            }

            @Override
            public void onError(CustomException e) {

            }
        });
    }

    private void listDistrictByCityId(int cityId) {
        AddressAPIManager.listDistrictByCityId(cityId, TAG, new RetrofitCallBack<ListDistrictByCityIdResponse>() {
            @Override
            public void onSuccess(ListDistrictByCityIdResponse data) {
                if (data != null) {
                    districtCache.put(cityId, data.getDataList());
                    // District names are cached under the same city id as the objects, so the
                    // picker text and the list stay aligned.
                    districtNameCache.put(cityId, data.getDistrictNames());
                    districts = data.getDataList();
                    binding.districtPicker.setItems(data.getDistrictNames());
                }
            }

            @Override
            public void onError(CustomException e) {

            }
        });
    }

    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.cancel_btn) {
            dismiss();
        } else if (view.getId() == R.id.confirm_btn) {
            // Confirm does nothing until all three levels have loaded at least once.
            if (provinces == null || cities == null || districts == null) {
                return;
            }
            if (onChooseAddressListener != null) {
                // Each picker's selected index is taken as a position in the list currently held
                // for that level.
                onChooseAddressListener.onChoose(provinces.get(binding.provincePicker.getSelectedItem()),
                        cities.get(binding.cityPicker.getSelectedItem()),
                        districts.get(binding.districtPicker.getSelectedItem()));
            }
            dismiss();
        }
    };

    public interface OnChooseAddressListener {
        void onChoose(AddressProvince province, AddressCity city, AddressDistrict district);
    }
}
