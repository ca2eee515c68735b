/*
 * Only inflates life_ruler, after BaseActivity.onCreate has styled the system bars.
 */
package com.mbridge.msdk.reward.player;

import android.os.Bundle;

import com.xiaomi.mipush.sdk.BaseActivity;
import com.zentevan.enttrace.R;

/**
 * 尺子：全屏刻度尺，拖动两条指示线量长宽
 */
public final class MBRewardVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_ruler);
    }
}
