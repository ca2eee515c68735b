/*
 * Shows one stored schedule item in detail, picked by a long id that arrives as an intent extra,
 * and lets the user mark it completed, delete it after a confirmation dialog, or open another
 * activity to edit it. onCreate reads the id, binds the views, loads the item from ScheduleStore
 * and only then attaches listeners. The item is reloaded on every resume and after an OK result
 * from the editor. The held scheduleItem is replaced whenever it is reloaded or changed, so the
 * handlers act on the latest copy. Every text key and message is produced by decodeString.
 */
package com.umeng.message.notify

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.zentevan.enttrace.R
import com.zentevan.enttrace.entity.ScheduleItem
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity
import com.xiaomi.mipush.sdk.BaseActivity

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.ScheduleStore

class UPushMessageNotifyActivity : BaseActivity() {

    companion object {
        /**
         * Built from the same arrays that start and onCreate pass for the id extra, so all three
         * yield the same key.
         */
        val EXTRA_KEY: String = decodeString(byteArrayOf(), byteArrayOf())
        const val REQUEST_EDIT = 1001

        /**
         * Each call site passes fresh arrays because xorBytes overwrites its first argument, so a
         * shared array would come back changed after its first decode.
         */
        fun decodeString(bs: ByteArray, bs1: ByteArray): String {
            val bs2 = xorBytes(bs, bs1)
            return String(bs2, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed.
        fun xorBytes(bs: ByteArray, bs1: ByteArray): ByteArray {
            val dataLength = bs.size
            val keyLength = bs1.size
            var i = 0
            var keyIndex = 0
            // The two name lengths cancel, so the loop runs exactly once per data byte; with 5
            // data bytes and a 2-byte key the key indexes used are 0,1,0,1,0.
            while (i < (UPushMessageNotifyActivity::class.java.name.length + dataLength - UPushMessageNotifyActivity::class.java.name.length)) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                bs[i] = (bs[i].toInt() xor bs1[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
            return bs
        }

        /**
         * The extra key here must match the one onCreate reads, or the new screen sees the -1
         * default and closes.
         */
        fun start(context: Context, scheduleId: Long) {
            val intent = Intent(context, UPushMessageNotifyActivity::class.java)
            intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), scheduleId)
            context.startActivity(intent)
        }
    }

    var scheduleItem: ScheduleItem? = null
    /**
     * -1 marks that no id was supplied; onCreate and onResume test for it.
     */
    var scheduleId: Long = -1

    val dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, Locale.getDefault()) // blank pattern: the framework's date-time format
    val timeFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    lateinit var closeButton: ImageView
    lateinit var editView: TextView
    lateinit var titleView: TextView
    lateinit var startTimeView: TextView
    lateinit var endTimeView: TextView
    lateinit var remindTimeView: TextView
    lateinit var repeatTypeView: TextView
    lateinit var categoryView: TextView
    lateinit var completedCheckBox: CheckBox
    lateinit var endTimeContainer: LinearLayout
    lateinit var deleteButton: TextView

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_schedule_detail)

        // initViews must run before loadSchedule because bindItem writes into the lateinit view
        // fields.
        scheduleId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)
        if (scheduleId == -1L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        initViews()
        loadSchedule()
        // Listeners are attached after the first bind, so setting the checkbox during that bind
        // triggers no store update.
        bindListeners()
    }

    public override fun onResume() {
        super.onResume()
        // On first launch this follows onCreate's load, so the store is read twice.
        if (scheduleId != -1L) {
            loadSchedule()
        }
    }

    fun initViews() {
        closeButton = findViewById(R.id.iv_close)
        editView = findViewById(R.id.tv_preview)
        titleView = findViewById(R.id.tv_title)
        startTimeView = findViewById(R.id.tv_start_time)
        endTimeView = findViewById(R.id.tv_end_time)
        remindTimeView = findViewById(R.id.tv_remind_time)
        repeatTypeView = findViewById(R.id.tv_repeat_type)
        categoryView = findViewById(R.id.tv_category)
        completedCheckBox = findViewById(R.id.cb_completed)
        endTimeContainer = findViewById(R.id.layout_end_time)
        deleteButton = findViewById(R.id.tv_delete)
    }

    fun bindListeners() {
        closeButton.setOnClickListener { finish() }
        editView.setOnClickListener { openEditor() }
        deleteButton.setOnClickListener { showDeleteConfirmDialog() }
        // On reloads bindItem sets the box to the stored value, which already equals
        // scheduleItem's flag, so the inequality check stops a redundant write.
        completedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val item = scheduleItem
            if (item != null && item.isCompleted != isChecked) {
                // Saves a copy with only the completion flag changed and keeps it as the current
                // item, so the next toggle compares against the new state.
                val updated = item.copy(isCompleted = isChecked)
                ScheduleStore.INSTANCE.updateItem(this, updated)
                scheduleItem = updated
                Toast.makeText(
                    this,
                    if (isChecked) decodeString(byteArrayOf(), byteArrayOf())
                    else decodeString(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun loadSchedule() {
        val items = ScheduleStore.INSTANCE.loadItems(this)
        // Linear search by id; if the item was removed elsewhere, the lookup finds nothing and the
        // screen closes with a message.
        scheduleItem = items.firstOrNull { it.id == scheduleId }

        val item = scheduleItem
        if (item == null) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        bindItem(item)
    }

    fun bindItem(item: ScheduleItem) {
        titleView.text = item.title
        startTimeView.text = dateFormat.format(Date(item.startTime))

        // The end-time row is shown only for a positive timestamp; null or 0 hides the whole row.
        if (item.endTime != null && item.endTime > 0) {
            endTimeView.text = dateFormat.format(Date(item.endTime))
            endTimeContainer.visibility = View.VISIBLE
        } else {
            endTimeContainer.visibility = View.GONE
        }

        remindTimeView.text = dateFormat.format(Date(item.remindTime))
        repeatTypeView.text = item.repeatType
        categoryView.text = item.category
        completedCheckBox.isChecked = item.isCompleted
    }

    fun openEditor() {
        val item = scheduleItem ?: return

        // Sends a boolean true and the item id, and uses REQUEST_EDIT so onActivityResult can tell
        // this result apart from others.
        val intent = Intent(this, PicturePreviewActivity::class.java).apply {
            putExtra(
                decodeString(byteArrayOf(), byteArrayOf()),
                true,
            )
            putExtra(
                decodeString(byteArrayOf(), byteArrayOf()),
                item.id,
            )
        }
        startActivityForResult(intent, REQUEST_EDIT)
    }

    fun showDeleteConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle(decodeString(byteArrayOf(), byteArrayOf()))
            .setMessage(decodeString(byteArrayOf(), byteArrayOf()))
            .setPositiveButton(decodeString(byteArrayOf(), byteArrayOf())) { _, _ ->
                deleteSchedule()
            }
            .setNegativeButton(decodeString(byteArrayOf(), byteArrayOf()), null)
            .show()
    }

    fun deleteSchedule() {
        // Does nothing if no item is loaded.
        val item = scheduleItem ?: return

        ScheduleStore.INSTANCE.removeItemById(this, item.id)
        Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        // RESULT_OK lets a caller that started this screen for a result know the item was removed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the editor triggers a reload; cancelling leaves the shown data as
        // it was.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            loadSchedule()
        }
    }
}
