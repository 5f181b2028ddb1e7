/*
 * Shows a list of MahabharatVideo items in a RecyclerView, each row with its title and a
 * Glide-loaded thumbnail built from the video id, and reports taps through the OnClickVideoList
 * callback. onBindViewHolder stores the row's video in the holder through bindData, so the click
 * listeners, which are set once in the holder constructor, report the video the reused row
 * currently shows. updateData swaps the backing list and redraws every row.
 */
package com.garlavia.mahabharat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavia.mahabharat.R;
import com.garlavia.mahabharat.models.MahabharatVideo;
import com.bumptech.glide.Glide;

import java.util.List;

public class VideoCategoryListAdapter extends RecyclerView.Adapter<VideoCategoryListAdapter.MyViewHolder> {
    private Context context;
    private OnClickVideoList onClickVideoList;
    /**
     * Backing list: its size is the item count and positions index straight into it, so it must
     * not be null.
     */
    private List<MahabharatVideo> ramayanVideoList;

    public VideoCategoryListAdapter(Context context, List<MahabharatVideo> ramayanVideoList, OnClickVideoList onClickVideoList){
        this.context=context;
        this.ramayanVideoList=ramayanVideoList;
        this.onClickVideoList=onClickVideoList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the callback
        // goes to the holder so its listeners can report taps.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_new, parent, false), onClickVideoList);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MahabharatVideo ramayanVideo = ramayanVideoList.get(position);
        // Must run on every bind because holders are recycled: without it a reused row would
        // report the video it showed before.
        holder.bindData(ramayanVideo);
        holder.txtTitle.setText(ramayanVideo.getTitle());
        String id = ramayanVideo.getVideo_id();

        // Glide is tied to the adapter's context and loads the thumbnail for this id into the
        // row's image view, replacing any image left from an earlier binding.
        Glide.with(context)
                .load("https://img.youtube.com/vi/" + id + "/mqdefault.jpg")
                .into(holder.imgView);
    }

    @Override
    public int getItemCount() {
        return ramayanVideoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public ImageView imgView;
        public ProgressBar pb;
        private CardView cardView;
        public MahabharatVideo ramayanVideo;
        public MyViewHolder(View view, OnClickVideoList onClickVideoList) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_view_video_title);
            imgView = view.findViewById(R.id.img_view_video);
            cardView = view.findViewById(R.id.card_view);
            pb = view.findViewById(R.id.progress_bar);

            // Each listener reads the ramayanVideo field at click time, not at construction, so it
            // always sends whatever bindData stored last.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickVideoList.onClickOnVideo(ramayanVideo);
                }
            });
            // The title and image get the same listener as the whole row, so a tap on either
            // reports the same bound video.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickVideoList.onClickOnVideo(ramayanVideo);
                }
            });
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickVideoList.onClickOnVideo(ramayanVideo);
                }
            });
        }
        public void bindData(MahabharatVideo ramayanVideo){
            this.ramayanVideo=ramayanVideo;
        }
    }

    /**
     * Keeps the given list reference as is, then notifyDataSetChanged rebinds all rows because no
     * per-item change is worked out.
     */
    public void updateData(List<MahabharatVideo> ramayanVideoList){
        this.ramayanVideoList=ramayanVideoList;
        notifyDataSetChanged();
    }
    /**
     * Passed in through the constructor; receives the video bound to the tapped row.
     */
    public interface OnClickVideoList{
        public void onClickOnVideo(MahabharatVideo ramayanVideo);
    }
}
