package app.data;

import X0.u_2;

public final class StatusUpdateByIdAdapter extends u_2 {

    @Override
    public String b() {
        // Parameter 1 is the status and parameter 2 the id, as SetStatusByIdCallable binds them.
        return "UPDATE app SET status = ? WHERE id = ?";
    }

    public StatusUpdateByIdAdapter(X0.k_2 __db) {
        super(__db);
    }
}
