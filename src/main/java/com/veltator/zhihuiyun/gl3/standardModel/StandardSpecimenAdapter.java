/*
 * Shows specimen cubes in a RecyclerView as colored text cells and forwards cell clicks. Each
 * bound cell takes its specimen's color as background and a label. It stores the specimen as the
 * view's tag and uses the adapter itself as click listener. onClick reads that tag back and passes
 * it to the OnSpecimenListener.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;

import java.util.ArrayList;

public class StandardSpecimenAdapter extends RecyclerView.Adapter<StandardSpecimenAdapter.SpecimenViewHolder> implements
        View.OnClickListener {

    private Context mContext;
    private ArrayList<SpecimenCube> mSpecimens = new ArrayList<>();
    private OnSpecimenListener mListener;

    public StandardSpecimenAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so callers must call a notify method
     * for the change to show.
     */
    public void setSpecimens(ArrayList<SpecimenCube> specimens) {
        mSpecimens = specimens;
    }

    public void setListener(OnSpecimenListener listener) {
        mListener = listener;
    }

    public interface OnSpecimenListener {
        void onSpecimenClick(View v, SpecimenCube specimen);
    }

    @Override
    public SpecimenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecimenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_3d_gird_specimen, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecimenViewHolder holder, int position) {
        SpecimenCube specimen = mSpecimens.get(position);
        int color = specimen.getColor();
        // Color 0 marks an empty cell: it gets a transparent background and no text.
        if (color == 0) {
            color = ContextCompat.getColor(mContext, R.color.transparent);
            holder.ivSpecimen.setText("");
        } else {
            // The first cell of a layer shows the layer and position, so layer 3 reads "3.1".
            // Other cells show the name, index + 1, such as "6" for index 5.
            if (specimen.getIndex() == 0) {//首位是层号
                holder.ivSpecimen.setText(specimen.getLayer() + ".1");
            } else {
                holder.ivSpecimen.setText(specimen.getName());
            }
        }
        holder.ivSpecimen.setBackgroundColor(color);

        // The tag carries the specimen to onClick, which lets a single listener serve every cell.
        holder.ivSpecimen.setTag(specimen);
        holder.ivSpecimen.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mSpecimens.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (mListener != null) {
            mListener.onSpecimenClick(v, (SpecimenCube) v.getTag());
        }
    }

    public class SpecimenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_specimen)
        TextView ivSpecimen;

        public SpecimenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
