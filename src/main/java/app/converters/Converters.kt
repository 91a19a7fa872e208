/*
 * Room converters mapping a Date to its epoch milliseconds and back, with null passing through
 * unchanged.
 */
package app.converters

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }
}
