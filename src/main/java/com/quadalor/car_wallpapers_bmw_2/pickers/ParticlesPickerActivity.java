/*
 * Lets the user pick a particle image from a four-column grid and returns the chosen index to the
 * activity that started it. onCreate inflates the layout, binds the list through ButterKnife, and
 * gives a ParticlesPickerAdapter the particle resource ids with this activity as its listener. A
 * tap reaches onParticleSelected, which sets RESULT_OK with the index and finishes.
 */
package com.quadalor.car_wallpapers_bmw_2.pickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadalor.car_wallpapers_bmw_2.R;
import com.quadalor.car_wallpapers_bmw_2.ResourceIds;

public class ParticlesPickerActivity extends AppCompatActivity implements
        ParticlesPickerAdapter.ParticlesPickerListener {

    @BindView(R.id.particle_chooser_list)
    protected RecyclerView mRecyclerView;

    private Unbinder binding;
    private ParticlesPickerAdapter adapter;

    /**
     * The index is the zero-based grid position, in the order of the ResourceIds.getParticleIds
     * array.
     */
    @Override
    public void onParticleSelected(final int index) {
        Intent intent = new Intent();
        intent.putExtra("extra_particle_type", index);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_particle_chooser);
        binding = ButterKnife.bind(this);

        // A touch outside finishes without setting a result, so the caller receives a cancel.
        setFinishOnTouchOutside(true);

        adapter = new ParticlesPickerAdapter(this,
                ResourceIds.getParticleIds(this), this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound list field before the activity is torn down.
        binding.unbind();

        super.onDestroy();
    }

}
