package app.data;

import java.util.concurrent.Callable;

public final class SetAllStatusCallable implements Callable {
    public SetAllStatusCallable(AppDaoImpl appDao, Integer status) {
        this.dao = appDao;
        this.status = status;
    }
    @Override
    public Object call() throws Exception {
        final b1.f_2 _stmt = dao.setAllStatusAdapter.a();
        // A null status sets every row to NULL, which status = 1 never matches.
        if (status == null) {
            _stmt.a0(1);
        } else {
            _stmt.L(1, status.intValue());
        }
        // n() runs only after B() succeeds; j() and c() always run.
        try {
            dao.database.c();
            try {
                _stmt.B();
                dao.database.n();
            } finally {
                dao.database.j();
            }
        } finally {
            dao.setAllStatusAdapter.c(_stmt);
        }
        return null;
    }

    public final AppDaoImpl dao;
    public final Integer status;
}
