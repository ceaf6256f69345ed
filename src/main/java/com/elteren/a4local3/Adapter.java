/*
 * Shows two parallel string lists as RecyclerView rows. Each row is inflated from the fourlocal
 * layout, and its ViewHolder finds both TextViews once, so binding a position only sets their
 * text.
 */
package com.elteren.a4local3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    int numEle;

    List<String> description;
    List<String> change;

    /**
     * Keeps references to the given lists rather than copying them.
     */
    public Adapter(List<String> des, List<String> ch) {
        this.description = des;
        this.change = ch;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourlocal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.trans_des.setText(description.get(position));
        holder.trans_ch.setText(change.get(position));

    }

    @Override
    public int getItemCount() {

        // The row count comes from description alone, so change must hold at least as many
        // entries, or binding a row past its end throws.
        return description.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView trans_ch;
        TextView trans_des;

        public ViewHolder(View itemView) {
            super(itemView);

            trans_ch = itemView.findViewById(R.id.trans_change);

            trans_des = itemView.findViewById(R.id.trans_description);

        }
    }
}
