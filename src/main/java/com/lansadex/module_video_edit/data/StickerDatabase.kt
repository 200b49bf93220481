/*
 * Gives one shared Room database over tab_sticker. It is built lazily on the first getInstance
 * call and seeded from a bundled asset file. Callers reach its queries through stickerDao.
 */
package com.lansadex.module_video_edit.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(
    entities = [StickerEntity::class],
    version = 1,
    exportSchema = false
)
abstract class StickerDatabase : RoomDatabase() {

    abstract fun stickerDao(): StickerDao

    companion object {
        @Volatile
        private var instance: StickerDatabase? = null
        fun getInstance(): StickerDatabase = instance ?: synchronized(this) {
            // Checks again under the lock, so a thread that was waiting does not build a second
            // database.
            instance?.let { return it }
            val app = BaseApplication.getApplication()!!
            val db = Room
                .databaseBuilder(app, StickerDatabase::class.java, "sticker.db")
                .createFromAsset("sticker.db")
                .fallbackToDestructiveMigration()
                .build()
            instance = db
            db
        }
    }
}
