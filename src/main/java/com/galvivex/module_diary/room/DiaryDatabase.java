package com.galvivex.module_diary.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lansadex.lib_base.app.BaseApplication;
import com.lansadex.module_home.room.DiaryEntity;

/** The diaries of both diary screens; the week rows read it while they draw, on the main thread. */
@Database(entities = {DiaryEntity.class, DiaryEntity2.class}, version = 1, exportSchema = false)
public abstract class DiaryDatabase extends RoomDatabase {

    // Opened when the class loads and shared by every caller; main-thread queries are allowed.
    // Entity changes need a version bump and a migration.
    public static DiaryDatabase instance = Room.databaseBuilder(BaseApplication.application, DiaryDatabase.class, "diary.db")
            .allowMainThreadQueries()
            .build();

    public static DiaryDatabase getInstance() {
        return instance;
    }

    public abstract DiaryDao getDao();
}
