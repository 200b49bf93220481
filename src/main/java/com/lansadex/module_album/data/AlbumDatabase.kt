/*
 * Builds one shared Room database, album.db, holding the video and image album tables. The first
 * getInstance call creates it from BaseApplication.application, which must already be set.
 */
package com.lansadex.module_album.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [VideoAlbumEntity::class, ImageAlbumEntity::class], version = 1, exportSchema = false)
abstract class AlbumDatabase : RoomDatabase() {
    companion object {
        private var instance: AlbumDatabase? = null

        /**
         * Synchronized, so threads racing on the first call cannot build two instances.
         */
        @Synchronized
        fun getInstance(): AlbumDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(BaseApplication.application!!, AlbumDatabase::class.java, "album.db")
                    .build()
            }
            return instance!!
        }
    }

    /** The hand-kept DAO of this package. */
    fun videoAlbumDao(): VideoAlbumDao = VideoAlbumDao_Impl(this)

    abstract fun imageAlbumDao(): ImageAlbumDao
}
