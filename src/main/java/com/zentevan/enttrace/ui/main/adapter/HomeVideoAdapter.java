package com.zentevan.enttrace.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.DanceBean;

import unnamed.i1i11111iIiiIi;
import unnamed.i1iIi1i111iiI;
import unnamed.iiIii11iI1ii;
import unnamed.llLlLlLlllLllLllL1;
import unnamed.mmMmmMmnnnmn;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    private i1i11111iIiiIi cache;

    {
        llLlLlLlllLllLllL1 options = new i1i11111iIiiIi().llL1ll111llLll(new i1iIi1i111iiI<>(new iiIii11iI1ii(20)));
        cache = (i1i11111iIiiIi) options;
    }

    public HomeVideoAdapter() {
        super(R.layout.item_home_video, null);
    }

    public final i1i11111iIiiIi getCache() {
        return cache;
    }

    public final void setCache(i1i11111iIiiIi imageCache) {
        cache = imageCache;
    }

    @Override
    public void convert(BaseViewHolder holder, DanceBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_thumb);
        ((TextView) holder.getView(R.id.tv_video_title)).setText(item.getTitle());
        ((mmMmmMmnnnmn) Glide.with(getContext()).oOooOoOoOOoooOOoOO(item.getThumb()).llLlLll1lLl1llLlL(this.cache).nmnnnNnNnNnnNmnnnN(R.color.color_image_default)).l1llLlLllL1llLl1(imageView);
    }
}
