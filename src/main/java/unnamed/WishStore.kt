/*
 * Keeps a list of WishItem records as one Gson JSON string in private SharedPreferences, and
 * builds the preference name and entry key by XOR-decoding byte arrays. Each change (add, update,
 * remove, setCompleted) reads the whole list through getItems, edits it in memory and writes it
 * all back through saveItems. Nothing is cached between calls.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zentevan.enttrace.entity.WishItem

object WishStore {

    private val encodedPrefsName = decodeString(byteArrayOf(), byteArrayOf())
    private val encodedKey = decodeString(byteArrayOf(), byteArrayOf())

    // XORs data in place with the key, repeating the key as needed
    private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
        // The key must be non-empty whenever data is non-empty, or key[0] throws. For 3 data bytes
        // and a 2-byte key, the key indexes used are 0, 1, 0.
        var kIdx = 0; val kLen = key.size; val dLen = data.size
        // The added and subtracted name lengths cancel, so the loop covers exactly dLen bytes.
        for (i in 0 until (dLen + WishStore::class.java.name.length - WishStore::class.java.name.length)) {
            if (kIdx >= kLen) kIdx = 0
            data[i] = (data[i].toInt() xor key[kIdx].toInt()).toByte(); kIdx++
        }
        return data
    }

    private fun createGson(): Gson = GsonBuilder().setLenient().create()

    fun decodeString(data: ByteArray, key: ByteArray): String {
        val xored = xorBytes(data, key)
        return String(xored, Charsets.UTF_8)
    }

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(
            WishStore::class.java.name + decodeString(byteArrayOf(), byteArrayOf()), Context.MODE_PRIVATE)

    fun getItems(context: Context): List<WishItem> {
        val raw = getPrefs(context).getString(
            decodeString(byteArrayOf(), byteArrayOf()), null) ?: return emptyList()
        return try {
            val gson = createGson()
            val type = object : TypeToken<List<WishItem>>() {}.type
            (gson.fromJson<List<WishItem>>(raw, type) ?: emptyList()).map {
                // Completed items without a completion time fall back to their creation time
                if (it.completedAt == null && it.isCompleted) {
                    it.copy(completedAt = it.createdAt)
                } else {
                    it
                }
            }
        } catch (e: Exception) { emptyList() }
    }

    fun saveItems(context: Context, items: List<WishItem>) {
        getPrefs(context).edit()
            .putString(
                decodeString(byteArrayOf(), byteArrayOf()),
                createGson().toJson(items),
            )
            .apply()
    }

    fun addItem(context: Context, item: WishItem) {
        val list = getItems(context).toMutableList(); list.add(item)
        saveItems(context, list)
    }

    fun updateItem(context: Context, item: WishItem) {
        val list = getItems(context).toMutableList()
        val idx = list.indexOfFirst { it.id == item.id }
        // Only the first matching id is replaced; with no match nothing is saved.
        if (idx != -1) { list[idx] = item; saveItems(context, list) }
    }

    fun removeItemById(context: Context, id: Long) {
        val list = getItems(context).toMutableList()
        list.removeAll { it.id == id }
        // Removes every item with the id and saves even when none matched.
        saveItems(context, list)
    }

    fun setCompleted(context: Context, id: Long, completed: Boolean, completedAt: Long? = null) {
        val list = getItems(context).toMutableList()
        val idx = list.indexOfFirst { it.id == id }
        if (idx != -1) {
            list[idx] = list[idx].copy(
                isCompleted = completed,
                completedAt = if (completed) completedAt ?: System.currentTimeMillis() else null,
            )
            saveItems(context, list)
        }
    }
}
