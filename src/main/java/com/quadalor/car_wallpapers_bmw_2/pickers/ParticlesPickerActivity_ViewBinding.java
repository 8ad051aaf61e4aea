/*
 * ButterKnife view binding for ParticlesPickerActivity: the constructor finds the RecyclerView by
 * id in the given root and stores it in mRecyclerView, and unbind nulls it.
 */
package com.quadalor.car_wallpapers_bmw_2.pickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesPickerActivity_ViewBinding implements Unbinder {
    private ParticlesPickerActivity target;

    public ParticlesPickerActivity_ViewBinding(ParticlesPickerActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.particle_chooser_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ParticlesPickerActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
