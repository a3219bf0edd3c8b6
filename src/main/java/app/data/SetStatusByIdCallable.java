package app.data;

import java.util.concurrent.Callable;

public final class SetStatusByIdCallable implements Callable {
    @Override
    public Object call() throws Exception {
        b1.f_2 _stmt = dao.setStatusAdapter.a();
        // true is stored as 1, the value getUnlockedApps selects.
        _stmt.L(1, unlocked ? 1L : 0L);
        if (id == null)
            _stmt.a0(2);
        else
            _stmt.L(2, id.intValue());
        // Binding happens before the transaction opens. The statement returns through c() whether
        // or not the update succeeds.
        try {
            dao.database.c();
            try {
                _stmt.B();
                dao.database.n();
            } finally {
                dao.database.j();
            }
        } finally {
            dao.setStatusAdapter.c(_stmt);
        }
        return null;
    }

    public final AppDaoImpl dao;
    public final boolean unlocked;

    public final Integer id;

    public SetStatusByIdCallable(AppDaoImpl appDaoImpl, boolean unlocked, Integer id) {
        this.dao = appDaoImpl;
        this.unlocked = unlocked;
        this.id = id;
    }
}
