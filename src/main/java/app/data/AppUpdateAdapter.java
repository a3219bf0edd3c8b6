package app.data;

public final class AppUpdateAdapter extends X0.d_2 {

    @Override
    public String b() {
        // Full-row update keyed by id, which is bound last as parameter 5.
        return "UPDATE OR ABORT `app` SET `packageName` = ?,`label` = ?,`status` = ?,`id` = ? WHERE `id` = ?";
    }

    public AppUpdateAdapter(X0.k_2 __db) {
        super(__db, 0);
    }
}
