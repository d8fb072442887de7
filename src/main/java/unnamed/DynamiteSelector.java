package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteSelector implements DynamiteModule.b {
    @Override
    public final DynamiteModule.b.b_2 a(Context context, String name, final DynamiteModule.b.a versions) {

        // c is 0 when both values are 0. It is 1 when b is at least a, so ties give 1. Otherwise
        // it is -1.
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.a = versions.a(context, name);
        result.b = versions.a(context, name, true);
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
            return result;
        }

        if (result.b >= result.a) {
            result.c = 1;
            return result;
        }
        result.c = -1;
        return result;
    }
}
