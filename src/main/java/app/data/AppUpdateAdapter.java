/*
 * Supplies an UPDATE that rewrites all four App columns of the row matched by id, aborting on a
 * constraint violation.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class AppUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `app` SET `packageName` = ?,`label` = ?,`status` = ?,`id` = ? WHERE `id` = ?";
    }

    public AppUpdateAdapter(RoomDatabase __db) {
        super(__db, 0);
    }
}
