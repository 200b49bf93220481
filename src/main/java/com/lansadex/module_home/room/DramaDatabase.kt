/*
 * Lazily builds one process-wide Room database in drama.db for DramaEntity rows and hands out its
 * DramaDao; getInstance must run only after BaseApplication.application is set, or the !! throws.
 */
package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [DramaEntity::class], version = 1, exportSchema = false)
abstract class DramaDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: DramaDatabase? = null

        fun getInstance(): DramaDatabase {
            if (instance == null) {
                // The second null check inside the lock stops racing first callers from each
                // building a database; @Volatile makes the assigned instance visible to them.
                synchronized(this) {
                    if (instance == null) instance =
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
