/*
 * Shows dance videos as item_home_video rows with a title and a thumbnail loaded by Glide. One
 * shared RequestOptions with rounded corners is built in the initializer and applied to every
 * thumbnail. Replacing it through setRequestOptions affects only rows bound afterwards.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.DanceBean;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    private RequestOptions requestOptions;

    {
        // Glide's RoundedCorners radius is in pixels, so corners are 20 px regardless of screen
        // density.
        requestOptions = (RequestOptions) new RequestOptions().transform(new MultiTransformation<>(new RoundedCorners(20)));
    }

    public HomeVideoAdapter() {
        super(R.layout.item_home_video, null);
    }

    public final RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public final void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }

    @Override
    public void convert(BaseViewHolder holder, DanceBean item) {
        ImageView imageView = holder.getView(R.id.iv_thumb);
        ((TextView) holder.getView(R.id.tv_video_title)).setText(item.getTitle());
        ((RequestBuilder) Glide.with(getContext()).load(item.getThumb()).apply(this.requestOptions).placeholder(R.color.color_image_default)).into(imageView);
    }
}
