/*
 * Feeds a RecyclerView with order service items. getItemViewType reads each entity's own type
 * code, onCreateViewHolder inflates a video, image or footer layout for codes 1, 2 and 3 or a 1x1
 * empty view for any other code, and onBindViewHolder fills the holder from the entity at that
 * position. The most recently created video holder is kept in a field so that the public playback
 * methods can forward to it. Those methods do nothing until a video item has been created.
 */
package com.jd.lib.ordercenter.neworderdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.WareServiceVideo;
import com.jd.lib.ordercenter.neworderdetail.viewholder.ImageViewHolder;
import com.jd.lib.ordercenter.neworderdetail.viewholder.PlaceholderViewHolder;
import com.jd.lib.ordercenter.neworderdetail.viewholder.VideoViewHolder;
import com.jd.lib.ordercenter.neworderdetail.entity.BaseOrderServicesEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.ImageOrderServicesEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.VideoOrderServicesEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.ImageUtil;

import java.util.ArrayList;

public final class OrderServicesAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared by every method, where null counts as an empty list.
     */
    protected ArrayList<BaseOrderServicesEntity> entities;
    private BaseActivity activity;
    /**
     * Holds only the latest VideoViewHolder made by onCreateViewHolder; if the list has several
     * video items, earlier holders cannot be reached from here.
     */
    private VideoViewHolder videoHolder;

    public OrderServicesAdapter(BaseActivity activity, ArrayList<BaseOrderServicesEntity> entities) {
        this.entities = entities;
        this.activity = activity;
    }

    /**
     * Only swaps the reference and makes no notify call, so the RecyclerView shows the new list
     * only after the caller triggers a refresh.
     */
    public void setEntities(ArrayList<BaseOrderServicesEntity> entities) {
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = ImageUtil.inflate(R.layout.order_service_video_item, parent, false);
                // Stored before being returned so that the playback methods act on this holder.
                videoHolder = new VideoViewHolder(activity, view);
                holder = videoHolder;
                break;
            case 2:
                view = ImageUtil.inflate(R.layout.order_service_image_item, parent, false);
                holder = new ImageViewHolder(view);
                break;
            case 3:
                view = ImageUtil.inflate(R.layout.order_service_footer_item, parent, false);
                holder = new PlaceholderViewHolder(view);
                break;
            default:
                // 未知类型使用 1x1 的占位视图
                view = new View(activity);
                view.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                // onBindViewHolder binds nothing for such types, so this view stays empty.
                holder = new EmptyViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the entity instead of read from the holder, which is
        // why the instanceof checks below guard against a holder and entity that do not match.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                BaseOrderServicesEntity entity = entities.get(position);
                // A type code of 1 does not by itself make the entity a VideoOrderServicesEntity,
                // so both checks are needed. Binding runs even with null video data, but exposure
                // statistics are sent only when data exists.
                if (holder instanceof VideoViewHolder && entity instanceof VideoOrderServicesEntity) {
                    WareServiceVideo videoData = ((VideoOrderServicesEntity) entity).data;
                    ((VideoViewHolder) holder).bindVideo(videoData);
                    if (videoData != null) {
                        MtaStats.sendExposureWithLabel(activity, 21, videoData.exPoint, videoData.exParam);
                    }
                }
                break;
            case 2:
                if (holder instanceof ImageViewHolder) {
                    // Stays empty when the position is out of range or the entity is not an image
                    // entity, so loadImage is still called for every image holder.
                    String imgUrl = "";
                    if (entities != null && entities.size() > position) {
                        BaseOrderServicesEntity e = entities.get(position);
                        if (e instanceof ImageOrderServicesEntity) {
                            imgUrl = ((ImageOrderServicesEntity) e).data;
                        }
                    }
                    ((ImageViewHolder) holder).loadImage(imgUrl);
                }
                break;
            // Footer and unknown types have nothing to bind.
            case 3:
            default:
                break;
        }
    }

    public void play() {
        if (videoHolder != null) {
            videoHolder.pause();
        }
    }

    public void pause() {
        if (videoHolder != null) {
            videoHolder.resume();
        }
    }

    public void stop() {
        if (videoHolder != null) {
            videoHolder.destroy();
        }
    }

    public boolean isPlaying() {
        return videoHolder == null ? false : videoHolder.isFullScreen();
    }

    public void release() {
        if (videoHolder != null) {
            videoHolder.exitFullScreen();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no holders are created.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 4 is the fallback for a null list, an out-of-range position or a null entity; no case in
        // onCreateViewHolder matches it, so such positions get the empty holder. For example, with
        // 3 entities, position 5 returns 4.
        int type = 4;
        if (entities != null && entities.size() > position) {
            BaseOrderServicesEntity entity = entities.get(position);
            if (entity != null) {
                type = entity.getServicesEntityType();
            }
        }
        return type;
    }
}
