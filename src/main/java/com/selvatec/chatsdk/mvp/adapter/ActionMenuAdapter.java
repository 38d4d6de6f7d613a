/*
 * Shows a list of ButtonInfo entries as action buttons, each captioned from the entry and coloured
 * with the shared message button text colour. Callers register listeners, and a tap on any row
 * calls every registered listener with that row's ButtonInfo. The list passed in is held by
 * reference, and setItems swaps it and redraws all rows.
 */
package com.selvatec.chatsdk.mvp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.config.MessageButtonColors;
import com.selvatec.chatsdk.databinding.ItemActionButtonBinding;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<ButtonInfo> buttonInfoList = new ArrayList<>();

    private MessageButtonColors buttonColors;

    private List<ItemClickListener> itemClickListeners = new ArrayList<>();

    public ActionMenuAdapter(LayoutInflater inflater, List<ButtonInfo> buttonInfoList, MessageButtonColors buttonColors) {
        this.inflater = inflater;
        // The caller's list is kept, not copied, so rows read whatever that list holds at the time
        // they bind.
        this.buttonInfoList = buttonInfoList;
        this.buttonColors = buttonColors;
    }

    public void setItems(List<ButtonInfo> buttonInfoList) {
        this.buttonInfoList = buttonInfoList;
        notifyDataSetChanged();
    }

    public void addItemClickListener(ItemClickListener itemClickListener) {
        // Duplicates by equals are ignored, so adding the same listener twice still yields one
        // call per tap.
        if (!itemClickListeners.contains(itemClickListener)) {
            itemClickListeners.add(itemClickListener);
        }
    }

    // call for click listeners
    private void notifyItemClick(ButtonInfo buttonInfo) {
        for (ItemClickListener listener : itemClickListeners) {
            listener.onActionMenuItemClick(buttonInfo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionButtonViewHolder(ItemActionButtonBinding.inflate(inflater));
    }

    /**
     * The cast holds because onCreateViewHolder only creates ActionButtonViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ActionButtonViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return buttonInfoList.size();
    }

    class ActionButtonViewHolder extends RecyclerView.ViewHolder {

        ItemActionButtonBinding buttonBinding;

        ActionButtonViewHolder(@NonNull ItemActionButtonBinding itemActionButtonBinding) {
            super(itemActionButtonBinding.getRoot());
            buttonBinding = itemActionButtonBinding;
        }

        void bind(int position) {
            ButtonInfo info = buttonInfoList.get(position);
            buttonBinding.textviewAction.setText(info.getCaption());
            buttonBinding.textviewAction.setTextColor(buttonColors.getMessageButtonTextColor());

            // The click handler is set again on every bind, so a recycled row reports the item it
            // now shows rather than an earlier one.
            itemView.setOnClickListener(view -> notifyItemClick(info));
        }

    }

    public interface ItemClickListener {
        void onActionMenuItemClick(ButtonInfo buttonInfo);
    }
}
