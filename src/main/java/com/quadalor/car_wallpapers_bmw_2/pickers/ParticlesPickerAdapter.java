/*
 * Shows one image per drawable resource id and reports taps by list position. Each holder
 * remembers the position it was last bound to. Its button's click listener passes that position to
 * the listener given at construction, which for ParticlesPickerActivity ends the pick.
 */
package com.quadalor.car_wallpapers_bmw_2.pickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesPickerAdapter extends RecyclerView.Adapter<ParticlesPickerAdapter.ParticlesViewHolder> {

    public interface ParticlesPickerListener {
        void onParticleSelected(int index);
    }

    private Context ctx;
    private int[] images;
    private ParticlesPickerListener listener;

    public ParticlesPickerAdapter(Context ctx, int[] images, ParticlesPickerListener listener) {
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
    public void onBindViewHolder(ParticlesViewHolder holder, int i) {
        // Stored on every bind because holders are recycled; a click then reports the item the
        // holder currently shows, not the one it was created for.
        holder.position = i;
        holder.imageView.setImageResource(images[i]);
    }

    @Override
    public ParticlesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_particle_chooser, null);

        return new ParticlesViewHolder(view);
    }

    public class ParticlesViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;
        /**
         * Set only in onBindViewHolder, so it always matches the row being displayed.
         */
        private int position;

        public ParticlesViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.item_particle_chooser_img);
            // Clicks are taken on the separate button layout view, not on the image view itself.
            itemView.findViewById(R.id.item_particle_chooser_layout_btn)
                    .setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View view) {
            listener.onParticleSelected(position);
        }
    }
}
