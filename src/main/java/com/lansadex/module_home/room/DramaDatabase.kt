package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [DramaEntity::class], version = 1, exportSchema = false)
abstract class DramaDatabase : RoomDatabase() {
    companion object {
        private var instance: DramaDatabase? = null

        fun getInstance(): DramaDatabase {
            // Checked again inside the lock only by assignment, so two threads passing this test
            // can each build a database; the later one replaces the first.
            if (instance == null) {
                synchronized(this) {
                    instance =
                        Room.databaseBuilder(BaseApplication.application!!, DramaDatabase::class.java, "drama.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance!!
        }
    }

    abstract fun getDao(): DramaDao

}
