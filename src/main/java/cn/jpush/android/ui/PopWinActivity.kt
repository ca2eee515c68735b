/*
 * Shows a company's basic details passed in through an Intent and lists the company's change
 * records, which are fetched from a repository. start puts a CompanyBasicInfo under
 * KEY_COMPANY_INFO. onCreate then binds the views, sets up the list and the close handlers, and
 * calls loadData. loadData reads that extra back, fills the header text and asks the repository
 * for records asynchronously. The callback either passes the records to applyChangeRecords, which
 * shows them through ChangeRecordsAdapter, or shows a toast and calls showEmptyState. Every fixed
 * label and message comes from XorDecoder, which XORs a byte array with a repeating key and reads
 * the result as UTF-8.
 */
package cn.jpush.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentevan.enttrace.R
import com.zentevan.enttrace.entity.ApiResponse
import com.zentevan.enttrace.entity.ChangeRecord
import com.zentevan.enttrace.entity.ChangeRecordResponse
import com.zentevan.enttrace.entity.CompanyBasicInfo
import com.xiaomi.mipush.sdk.BaseActivity
import java.nio.charset.StandardCharsets
import retrofit2.Call
import retrofit2.Callback
import unnamed.CompanyRepository
import retrofit2.Response

class PopWinActivity : BaseActivity() {

    private lateinit var backIcon: ImageView
    private lateinit var companyNameView: TextView
    private lateinit var companyStatusView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var businessScopeView: TextView
    private lateinit var recordsList: RecyclerView
    private lateinit var emptyStateLayout: LinearLayout
    private lateinit var emptyStateText: TextView
    private lateinit var closeButton: Button

    /**
     * The repository is fetched once, when the activity object is constructed, and every record
     * request made by this screen goes through it.
     */
    private val recordRepository = CompanyRepository.companion.getInstance()

    private lateinit var changeRecordsAdapter: ChangeRecordsAdapter

    /**
     * Holds the extra read in loadData. It stays null until loadData runs, and also when the
     * Intent carries no usable CompanyBasicInfo.
     */
    private var companyInfo: CompanyBasicInfo? = null

    companion object {
        @JvmField
        val TAG: String = XorDecoder.decodeString(byteArrayOf(), byteArrayOf())

        /**
         * start writes under this key and loadData reads under it, so both sides must keep using
         * this same constant or the screen always takes the missing-info branch.
         */
        @JvmField
        val KEY_COMPANY_INFO: String = XorDecoder.decodeString(byteArrayOf(), byteArrayOf())

        /**
         * The info travels as an Intent extra, and loadData reads it back with
         * getSerializableExtra.
         */
        fun start(context: Context, info: CompanyBasicInfo) {
            val intent = Intent(context, PopWinActivity::class.java)
            intent.putExtra(KEY_COMPANY_INFO, info)
            context.startActivity(intent)
        }
    }

