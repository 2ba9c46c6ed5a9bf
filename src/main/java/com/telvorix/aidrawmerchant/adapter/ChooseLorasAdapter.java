/*
 * Lists lora profiles as cards showing photo, name, gender, age, height and weight, each with a
 * select button. setData replaces the list reference and redraws. onBindViewHolder puts each field
 * into a format string, with a fixed fallback label when the value is missing. The select button
 * passes the bound record to the callback set through setOnLoraChooseCallback.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewChooseLoraBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawBabyLoraVO;

import java.util.Objects;

import java.util.List;

public class ChooseLorasAdapter extends RecyclerView.Adapter<ChooseLorasAdapter.ChooseLoraHolder> {

    private Context context;
    /**
     * Null until setData is called; getItemCount counts that as zero rows.
     */
    private List<AiDrawBabyLoraVO> loraVOS;
    private OnLoraChooseCallback onLoraChooseCallback;

    public ChooseLorasAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AiDrawBabyLoraVO> loraVOS) {
        this.loraVOS = loraVOS;
        notifyDataSetChanged();
    }

    public void setOnLoraChooseCallback(OnLoraChooseCallback onLoraChooseCallback) {
        this.onLoraChooseCallback = onLoraChooseCallback;
    }

    @NonNull
    @Override
    public ChooseLoraHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewChooseLoraBinding binding = ItemViewChooseLoraBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChooseLoraHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseLoraHolder holder, int position) {
        AiDrawBabyLoraVO loraVO = loraVOS.get(position);
        // A null entry returns before any view or listener is set.
        if (loraVO == null) {
            return;
        }
        holder.binding.photoIv.setImage(loraVO.getPhotoUrl());
        // A null or empty title is replaced by a fixed placeholder before it is formatted into
        // R.string.lora_name.
        holder.binding.nameTv.setText(context.getString(R.string.lora_name, TextUtils.isEmpty(loraVO.getTitle()) ? "暂无" : loraVO.getTitle()));
        // Objects.equals boxes the literal and never unboxes getGender, so a null gender falls
        // through to the last branch instead of throwing. Values 0 and 1 pick fixed labels, and
        // any other value gets the unknown label.
        if (Objects.equals(0,loraVO.getGender())) {
            holder.binding.genderTv.setText(context.getString(R.string.lora_gender, "男"));
        } else if (Objects.equals(1,loraVO.getGender())) {
            holder.binding.genderTv.setText(context.getString(R.string.lora_gender, "女"));
        } else {
            holder.binding.genderTv.setText(context.getString(R.string.lora_gender, "未知"));
        }
        if (loraVO.getAge() == null) {
            holder.binding.ageTv.setText(context.getString(R.string.lora_age, "未知"));
        } else {
            // The unit is appended before formatting; for example, a height of 120 becomes "120cm"
            // inside R.string.lora_height.
            holder.binding.ageTv.setText(context.getString(R.string.lora_age, loraVO.getAge() + "岁"));
        }
        if (loraVO.getHeight() == null) {
            holder.binding.heightTv.setText(context.getString(R.string.lora_height, "暂无"));
        } else {
            holder.binding.heightTv.setText(context.getString(R.string.lora_height, loraVO.getHeight() + "cm"));
        }
        if (loraVO.getWeight() == null) {
            holder.binding.weightTv.setText(context.getString(R.string.lora_weight, "暂无"));
        } else {
            holder.binding.weightTv.setText(context.getString(R.string.lora_weight, loraVO.getWeight() + "kg"));
        }

        // The lambda captures this bind's record, so a tap reports the record currently shown even
        // after the holder is recycled and rebound. The callback is read at tap time.
        holder.binding.selectedBtn.setOnClickListener(view -> {
            if (onLoraChooseCallback != null) {
                onLoraChooseCallback.onSelected(loraVO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return loraVOS == null ? 0 : loraVOS.size();
    }

    class ChooseLoraHolder extends BaseViewHolder<ItemViewChooseLoraBinding> {

        public ChooseLoraHolder(@NonNull ItemViewChooseLoraBinding binding) {
            super(binding);
        }
    }

    public interface OnLoraChooseCallback {
        void onSelected(AiDrawBabyLoraVO loraVO);
    }
}
