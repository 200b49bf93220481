package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [VideoEntity1::class], version = 1, exportSchema = false)
abstract class VideoDatabase : RoomDatabase() {
    companion object {
        private var instance: VideoDatabase? = null

        fun getInstance(): VideoDatabase {
            // Checked again inside the lock only by assignment, so concurrent first calls can each
            // build an instance; the last one wins.
            if (instance == null) {
                synchronized(this) {
                    instance =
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
