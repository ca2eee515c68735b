/*
 * Shows the battery level as a progress ring and a percentage text, with a different ring colour
 * while charging or full, and refreshes both from battery broadcasts. The receiver is registered
 * in onResume and removed in onPause, so updates arrive only while the screen is in front. Both
 * the sticky result of registering and every later broadcast go through showBattery. Three buttons
 * open other screens, and the first one passes RECORD_TYPE as the record type.
 */
package com.xiaomi.mipush.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.widget.Button

import cn.jpush.android.api.InstrumentedListActivity
import com.valratra.im.uikit.internal.preview.GifPreviewActivity
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity

import com.zentevan.enttrace.R
import com.zentevan.enttrace.views.BatteryCountProgressView
import com.zentevan.enttrace.views.ShiningFontView

/** 电池：电量刻度环和闪光的百分比，充电时换色；随电量广播更新 */
class BridgeActivity : BaseActivity() {

    companion object {
        /**
         * Record type value that the first button hands to the records screen.
         */
        const val RECORD_TYPE = "electricity"
    }

    private lateinit var batteryView: BatteryCountProgressView
    private lateinit var percentText: ShiningFontView

    /**
     * Registered in onResume and unregistered in onPause; a registration without its matching
     * unregister would leak the receiver.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showBattery(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_battery)
        batteryView = requireViewById<BatteryCountProgressView>(R.id.life_battery_view)
        percentText = requireViewById<ShiningFontView>(R.id.life_battery_percent)
        requireViewById<Button>(R.id.life_battery_records).setOnClickListener {
            // the records screen reads its type under its own (hidden) extra key
            startActivity(Intent(this, InstrumentedListActivity::class.java)
                .putExtra(InstrumentedListActivity.xorToString(byteArrayOf(), byteArrayOf()), RECORD_TYPE))
        }
        requireViewById<Button>(R.id.life_battery_appliances).setOnClickListener {
            startActivity(Intent(this, GifPreviewActivity::class.java))
        }
        requireViewById<Button>(R.id.life_battery_prices).setOnClickListener {
            startActivity(Intent(this, ImagePreviewActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last broadcast at once
        // and the screen is filled before the next change arrives; a null result only skips that
        // first draw.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { showBattery(it) }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(batteryReceiver)
    }

    private fun showBattery(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // A missing level (default -1) or a zero scale returns early and leaves the last shown
        // values in place, so there is no division by zero and no negative value on screen.
        if (level < 0 || scale <= 0) return
        // Fraction from 0 to 1. For example, level 57 with scale 100 gives 0.57, which is shown as
        // 57 below.
        val percent = level / scale.toFloat()
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // A full battery still counts as charging, so it keeps the charging colour.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        batteryView.percent = percent
        batteryView.setPbColor(getColor(if (charging) R.color.life_battery_charging else R.color.life_battery_level))
        percentText.text = getString(R.string.life_battery_percent, Math.round(percent * 100))
    }
}
