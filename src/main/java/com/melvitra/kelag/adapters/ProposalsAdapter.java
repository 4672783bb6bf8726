/*
 * Shows proposal strings in a RecyclerView and reports taps to the listener given to the
 * constructor. setData copies a list into the adapter's own list and redraws every row.
 * onBindViewHolder reads that list to set each row's text and click handler. ButterKnife fills the
 * row's proposal view when a holder is created.
 */
package com.melvitra.kelag.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;

import java.util.ArrayList;
import java.util.List;

public class ProposalsAdapter extends RecyclerView.Adapter<ProposalsAdapter.ProposalsViewHolder> {

    List<String> proposalList = new ArrayList<>();
    final OnProposalClickListener onProposalClickListener;

    public interface OnProposalClickListener {
        void onProposalClicked(String proposal);
    }

    public ProposalsAdapter(OnProposalClickListener onProposalClickListener) {
        this.onProposalClickListener = onProposalClickListener;
    }

    @NonNull
    @Override
    public ProposalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProposalsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_proposals, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProposalsViewHolder holder, int position) {

        // A position outside the list leaves the row's previous text and listener untouched.
        if (position >= 0 && position < proposalList.size()) {

            final String proposal = proposalList.get(position);
            holder.proposal.setText(proposal);
            // Each bind installs a new listener that captures this row's string. A recycled row
            // therefore reports the proposal it shows now, not an earlier one.
            holder.proposal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProposalClickListener.onProposalClicked(proposal);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return proposalList.size();
    }

    public class ProposalsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.proposal) TextView proposal;

        public ProposalsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<String> proposalList) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        // Because the items are copied, later changes to the caller's list do not reach the
        // adapter.
        if (proposalList == null)
            return;
        this.proposalList.clear();
        this.proposalList.addAll(proposalList);

        notifyDataSetChanged();
    }
}
