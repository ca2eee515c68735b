/*
 * Models the rows of a schedule list as a sealed hierarchy with two kinds: a date header row and a
 * row that wraps one ScheduleItem. Each kind reports a fixed itemType so code working with
 * ListItem can tell them apart. Equality and hashing compare the constructor fields by value. Each
 * toString joins label text, produced by that class's own companion XOR helper, with the field
 * values.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import unnamed.ListItem

/**
 * Because the class is sealed, every row is one of the two nested classes, so a when over
 * ScheduleListItem can be exhaustive.
 */
sealed class ScheduleListItem : ListItem {
  companion object {
    /**
     * 日期标题
     */
    const val TYPE_DATE_HEADER = 1

    /**
     * 日程数据
     */
    const val TYPE_SCHEDULE_ITEM = 2
  }

  data class DateHeader(
    /**
     * 日期标题
     */
    val date: String,
    /**
     * 日期关键字
     */
    val dateKey: String,
  ) : ScheduleListItem() {
    /**
     * Header rows always report 1, while ScheduleData reports 2, so the two kinds never share a
     * type code.
     */
    override val itemType: Int = TYPE_DATE_HEADER

    override fun toString(): String = decodeXorString(byteArrayOf(), byteArrayOf()) + date + decodeXorString(byteArrayOf(), byteArrayOf()) + dateKey + ")"

    /**
     * Compares only date and dateKey, matching hashCode so that equal headers hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DateHeader) return false
      if (date != other.date) return false
      if (dateKey != other.dateKey) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier fold; for example, date hash 5 and dateKey hash 7 give 31*5+7 =
     * 162.
     */
    override fun hashCode(): Int {
      var result = date.hashCode()
      result = 31 * result + dateKey.hashCode()
      return result
    }

    companion object {
      /**
       * XORs data in place with the key repeated cyclically and returns the same array. The
       * class-name length cancels out, so the loop bound is just data.size; with a 2-byte key and
       * 3 data bytes, the key indices run 0, 1, 0.
       */
      private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
        val dataLength = data.size
        val keyLength = key.size
        var keyIndex = 0
        val nameLength = DateHeader::class.java.name.length
        for (i in 0 until nameLength + dataLength - nameLength) {
          // Wraps back to the first key byte once the last one has been used.
          if (keyIndex >= keyLength) keyIndex = 0
          data[i] = data[i] xor key[keyIndex]
          ++keyIndex
        }
        return data
      }

      @JvmStatic
      fun decodeXorString(data: ByteArray, key: ByteArray) = String(xorWithKey(data, key), StandardCharsets.UTF_8)
    }
  }

  data class ScheduleData(
    val scheduleItem: ScheduleItem,
  ) : ScheduleListItem() {
    override val itemType: Int = TYPE_SCHEDULE_ITEM

    /**
     * Helper label text, then the wrapped item's own toString, then a closing parenthesis.
     */
    override fun toString(): String = decodeXorString(byteArrayOf(), byteArrayOf()) + scheduleItem + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ScheduleData) return false
      if (scheduleItem != other.scheduleItem) return false
      return true
    }

    /**
     * The hash depends only on the wrapped item, consistent with equals.
     */
    override fun hashCode(): Int {
      var result = scheduleItem.hashCode()
      return result
    }

    companion object {
      private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
        val dataLength = data.size
        val keyLength = key.size
        var keyIndex = 0
        val nameLength = ScheduleData::class.java.name.length
        for (i in 0 until nameLength + dataLength - nameLength) {
          if (keyIndex >= keyLength) keyIndex = 0
          data[i] = data[i] xor key[keyIndex]
          ++keyIndex
        }
        return data
      }

      @JvmStatic
      fun decodeXorString(data: ByteArray, key: ByteArray) = String(xorWithKey(data, key), StandardCharsets.UTF_8)
    }
  }
}
