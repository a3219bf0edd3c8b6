package app.data;

import me.ibrahimsn.applock.room.App;

public final class AppInsertionAdapter extends X0.d_2 {

    @Override
    public void d(b1.f_2 stmt, Object entity) {
        App value = (App) entity;
        stmt.g(1, value.packageName);
        stmt.g(2, value.label);
        long statusValue;
        // status is stored as 1 or 0.
        if(value.status)
            statusValue = 1;
        else
            statusValue = 0;
        stmt.L(3, statusValue);
        Integer id = value.id;
        // A null id binds NULL in place of a number.
        if(id == null)
            stmt.a0(4);
        else
            stmt.L(4, id.intValue());
    }

    @Override
    public String b() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `app` (`packageName`,`label`,`status`,`id`) VALUES (?,?,?,?)";
    }

    public AppInsertionAdapter(X0.k_2 __db) {
        super(__db);
    }
}
