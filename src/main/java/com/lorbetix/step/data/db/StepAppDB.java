/*
 * Room database definition whose only access point is the abstract stepDao, implemented by Room's
 * generated subclass.
 */
package com.lorbetix.step.data.db;

import androidx.room.RoomDatabase;

import dao.StepDao;

public abstract class StepAppDB extends RoomDatabase {
    public abstract StepDao stepDao();
}