    /**
     * The order matters: the lateinit views must be assigned by initViews before initRecyclerView,
     * bindListeners or loadData touch them, or they throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nmmnnnnNnmmnN)

        initViews()
        initRecyclerView()
        bindListeners()
        loadData()
    }

    private fun initViews() {
        // findViewById returns null when the id is not in the inflated layout, so the !! makes a
        // layout mismatch fail here at startup instead of at a later use.
        backIcon = findViewById<ImageView>(R.id.mmMmmnmnnmmmMn)!!
        companyNameView = findViewById<TextView>(R.id.nnNnnmnNnnNmmnn)!!
        companyStatusView = findViewById<TextView>(R.id.nmnNnmnNnNnnnNnNm)!!
        subtitleView = findViewById<TextView>(R.id.nmnnmmnNnNnnNnNnn)!!
        businessScopeView = findViewById<TextView>(R.id.iiIiiiiIii1i)!!
        recordsList = findViewById<RecyclerView>(R.id.l1ll11lllLlLlLll)!!
        emptyStateLayout = findViewById<LinearLayout>(R.id.mnnnmMnmMmmnmn)!!
        emptyStateText = findViewById<TextView>(R.id.oOoooOooOooOooOoOoOo)!!
        closeButton = findViewById<Button>(R.id.nnNmmnNnNnmmmnNnN)!!
    }

    private fun initRecyclerView() {
        changeRecordsAdapter = ChangeRecordsAdapter()
        recordsList.layoutManager = LinearLayoutManager(this)
        recordsList.adapter = changeRecordsAdapter
    }

    private fun bindListeners() {
        backIcon.setOnClickListener {
            finish()
        }

        closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * The single-argument getSerializableExtra is deprecated on newer Android API levels, hence
     * the suppression.
     */
    @Suppress("DEPRECATION")
    private fun loadData() {
        // The safe cast yields null both when the extra is absent and when it has another type.
        // Either case goes to the toast-and-finish branch.
        val info = intent.getSerializableExtra(KEY_COMPANY_INFO) as? CompanyBasicInfo
        companyInfo = info

        info?.let {
            companyNameView.text = it.companyName ?: XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            // A blank status such as "   " is turned into null, so it gets the same fallback label
            // as a missing one.
            var status = it.companyStatus
            if (status.isNullOrBlank()) {
                status = null
            }
            companyStatusView.text = status ?: XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            subtitleView.text = XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            val scope = it.businessScope
            businessScopeView.text = if (scope.isNullOrBlank()) XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) else scope

            fetchChangeRecords(it)
        } ?: run {
            // Runs only when no CompanyBasicInfo was found. The activity closes before any network
            // request is made.
            Toast.makeText(this, XorDecoder.decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun fetchChangeRecords(info: CompanyBasicInfo) {
        // A null company name is sent as an empty string, so a request is still made.
        recordRepository.getChangeRecordsAsync(info.companyName ?: "", object : Callback<ApiResponse<ChangeRecordResponse>> {
            override fun onResponse(call: Call<ApiResponse<ChangeRecordResponse>>, response: Response<ApiResponse<ChangeRecordResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP success is not enough: the body must exist and carry status 0. If
                    // result is null, an empty list is passed on, and applyChangeRecords then
                    // shows the empty state.
                    if (body != null && body.status == 0) {
                        applyChangeRecords(
                            body.result?.getAllChangeRecords() ?: emptyList()
                        )
                        return
                    }
                    Toast.makeText(
                        this@PopWinActivity,
                        XorDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        Toast.LENGTH_SHORT
                    ).show()
                    showEmptyState(emptyStateLayout, emptyStateText, closeButton, XorDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
                } else {
                    // Non-2xx responses end the same way as a rejected body: a toast, then the
                    // empty state.
                    Toast.makeText(
                        this@PopWinActivity,
                        XorDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        Toast.LENGTH_SHORT
                    ).show()
                    showEmptyState(emptyStateLayout, emptyStateText, closeButton, XorDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
                }
            }

            // Covers network and conversion failures. If t.message is null, string concatenation
            // appends the text "null" to the toast.
            override fun onFailure(call: Call<ApiResponse<ChangeRecordResponse>>, t: Throwable) {
                Toast.makeText(
                    this@PopWinActivity,
                    XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + t.message,
                    Toast.LENGTH_SHORT
                ).show()
                showEmptyState(emptyStateLayout, emptyStateText, closeButton, XorDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
            }
        })
    }

    private fun applyChangeRecords(records: List<ChangeRecord>) {
        // Diagnostic text is built but never emitted
        XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
        XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + records.size
        // The non-empty branch swaps the list in and hides the empty layout. Both visibilities are
        // set explicitly, so the last call always decides what shows.
        if (records.isNotEmpty()) {
            val firstRecord = records.firstOrNull()
            if (firstRecord != null) {
                XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
                XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + firstRecord.changeType + XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + firstRecord.changeDate + XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + firstRecord.beforeChange + XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + firstRecord.afterChange
            }
            // setNewInstance replaces the adapter's whole data set. It receives a mutable copy, so
            // the caller's list is not handed over.
            changeRecordsAdapter.setNewInstance(records.toMutableList())
            recordsList.visibility = View.VISIBLE
            emptyStateLayout.visibility = View.GONE
        } else {
            XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            // An empty record list ends in the same empty state as an error, with the same false
            // flag.
            showEmptyState(emptyStateLayout, emptyStateText, closeButton, XorDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
        }
    }

    /**
     * Each row is inflated from the given layout, and convert fills its date, type, before and
     * after fields from one ChangeRecord.
     */
    private inner class ChangeRecordsAdapter : BaseQuickAdapter<ChangeRecord, BaseViewHolder>(R.layout.nmnnnNnNnmnNmnNmnN) {
        override fun convert(holder: BaseViewHolder, item: ChangeRecord) {
            // An empty date or type is replaced by a decoded placeholder, so no row shows a blank
            // cell.
            holder.setText(R.id.l11l11lLlL1llL1, if (item.changeDate.isNotEmpty()) item.changeDate else XorDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            holder.setText(R.id.l1ll1lLlL1lLllL1l, item.changeType.ifEmpty { XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) })
            // 对字段内容截断显示
            val beforeText = if (item.beforeChange.isNotEmpty()) {
                // Texts longer than 50 characters are cut to 47 plus a decoded suffix. A
                // 60-character value shows its first 47 characters followed by that suffix. A
                // value of exactly 50 is shown whole.
                if (item.beforeChange.length > 50) {
                    item.beforeChange.take(47) + XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
                } else {
                    item.beforeChange
                }
            } else {
                XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            }
            holder.setText(R.id.llL1llLll11lL11, beforeText)

            val afterText = if (item.afterChange.isNotEmpty()) {
                // The after-change text follows the same 50/47 truncation rule as the
                // before-change text.
                if (item.afterChange.length > 50) {
                    item.afterChange.take(47) + XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
                } else {
                    item.afterChange
                }
            } else {
                XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            }
            holder.setText(R.id.l1lLlL111lllLl, afterText)
            // Diagnostic text is built but never emitted
            XorDecoder.decodeString(byteArrayOf(), byteArrayOf())
            XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + item.changeType + XorDecoder.decodeString(byteArrayOf(), byteArrayOf()) + item.changeDate
        }
    }
}

// Repeating-key XOR over the data bytes, decoded as UTF-8
private object XorDecoder {
    /**
     * xor overwrites the data array in place. The returned String is built from those changed
     * bytes, so the caller's array no longer holds its original contents.
     */
    fun decodeString(data: ByteArray, key: ByteArray): String {
        val decoded = xor(data, key)
        return String(decoded, StandardCharsets.UTF_8)
    }

    private fun xor(data: ByteArray, key: ByteArray): ByteArray {
        var keyIndex = 0
        for (i in data.indices) {
            // The key index wraps to the start, so the key repeats. With a 2-byte key and 5 data
            // bytes, the key indices used are 0, 1, 0, 1, 0.
            if (keyIndex >= key.size) {
                keyIndex = 0
            }
            // The Int round trip XORs the two bytes bit for bit, and toByte keeps the low 8 bits
            // as the new byte.
            data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
            keyIndex++
        }
        return data
    }
}
