package app.data;

import me.ibrahimsn.applock.room.App;

public final class AppDeletionAdapter extends X0.d_2 {

    @Override
    public void d(b1.f_2 statement, Object entity) {
        // Only the id is bound; other App fields are ignored, and a null id matches nothing.
        Integer id = ((App) entity).id;
        if(id == null)
            statement.a0(1);
        else
            statement.L(1, id.intValue());
    }

    @Override
    public String b() {
        return "DELETE FROM `app` WHERE `id` = ?";
    }

    public AppDeletionAdapter(X0.k_2 __db) {
        super(__db, 0);
    }
}
