/*
 * RecyclerView adapter that shows the titles held in a SortedListWrapper of choices and gives each
 * row a click listener tied to the choice bound there.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.SortedListWrapper;

public class ChoiceListAdapter extends RecyclerView.Adapter {
    public SortedListWrapper<ChoiceData.Choice> choices;
    public ChoiceCallback listener;

    /**
     * Declares no methods; ChoiceClickListener casts the stored callback to TimeZoneListActivity,
     * so that is the type it must be.
     */
    public interface ChoiceCallback {
    }

    public ChoiceListAdapter(SortedListWrapper<ChoiceData.Choice> choices, ChoiceCallback listener) {
        this.choices = choices;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return choices.size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        // The wrapper may hand back null for a slot it has not filled yet; such a row reads
        // "loading" and its listener holds null, which ChoiceClickListener ignores.
        ChoiceData.Choice choice = choices.get(position);

        String title = choice == null ? "loading" : choice.title;
        choiceHolder.titleText.setText(title);
        // A fresh listener on every bind keeps a recycled row from acting on the choice it showed
        // before.
        choiceHolder.itemView.setOnClickListener(new ChoiceClickListener(this, choice));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View choiceItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_item, parent, false);
        return new ChoiceHolder(choiceItemView);
    }

    public class ChoiceHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ChoiceHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }
}
