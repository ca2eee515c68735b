/*
 * Shows one stored wish item and lets the user edit it, toggle its completion or delete it.
 * Callers open it through start(), which puts the wish id in the intent; onCreate reads that id,
 * binds the views, wires the buttons and loads the item from WishStore. Editing launches
 * MWActivity for a result and reloads the item when it returns RESULT_OK. Toggling and deleting
 * write to WishStore first, then update the screen or close it. All labels, messages and extra
 * keys come from decodeString.
 */
package com.mbridge.msdk.out

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.veltelio.common.base.MWActivity
import com.zentevan.enttrace.R
import com.zentevan.enttrace.entity.WishItem
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.WishStore

class LoadingActivity : AppCompatActivity() {

    private lateinit var ivBack: ImageView
    private lateinit var tvWishTitle: TextView
    private lateinit var tvWishContent: TextView
    private lateinit var tvTags: TextView
    private lateinit var tvCreatedTime: TextView
    private lateinit var tvStatus: TextView
    private lateinit var ivStatus: ImageView
    private lateinit var btnEdit: Button
    private lateinit var btnComplete: Button
    private lateinit var btnDelete: Button
    
    /**
     * -1 is the "no id" marker: getLongExtra returns it when the extra is missing, and
     * loadWishData closes the screen when it sees it.
     */
    private var wishId: Long = -1
    /**
     * Cached copy of the loaded item; it stays null until a matching id is found, and
     * toggleWishStatus does nothing while it is null.
     */
    private var wishItem: WishItem? = null
    private val dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, Locale.getDefault()) // blank pattern: the framework's date-time format
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nmmnmmnmnNnNnNn)
        
        // 获取传递的心愿ID
        wishId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)
        
        // Must run before the next two calls, since both touch lateinit views and reading one
        // before assignment throws UninitializedPropertyAccessException.
        initViews()
        setupClickListeners()
        loadWishData()
    }
    
    private fun initViews() {
        ivBack = findViewById(R.id.mmMmmnmnnmmmMn)
        tvWishTitle = findViewById(R.id.mmMmmMnmnmmmMmMmM)
        tvWishContent = findViewById(R.id.mmMmMmMmnnmmmnmM)
        tvTags = findViewById(R.id.l1lLll1lL1ll1lL)
        tvCreatedTime = findViewById(R.id.nnNnNnNnmmnNnmn)
        tvStatus = findViewById(R.id.nmnNnmnNnNnnnNnNm)
        ivStatus = findViewById(R.id.nnNnNnmmnmmnmn)
        btnEdit = findViewById(R.id.oOOOOoOOooOoOooOoOo)
        btnComplete = findViewById(R.id.iiIiIiI11iiI1i1)
        btnDelete = findViewById(R.id.nnNnNnNnnnNnnmnN)
    }
    
    private fun loadWishData() {
        if (wishId == -1L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        
        // 加载心愿数据
        wishItem = WishStore.getItems(this).find { it.id == wishId }
        
        wishItem?.let { wish ->
            tvWishTitle.text = wish.content
            tvWishContent.text = wish.content
            
            // 显示标签
            if (wish.tags.isNotEmpty()) {
                // Each tag gets a "#" prefix before joining, so tags ["a", "b"] become "#a", the
                // separator, then "#b".
                tvTags.text = wish.tags.joinToString(decodeString(byteArrayOf(), byteArrayOf())) { "#$it" }
                tvTags.visibility = android.view.View.VISIBLE
            } else {
                tvTags.visibility = android.view.View.GONE
            }
            
            // 显示创建时间
            tvCreatedTime.text = decodeString(byteArrayOf(), byteArrayOf()) + dateFormat.format(Date(wish.createdAt))
            
            // 显示状态
            updateStatusDisplay(wish.isCompleted)
        } ?: run {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    
    private fun setupClickListeners() {
        ivBack.setOnClickListener { finish() }
        
        btnEdit.setOnClickListener {
            // 跳转到编辑页面
            val intent = Intent(this, MWActivity::class.java).apply {
                putExtra(decodeString(byteArrayOf(), byteArrayOf()), true)
                putExtra(decodeString(byteArrayOf(), byteArrayOf()), wishId)
            }
            // The request code lets onActivityResult tell this result apart from any other.
            startActivityForResult(intent, REQUEST_EDIT_WISH)
        }
        
        btnComplete.setOnClickListener {
            toggleWishStatus()
        }
        
        btnDelete.setOnClickListener {
            showDeleteConfirmDialog()
        }
    }
    
    private fun showDeleteConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(decodeString(byteArrayOf(), byteArrayOf()))
        builder.setMessage(decodeString(byteArrayOf(), byteArrayOf()))
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            deleteWish()
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }
    
    private fun toggleWishStatus() {
        wishItem?.let { wish ->
            val updatedWish = wish.copy(isCompleted = !wish.isCompleted)
            // The store is written before the cached item and the views change, so the screen
            // matches what was saved.
            WishStore.setCompleted(this, wish.id, updatedWish.isCompleted)
            wishItem = updatedWish
            updateStatusDisplay(updatedWish.isCompleted)
            
            Toast.makeText(this, if (updatedWish.isCompleted) decodeString(byteArrayOf(), byteArrayOf()) else decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Both branches set the same five properties, so the display depends only on the flag and not
     * on what was shown before.
     */
    private fun updateStatusDisplay(isCompleted: Boolean) {
        if (isCompleted) {
            tvStatus.text = decodeString(byteArrayOf(), byteArrayOf())
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.oOoOOoOooOoOOOooOo))
            ivStatus.setImageResource(R.drawable.mmMnmmMmmmmMmMmMm)
            btnComplete.text = decodeString(byteArrayOf(), byteArrayOf())
            btnComplete.setBackgroundResource(R.drawable.iiI1iI1iI1iiIi1iI)
        } else {
            tvStatus.text = decodeString(byteArrayOf(), byteArrayOf())
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.iiIiIiiIi1iIi11i))
            ivStatus.setImageResource(R.drawable.llL1llLll11lL11)
            btnComplete.text = decodeString(byteArrayOf(), byteArrayOf())
            btnComplete.setBackgroundResource(R.drawable.oOOoOoOoOoOoOooOooooo)
        }
    }
    
    private fun deleteWish() {
        // 删除心愿项
        WishStore.removeItemById(this, wishId)
        
        Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        // RESULT_OK reaches only callers that started this screen for a result; start() uses
        // startActivity, so its caller gets nothing back.
        setResult(RESULT_OK)
        finish()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only a successful edit reloads; a cancelled edit leaves the shown data as it was.
        if (requestCode == REQUEST_EDIT_WISH && resultCode == RESULT_OK) {
            // 编辑成功后重新加载数据
            loadWishData()
        }
    }
    
    companion object {
        private const val REQUEST_EDIT_WISH = 1003
        /**
         * start() writes the id under this key, while onCreate reads it through its own
         * decodeString call, so both must produce the same string for the id to arrive.
         */
        private val EXTRA_WISH_ID = decodeString(byteArrayOf(), byteArrayOf())
        
        fun start(context: Context, wishId: Long) {
            val intent = Intent(context, LoadingActivity::class.java).apply {
                putExtra(EXTRA_WISH_ID, wishId)
            }
            context.startActivity(intent)
        }

        // XOR-decodes the obfuscated bytes in place with a repeating key
        fun decodeString(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        /**
         * The key repeats across the data: with 3 data bytes and a 2-byte key, the key indices
         * used are 0, 1, 0. When data is non-empty, key must be non-empty too, or key[0] throws.
         */
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            var keyIndex = 0
            for (i in data.indices) {
                if (keyIndex >= key.size) {
                    keyIndex = 0
                }
                // Writes back into the caller's array, so the returned array is the same object as
                // data and the input bytes are overwritten.
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
}
