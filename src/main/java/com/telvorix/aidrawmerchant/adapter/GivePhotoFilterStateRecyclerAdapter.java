/*
 * Lists state labels with a single highlighted position and sends the tapped index to an
 * IntConsumer. mSelectedPosition starts at 0, so the first label shows as selected until
 * setSelected or a tap moves it. setData, setSelected and taps all redraw every row.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewGivePhotoFilterStateRecyclerBinding;

import java.util.List;
import java.util.function.IntConsumer;

public class GivePhotoFilterStateRecyclerAdapter extends RecyclerView.Adapter<GivePhotoFilterStateRecyclerAdapter.StateViewHolder> {
    private IntConsumer mConsumer;
    private List<String> mStates;
    /**
     * An index outside the list's range leaves no row highlighted.
     */
    private int mSelectedPosition;

    public void setData(List<String> states){
        mStates = states;
        notifyDataSetChanged();
    }

    public void setSelected(int selectedPosition){
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public GivePhotoFilterStateRecyclerAdapter() {
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateViewHolder(ItemViewGivePhotoFilterStateRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StateViewHolder holder, int position) {
        // getItemCount returns 0 while mStates is null, so bind is reached only after setData
        // supplies a list.
        String state = mStates.get(position);
        holder.binding.stateTv.setSelected(mSelectedPosition == position);
        holder.binding.stateTv.setText(state);
        holder.binding.stateTv.setOnClickListener(view-> {
            // Reads the holder's current position instead of the captured one. This can be
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            mSelectedPosition = holder.getBindingAdapterPosition();
            // Unlike a guarded toggle, tapping the already-selected label still reports its index
            // to the consumer.
            if (mConsumer != null) {
                mConsumer.accept(mSelectedPosition);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mStates == null ? 0 : mStates.size();
    }

    public void setOnStateConsumer(IntConsumer consumer) {
        mConsumer = consumer;
    }

    static class StateViewHolder extends BaseViewHolder<ItemViewGivePhotoFilterStateRecyclerBinding> {

        public StateViewHolder(ItemViewGivePhotoFilterStateRecyclerBinding binding) {
            super(binding);
        }
    }
}
