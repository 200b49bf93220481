/*
 * Keeps a single lazily built Room database in video.db for VideoEntity rows and exposes its
 * VideoDao; first use needs BaseApplication.application already set.
 */
package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [VideoEntity::class], version = 1, exportSchema = false)
abstract class VideoDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: VideoDatabase? = null

        fun getInstance(): VideoDatabase {
            if (instance == null) {
                // The inner null check under the lock keeps concurrent first callers from building
                // two databases.
                synchronized(this) {
                    if (instance == null) instance =
                        Room.databaseBuilder(BaseApplication.application!!, VideoDatabase::class.java, "video.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance!!
        }
    }

    abstract fun getDao(): VideoDao

}
