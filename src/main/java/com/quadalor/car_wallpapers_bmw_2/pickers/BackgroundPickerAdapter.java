/*
 * Shows one image per drawable resource id and reports taps by list position. Each holder
 * remembers the position it was last bound to. Its button's click listener passes that position to
 * the listener given at construction, which for BackgroundPickerActivity ends the pick.
 */
package com.quadalor.car_wallpapers_bmw_2.pickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalor.car_wallpapers_bmw_2.R;

public class BackgroundPickerAdapter extends RecyclerView.Adapter<BackgroundPickerAdapter.BackgroundViewHolder> {

    public interface BackgroundPickerListener {
        void onBackgroundSelected(int index);
    }

    private Context ctx;
    private int[] images;
    private BackgroundPickerListener listener;

    public BackgroundPickerAdapter(Context ctx, int[] images, BackgroundPickerListener listener) {
        this.ctx = ctx;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty id array gives an empty grid.
        return images.length;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int i) {
        // Stored on every bind because holders are recycled; a click then reports the item the
        // holder currently shows, not the one it was created for.
        holder.position = i;
        holder.imageView.setImageResource(images[i]);
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_background_chooser, null);

        return new BackgroundViewHolder(view);
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;
        /**
         * Set only in onBindViewHolder, so it always matches the row being displayed.
         */
        private int position;

        public BackgroundViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.item_background_chooser_img);
            // Clicks are taken on the separate button layout view, not on the image view itself.
            itemView.findViewById(R.id.item_background_chooser_layout_btn)
                    .setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View view) {
            listener.onBackgroundSelected(position);
        }
    }
}
