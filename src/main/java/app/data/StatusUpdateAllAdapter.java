package app.data;

import X0.u_2;

public final class StatusUpdateAllAdapter extends u_2 {

    @Override
    public String b() {
        // No WHERE clause: every row in the app table gets the same status.
        return "UPDATE app SET status = ?";
    }

    public StatusUpdateAllAdapter(X0.k_2 __db) {
        super(__db);
    }
}
