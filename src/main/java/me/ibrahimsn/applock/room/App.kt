/*
 * Room maps each constructor property to a column of the same name in the app table.
 */
package me.ibrahimsn.applock.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.ListItem

/**
 * A row of the `app` table; status true (1) means locked. The fields are plain Java fields, as the
 * DAO classes in app.data read and write them. name and isLocked are the app list's names for
 * label and status.
 */
@Entity(tableName = "app")
data class App(
    @JvmField var packageName: String,
    @JvmField var label: String,
    @JvmField var status: Boolean
) : ListItem {
    /**
     * Because id is declared in the body, equals, hashCode and copy leave it out; it stays null
     * until Room assigns one on insert.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    val name: String get() = label
    val isLocked: Boolean get() = status
}
